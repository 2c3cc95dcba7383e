/*
 * Presents an SDK DownloadRequest to the app's handler by reading the request's fields on every
 * call, so later changes to the request show through. getNetRequest wraps the net request anew
 * each time.
 */
package com.oppo.mobad.interapi;

import com.oppo.cmn.module.download.DownloadRequest;
import com.oppo.mobad.api.params.IDownloadRequest;
import com.oppo.mobad.api.params.INetRequest;

// The SDK's download request as the app's download handler sees it.
class DownloadRequestAdapter implements IDownloadRequest {
    final MobAdManagerImpl manager;
    final DownloadRequest request;

    DownloadRequestAdapter(MobAdManagerImpl outer, DownloadRequest request) {
        this.manager = outer;
        this.request = request;
    }

    @Override
    public INetRequest getNetRequest() {
        // A null netRequest yields null for the app.
        return MobAdManagerImpl.toAppNetRequest(manager, request.netRequest);
    }

    @Override
    public String getMd5() {
        return request.md5;
    }

    @Override
    public int getSaveType() {
        return request.saveType;
    }

    @Override
    public String getSavePath() {
        return request.savePath;
    }
}
