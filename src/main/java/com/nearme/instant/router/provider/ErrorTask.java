package com.nearme.instant.router.provider;

import com.nearme.instant.router.callback.Callback;

/**
 * Delivers an error to the callback on the thread it runs on.
 */
final class ErrorTask implements Runnable {
    private final Callback callback;
    private final Throwable error;

    ErrorTask(Callback callback, Throwable error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public final void run() {
        ProviderHelper.deliverError(callback, error);
    }
}
