package com.oppo.mobad.api.ad;

import com.oppo.mobad.api.listener.IInterstitialAdListener;

/** An interstitial ad: loaded first, shown when the app wants it. */
public interface IInterstitialAd {
    void loadAd();

    void setAdListener(IInterstitialAdListener listener);

    void showAd();

    void onPause();

    void onResume();

    void destroy();
}
