package com.oppo.cmn.an.net;

import android.content.Context;

/** Sends a {@link NetRequest} under a task id and gives back its {@link NetResponse}; {@link #shutDown} closes that task's connection. */
public interface NetExecutor {
    NetResponse execute(Context context, long taskId, NetRequest request);

    void shutDown(long taskId);
}
