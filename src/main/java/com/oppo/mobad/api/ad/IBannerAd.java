package com.oppo.mobad.api.ad;

import android.view.View;

import com.oppo.mobad.api.listener.IBannerAdListener;

/** A banner ad: {@code a()} loads, {@code b()} is its view, {@code c()} destroys it. */
public interface IBannerAd {
    void a();

    void a(IBannerAdListener listener);

    View b();

    void c();
}
