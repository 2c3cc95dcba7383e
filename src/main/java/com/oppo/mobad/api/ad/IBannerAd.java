package com.oppo.mobad.api.ad;

import android.view.View;

import com.oppo.mobad.api.listener.IBannerAdListener;

/** A banner ad: {@code loadAd()} loads, {@code getAdView()} is its view, {@code destroy()} destroys it. */
public interface IBannerAd {
    void loadAd();

    void setAdListener(IBannerAdListener listener);

    View getAdView();

    void destroy();
}
