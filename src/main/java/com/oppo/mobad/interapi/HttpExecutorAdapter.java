/*
 * Bridges the SDK's net client to an app-supplied executor. Each execute call wraps the request in
 * a NetRequestAdapter and copies the app's response into a NetResponse, and shutDown forwards the
 * task id unchanged so the app can stop that task.
 */
package com.oppo.mobad.interapi;

import android.content.Context;

import com.oppo.cmn.an.net.NetExecutor;
import com.oppo.cmn.an.net.NetRequest;
import com.oppo.cmn.an.net.NetResponse;
import com.oppo.mobad.api.params.IHttpExecutor;

// The app's HTTP or HTTPS executor as the SDK's net client sees it.
class HttpExecutorAdapter implements NetExecutor {
    final MobAdManagerImpl manager;
    final IHttpExecutor executor;

    HttpExecutorAdapter(MobAdManagerImpl outer, IHttpExecutor executor) {
        this.manager = outer;
        this.executor = executor;
    }

    @Override
    public NetResponse execute(Context context, long taskId, NetRequest request) {
        // If the app's executor returns null, the SDK also receives null.
        return MobAdManagerImpl.toNetResponse(executor.execute(context, taskId, MobAdManagerImpl.toAppNetRequest(manager, request)));
    }

    @Override
    public void shutDown(long taskId) {
        executor.shutDown(taskId);
    }
}
