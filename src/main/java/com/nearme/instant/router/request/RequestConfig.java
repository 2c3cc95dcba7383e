package com.nearme.instant.router.request;

import com.nearme.instant.router.callback.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * What a request is made of, as {@link com.nearme.instant.router.Instant.Builder} sets it.
 */
public final class RequestConfig {
    public String uri;
    public final Map headers = new HashMap();
    public final Map params = new HashMap();
    public final Map extras = new HashMap();
    public final Map tags = new HashMap();
    public Callback callback;
}
