package com.nearme.instant.router.callback;

import android.database.Cursor;

import java.util.Map;

/**
 * Hands each answer on to the caller's callback, if there is one, and keeps its failures from the router's threads.
 */
public final class SafeCallback extends Callback {
    private final Callback callback;

    public SafeCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(Response response) {
        if (callback != null) {
            try {
                callback.onResponse(response);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onResponse(Map params, Cursor cursor) {
        if (callback != null) {
            try {
                callback.onResponse(params, cursor);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
