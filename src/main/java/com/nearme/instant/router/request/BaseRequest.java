/*
 * Carries a RequestConfig's url, maps and callback for subclasses, which do the work in
 * request(context). The maps are shared references, not copies, so later changes to the config
 * show here.
 */
package com.nearme.instant.router.request;

import android.content.Context;

import com.nearme.instant.router.callback.Callback;

import java.util.Map;

/**
 * A request to the quick-app platform, made from a {@link RequestConfig}.
 */
public abstract class BaseRequest {
    protected String uri;
    protected Map headers;
    protected Map params;
    protected Map extras;
    protected Map tags;
    protected Callback callback;

    protected BaseRequest(RequestConfig config) {
        this.uri = config.uri;
        this.headers = config.headers;
        this.params = config.params;
        this.extras = config.extras;
        this.tags = config.tags;
        this.callback = config.callback;
    }

    public abstract void request(Context context);
}
