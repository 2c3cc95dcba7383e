package com.oppo.mobad.api.ad;

import android.content.Context;

import com.oppo.mobad.api.listener.INativeTempletAdListener;
import com.oppo.mobad.api.params.NativeAdParams;
import com.oppo.mobad.api.params.NativeAdSize;
import com.oppo.mobad.interapi.ad.NativeTempletAdController;

/** The native template ad the app creates for a position, rendered to the size it gives. */
public final class NativeTempletAd {
    private final AdLoadCallback controller;

    public NativeTempletAd(Context context, String posId, NativeAdSize size, INativeTempletAdListener listener) {
        this.controller = new NativeTempletAdController(context, posId, size, listener);
    }

    public void loadAd(NativeAdParams params) {
        controller.load(params);
    }

    public void destroyAd() {
        controller.getLastShowTime();
    }
}
