/*
 * Implements IInterstitialAd by passing every call, with its argument, straight to an
 * InterstitialAd2 made in the constructor for the activity and position id. It keeps no other
 * state.
 */
package com.oppo.mobad.api.ad;

import android.app.Activity;

import com.oppo.mobad.api.listener.IInterstitialAdListener;
import com.oppo.mobad.interapi.ad.InterstitialAd2;

/** The interstitial ad the app creates for a position in an activity. */
public final class InterstitialAd implements IInterstitialAd {
    /**
     * The single delegate that all six methods call; it is fixed for this object's life.
     */
    private final IInterstitialAd interstitialAd;

    public InterstitialAd(Activity activity, String posId) {
        this.interstitialAd = new InterstitialAd2(activity, posId);
    }

    @Override
    public void loadAd() {
        interstitialAd.loadAd();
    }

    @Override
    public void setAdListener(IInterstitialAdListener listener) {
        interstitialAd.setAdListener(listener);
    }

    @Override
    public void showAd() {
        interstitialAd.showAd();
    }

    @Override
    public void onPause() {
        interstitialAd.onPause();
    }

    @Override
    public void onResume() {
        interstitialAd.onResume();
    }

    @Override
    public void destroy() {
        interstitialAd.destroy();
    }
}
