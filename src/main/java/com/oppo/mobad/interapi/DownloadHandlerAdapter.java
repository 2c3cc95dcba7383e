/*
 * Lets the SDK's Downloader call the app's download handler. The SDK request is wrapped in a
 * DownloadRequestAdapter, and the app's answer is copied into a DownloadResponse; a null stays
 * null on both sides.
 */
package com.oppo.mobad.interapi;

import android.content.Context;

import com.oppo.cmn.module.download.DownloadHandler;
import com.oppo.cmn.module.download.DownloadRequest;
import com.oppo.cmn.module.download.DownloadResponse;

// The app's download handler as the SDK's downloader sees it.
class DownloadHandlerAdapter implements DownloadHandler {
    final MobAdManagerImpl manager;
    final com.oppo.mobad.api.params.IDownloadHandler handler;

    DownloadHandlerAdapter(MobAdManagerImpl outer, com.oppo.mobad.api.params.IDownloadHandler handler) {
        this.manager = outer;
        this.handler = handler;
    }

    @Override
    public DownloadResponse download(Context context, DownloadRequest request) {
        return MobAdManagerImpl.toDownloadResponse(handler.download(context, MobAdManagerImpl.toAppDownloadRequest(manager, request)));
    }
}
