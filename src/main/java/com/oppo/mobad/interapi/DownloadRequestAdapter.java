package com.oppo.mobad.interapi;

import com.oppo.cmn.module.download.DownloadRequest;
import com.oppo.mobad.api.params.IDownloadRequest;
import com.oppo.mobad.api.params.INetRequest;

// The SDK's download request as the app's download handler sees it.
class DownloadRequestAdapter implements IDownloadRequest {
    final MobAdManagerImpl this$0;
    final DownloadRequest val$request;

    DownloadRequestAdapter(MobAdManagerImpl outer, DownloadRequest request) {
        this$0 = outer;
        val$request = request;
    }

    @Override
    public INetRequest getNetRequest() {
        return MobAdManagerImpl.toAppNetRequest(this$0, val$request.netRequest);
    }

    @Override
    public String getMd5() {
        return val$request.md5;
    }

    @Override
    public int getSaveType() {
        return val$request.saveType;
    }

    @Override
    public String getSavePath() {
        return val$request.savePath;
    }
}
