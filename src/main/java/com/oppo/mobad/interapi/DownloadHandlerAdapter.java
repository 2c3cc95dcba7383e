package com.oppo.mobad.interapi;

import android.content.Context;

import com.oppo.cmn.module.download.DownloadHandler;
import com.oppo.cmn.module.download.DownloadRequest;
import com.oppo.cmn.module.download.DownloadResponse;

// The app's download handler as the SDK's downloader sees it.
class DownloadHandlerAdapter implements DownloadHandler {
    final MobAdManagerImpl this$0;
    final com.oppo.mobad.api.params.IDownloadHandler val$handler;

    DownloadHandlerAdapter(MobAdManagerImpl outer, com.oppo.mobad.api.params.IDownloadHandler handler) {
        this$0 = outer;
        val$handler = handler;
    }

    @Override
    public DownloadResponse download(Context context, DownloadRequest request) {
        return MobAdManagerImpl.toDownloadResponse(val$handler.download(context, MobAdManagerImpl.toAppDownloadRequest(this$0, request)));
    }
}
