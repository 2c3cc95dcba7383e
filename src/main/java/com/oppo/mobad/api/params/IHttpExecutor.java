package com.oppo.mobad.api.params;

import android.content.Context;

/** An HTTP (or HTTPS) executor of the app: sends the SDK's request under a task id; {@link #shutDown} ends that task. */
public interface IHttpExecutor {
    INetResponse execute(Context context, long taskId, INetRequest request);

    void shutDown(long taskId);
}
