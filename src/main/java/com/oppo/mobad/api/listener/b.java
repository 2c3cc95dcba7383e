package com.oppo.mobad.api.listener;

/** The result of SDK init. */
public interface b {
    void onSuccess();

    void onFailed(String msg);
}
