package com.nearme.instant.router.observer;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.nearme.instant.router.callback.Callback;
import com.nearme.instant.router.provider.ProviderHelper;

import java.util.Map;

/**
 * observe Content provider ,delivery result to client
 *
 */

public final class UriObserver extends ContentObserver {
    private Context context;
    private Map params;
    private Uri uri;
    private Callback callback;

    private static Handler handler;
    private static HandlerThread handlerThread;
    private static final Object lock = new Object();

    public UriObserver(Context context, Map params, Callback callback, Uri uri) {
        super(obtainHandler());
        this.context = context;
        this.params = params;
        this.callback = callback;
        this.uri = uri;
    }

    private static Handler obtainHandler() {
        synchronized (lock) {
            if (handlerThread == null || !handlerThread.isAlive()) {
                handlerThread = new HandlerThread(StringDecoder.decode("", ""));
                handlerThread.start();
                Looper looper = handlerThread.getLooper();
                if (looper != null) {
                    handler = new Handler(looper);
                } else {
                    handler = new Handler();

                }
            }

            return handler;

        }

    }

    @Override
    public final void onChange(boolean selfChange) {
        if (this.uri != null) {
            this.onChange(selfChange, this.uri);
        } else {
            if (this.context != null) {
                this.context.getContentResolver().unregisterContentObserver(this);
            }
        }
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        if (this.uri == null || !this.uri.equals(uri)) {
            return;
        }
        if (this.context != null) {
            if (callback != null) {
                callback.onResponse(params, ProviderHelper.query(context, uri));
            }

            this.context.getContentResolver().unregisterContentObserver(this);
        }
    }
}
