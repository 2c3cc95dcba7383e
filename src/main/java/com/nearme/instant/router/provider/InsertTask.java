package com.nearme.instant.router.provider;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.nearme.instant.router.callback.Callback;
import com.nearme.instant.router.callback.SafeCallback;
import com.nearme.instant.router.error.RouterException;
import com.nearme.instant.router.observer.UriObserver;
import com.oppo.app.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Inserts the request into the content provider and observes the result.
 *
 */

final class InsertTask implements Runnable {
    private Callback callback;
    private String url;
    private Context context;
    private Map params;
    private Map headers;
    private Map extras;
    private Map tags;

    InsertTask(Callback callback, String url, Context context, Map params, Map headers, Map extras, Map tags) {
        this.callback = callback;
        this.url = url;
        this.context = context;
        this.params = params;
        this.headers = headers;
        this.extras = extras;
        this.tags = tags;
    }

    @Override
    public final void run() {
        SafeCallback callback = new SafeCallback(this.callback);
        RuntimeException error;

        try {
            String ctsId = "";
            if (this.url != null && this.url.contains(StringDecoder.decode("", ""))) {
                try {
                    ctsId = Uri.parse(this.url).getQueryParameter(StringDecoder.decode("", ""));
                } catch (Exception e) {
                    ;
                }
            }

            if (!AppUtils.isAppInstalled(this.context)) {
                throw new RouterException(104, ctsId);
            } else if (!this.params.containsKey(StringDecoder.decode("", ""))) {
                throw new RouterException(102, ctsId);
            } else if (!this.params.containsKey(StringDecoder.decode("", ""))) {
                throw new RouterException(103, ctsId);
            } else {
                Map totalCollector = new HashMap();
                totalCollector.putAll(this.params);
                totalCollector.put(StringDecoder.decode("", ""), String.valueOf(System.currentTimeMillis()));
                totalCollector.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                String aesKey = (String) totalCollector.get(StringDecoder.decode("", ""));
                String pkgName = (String) totalCollector.get(StringDecoder.decode("", ""));
                String signedParams = AppUtils.encrypt(aesKey, ProviderHelper.joinParams(totalCollector));
                Uri uri = Uri.parse(this.url);
                uri = Uri.parse(StringDecoder.decode("", "") + uri.getScheme() + StringDecoder.decode("", "") + uri.getHost() + StringDecoder.decode("", "") + signedParams);
                ContentValues values = new ContentValues();
                if (!TextUtils.isEmpty((String) this.params.get(StringDecoder.decode("", "")))) {
                    values.put(StringDecoder.decode("", ""), (String) this.params.get(StringDecoder.decode("", "")));
                }

                String encryptUrl = AppUtils.encrypt(aesKey, this.url);
                if (!TextUtils.isEmpty(encryptUrl)) {
                    values.put(StringDecoder.decode("", ""), encryptUrl);
                }

                if (!TextUtils.isEmpty(StringDecoder.decode("", ""))) {
                    values.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                }

                if (!TextUtils.isEmpty(pkgName)) {
                    values.put(StringDecoder.decode("", ""), pkgName);
                }

                if (this.headers != null && this.headers.size() > 0) {
                    values.put(StringDecoder.decode("", ""), ProviderHelper.joinParams(this.headers));
                }

                if (this.extras != null && this.extras.size() > 0) {
                    values.put(StringDecoder.decode("", ""), ProviderHelper.joinParams(this.extras));
                }

                if (this.tags != null && this.tags.size() > 0) {
                    values.put(StringDecoder.decode("", ""), ProviderHelper.joinParams(this.tags));
                }

                // register content observer ,by this way we can listen to the process result

                UriObserver observer = new UriObserver(this.context, totalCollector, callback, uri);
                this.context.getContentResolver().registerContentObserver(uri, false, observer);
                // 将参数插入到 CP 中
                try {
                    this.context.getContentResolver().insert(uri, values);
                } catch (RuntimeException e) {
                    this.context.getContentResolver().unregisterContentObserver(observer);
                    throw e;
                }
                return;
            }
        } catch (IllegalArgumentException e) {
            error = e;
            if (!e.getMessage().contains(StringDecoder.decode("", "")) || !this.url.startsWith(StringDecoder.decode("", ""))) {
                ProviderHelper.postError(callback, error);
                return;
            }
        } catch (SecurityException e) {
            error = e;
            if (!e.getMessage().contains(StringDecoder.decode("", "")) || !this.url.startsWith(StringDecoder.decode("", ""))) {
                ProviderHelper.postError(callback, error);
                return;
            }
        } catch (Throwable e) {
            ProviderHelper.postError(callback, e);
            return;
        }

        // fall back to starting an activity for the url
        Intent intent = new Intent(StringDecoder.decode("", ""), Uri.parse(this.url));
        if (intent.resolveActivity(this.context.getPackageManager()) != null) {
            if (ProviderHelper.mainHandler == null) {
                ProviderHelper.mainHandler = new Handler(Looper.getMainLooper());
            }

            ProviderHelper.mainHandler.post(new StartActivityTask(this.context, intent, callback));
        } else {

            ProviderHelper.postError(callback, error);
        }


    }
}
