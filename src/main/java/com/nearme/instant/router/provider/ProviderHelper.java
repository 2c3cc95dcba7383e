package com.nearme.instant.router.provider;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.nearme.instant.router.callback.Callback;

import java.util.Iterator;
import java.util.Map;

/**
 * the core calss for dispatching request
 *
 */
public final class ProviderHelper {
    //runs on a worker thread, for the provider insert work
    static Handler workerHandler = null;

    //runs on main thread ,for quick actions

    static Handler mainHandler;


    /**
     * synchronous query of the given uri, null on failure
     */
    public static Cursor query(Context context, Uri uri) {
        Cursor cursor = null;

        try {
            cursor = context.getContentResolver().query(uri, null, null, null, null);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return cursor;
    }


    /**
     * submit a call to lower layer
     */
    public static synchronized void submit(Context context, String url, Map headers, Map params, Map extras, Map tags, Callback callback) {
        if (workerHandler == null || workerHandler.getLooper() == null) {
            HandlerThread thread = new HandlerThread(StringDecoder.decode("", ""));
            thread.start();
            if (thread.getLooper() != null) {
                workerHandler = new Handler(thread.getLooper());
            } else {
                workerHandler = new Handler();
            }
        }

        workerHandler.post(new InsertTask(callback, url, context, params, headers, extras, tags));


    }

    /**
     * delivers a success response to the callback
     */
    static void deliverSuccess(Callback callback) {
        Callback.Response response = new Callback.Response();
        response.setCode(1);
        response.setMsg(StringDecoder.decode("", ""));
        callback.onResponse(response);
    }

    static String joinParams(Map params) {
        StringBuilder sb = new StringBuilder();
        Iterator iterator = params.keySet().iterator();

        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            if (sb.length() > 0) {
                sb.append(StringDecoder.decode("", ""));
            }

            sb.append(key).append(StringDecoder.decode("", "")).append(params.get(key));
        }

        return sb.toString();
    }


    static void postError(final Callback callback, final Throwable e) {
        boolean isWorkThread = Looper.myLooper() == Looper.getMainLooper() ? true : false;

        if (isWorkThread) {
            workerHandler.post(new ErrorTask(callback, e));
        } else {
            deliverError(callback, e);
        }

    }

    static void deliverError(Callback callback, Throwable e) {

        final Callback.Response response = new Callback.Response();
        response.setCode(-8);
        response.setMsg(e.getMessage());
        callback.onResponse(response);
    }
}
