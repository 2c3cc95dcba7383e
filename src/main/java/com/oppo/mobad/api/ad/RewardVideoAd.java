package com.oppo.mobad.api.ad;

import android.content.Context;

import com.oppo.mobad.api.listener.IRewardVideoAdListener;
import com.oppo.mobad.api.params.RewardVideoAdParams;
import com.oppo.mobad.interapi.ad.RewardVideoAdImpl;

/** The reward video ad the app creates for a position: load it, then show it once the listener hears success. */
public final class RewardVideoAd {
    private final AdInteraction adInteraction;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        adInteraction = new RewardVideoAdImpl(context, posId, listener);
    }

    public void loadAd(RewardVideoAdParams params) {
        adInteraction.loadAd(params);
    }

    public void showAd() {
        adInteraction.getLastShowTime();
    }
}
