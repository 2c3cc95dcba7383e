package com.oppo.mobad.api.ad;

import android.content.Context;

import com.oppo.mobad.api.listener.INativeAdListener;
import com.oppo.mobad.api.params.NativeAdParams;
import com.oppo.mobad.interapi.ad.NativeAdController;

/**
 * The native ad the app creates for a position. With an {@code INativeRewardAdListener}, {@code rewardMode} 1
 * rewards when the ad's app is installed, 2 when the app opens it ({@code INativeAdData.launchApp()}).
 */
public final class NativeAd {
    private final AdLoadCallback controller;

    public NativeAd(Context context, String posId, INativeAdListener listener) {
        this.controller = new NativeAdController(context, posId, listener);
    }

    public NativeAd(Context context, String posId, int rewardMode, INativeAdListener listener) {
        this.controller = new NativeAdController(context, posId, rewardMode, listener);
    }

    public void loadAd(NativeAdParams params) {
        controller.load(params);
    }

    public void destroyAd() {
        controller.getLastShowTime();
    }
}
