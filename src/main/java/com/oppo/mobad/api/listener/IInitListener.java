package com.oppo.mobad.api.listener;

/** The result of SDK init. */
public interface IInitListener {
    void onSuccess();

    void onFailed(String msg);
}
