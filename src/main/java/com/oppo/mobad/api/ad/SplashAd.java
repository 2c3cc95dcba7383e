package com.oppo.mobad.api.ad;

import android.app.Activity;

import com.oppo.mobad.api.listener.ISplashAdListener;
import com.oppo.mobad.api.params.SplashAdParams;
import com.oppo.mobad.interapi.ad.SplashAdImpl;

/**
 * The splash ad the app creates in its splash activity: it requests an ad for the position at once and shows it
 * over the activity's content; the listener hears when it shows, is clicked, is dismissed or fails.
 */
public final class SplashAd {
    private final ISplashAd splashAd;

    public SplashAd(Activity activity, String posId, ISplashAdListener listener, SplashAdParams params) {
        this.splashAd = new SplashAdImpl(activity, posId, listener, params);
    }

    public void destroyAd() {
        splashAd.getLastShowTime();
    }
}
