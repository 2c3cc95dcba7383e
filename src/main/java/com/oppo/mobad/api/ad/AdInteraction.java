package com.oppo.mobad.api.ad;

import com.oppo.mobad.api.params.RewardVideoAdParams;

/** A reward video ad as the SDK drives it. */
public interface AdInteraction {
    void loadAd(RewardVideoAdParams params);

    /** Shows the loaded video (the first commit's name for the show). */
    void getLastShowTime();

    boolean isReady();

    /** When the ad rewards: 1 the video played to its end, 2 its app installed, 3 its app opened; 0 unknown. */
    int getRewardType();

    void destroy();
}
