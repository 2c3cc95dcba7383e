package com.oppo.mobad.listener;

import com.oppo.mobad.biz.ui.data.AdData;

/**
 * Receives the result of an ad fetch: the result code, its message, the ad data (null on failure) and the
 * caller's extra arguments handed on unchanged.
 */
public interface AdLoadListener {
    void onResult(int code, String msg, AdData adData, Object... objects);
}
