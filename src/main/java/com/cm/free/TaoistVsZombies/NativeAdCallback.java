package com.cm.free.TaoistVsZombies;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

/** The banner slot's config handler: BannerAdCallback over the banner slot's own id list. */
public final class NativeAdCallback extends BannerAdCallback {
    public NativeAdCallback(OppoAdManager manager, Looper looper, AdResultCallback callback, Activity activity, String fallbackIds, ViewGroup container) {
        super(manager, looper, callback, activity, fallbackIds, container);
        ids = manager.bannerIds;
    }
}
