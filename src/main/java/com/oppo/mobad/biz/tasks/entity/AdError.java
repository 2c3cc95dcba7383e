package com.oppo.mobad.biz.tasks.entity;

/**
 * An ad fetch that failed: only the result code and its message.
 */
public final class AdError extends AdFetchResult {

    public AdError(int code, String msg) {
        setCode(code);
        setMsg(msg);
    }
}
