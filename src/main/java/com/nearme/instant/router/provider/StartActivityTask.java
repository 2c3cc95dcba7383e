/*
 * Posted as a task, it starts the activity for a request's url, then reports through
 * ProviderHelper: success right after the start, or any throwable posted as an error.
 */
package com.nearme.instant.router.provider;

import android.content.Context;
import android.content.Intent;

import com.nearme.instant.router.callback.Callback;

/**
 * Starts the activity that opens the request's url, then tells the callback how it went.
 */
final class StartActivityTask implements Runnable {
    private final Context context;
    private final Intent intent;
    private final Callback callback;

    StartActivityTask(Context context, Intent intent, Callback callback) {
        this.context = context;
        this.intent = intent;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            // The context need not be an activity, and startActivity needs the new-task flag then.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            ProviderHelper.deliverSuccess(callback);
        } catch (Throwable e) {
            ProviderHelper.postError(callback, e);
        }
    }
}
