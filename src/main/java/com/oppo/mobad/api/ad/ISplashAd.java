package com.oppo.mobad.api.ad;

/** The splash ad engine behind the public {@link SplashAd}. */
public interface ISplashAd {
    /** Destroys the ad (the decompiled name). */
    void getLastShowTime();
}
