package com.oppo.mobad.api.ad;

import android.app.Activity;
import android.view.View;

import com.oppo.mobad.api.listener.IBannerAdListener;

/** The banner ad the app creates for a position: the app adds its view to its layout, it reloads itself. */
public final class BannerAd {
    private final IBannerAd bannerAd;

    public BannerAd(Activity activity, String posId) {
        this.bannerAd = new com.oppo.mobad.interapi.ad.BannerAdImpl(activity, posId);
    }

    public void setAdListener(IBannerAdListener listener) {
        bannerAd.setAdListener(listener);
    }

    public void loadAd() {
        bannerAd.loadAd();
    }

    public View getAdView() {
        return bannerAd.getAdView();
    }

    public void destroy() {
        bannerAd.destroy();
    }
}
