package com.oppo.mobad.interapi;

import android.content.Context;

import com.oppo.cmn.an.net.NetExecutor;
import com.oppo.cmn.an.net.NetRequest;
import com.oppo.cmn.an.net.NetResponse;
import com.oppo.mobad.api.params.IHttpExecutor;

// The app's HTTP or HTTPS executor as the SDK's net client sees it.
class HttpExecutorAdapter implements NetExecutor {
    final MobAdManagerImpl this$0;
    final IHttpExecutor val$executor;

    HttpExecutorAdapter(MobAdManagerImpl outer, IHttpExecutor executor) {
        this$0 = outer;
        val$executor = executor;
    }

    @Override
    public NetResponse execute(Context context, long taskId, NetRequest request) {
        return MobAdManagerImpl.toNetResponse(val$executor.execute(context, taskId, MobAdManagerImpl.toAppNetRequest(this$0, request)));
    }

    @Override
    public void shutDown(long taskId) {
        val$executor.shutDown(taskId);
    }
}
