package com.oppo.mobad.api.ad;

import com.oppo.mobad.api.params.NativeAdParams;

/** The ad engine behind a native or native template ad: {@code load} requests, {@code getLastShowTime} destroys. */
public interface AdLoadCallback {
    void load(NativeAdParams params);

    void getLastShowTime();
}
