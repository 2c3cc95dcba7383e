package com.cm.free.TaoistVsZombies;

import android.content.Context;

import com.android.gs.mad.GsAdResult;
import com.oppo.mobad.api.listener.IRewardVideoAdListener;

final class RewardVideoAdListener implements IRewardVideoAdListener {
    final OppoAdManager oppoAdManager;

    final AdResultCallback callback;
    final Context context;
    final String placementId;
    final boolean flag;

    RewardVideoAdListener(OppoAdManager oppoAdManager, AdResultCallback adResultCallback, Context context, String str, boolean z) {
        this.oppoAdManager = oppoAdManager;
        this.callback = adResultCallback;
        this.context = context;
        this.placementId = str;
        this.flag = z;
    }

    @Override
    public final void onAdClick(long j) {
        XorStringDecoder.combine(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        XorStringDecoder.combine(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        this.callback.onResult(GsAdResult.CLICKED);
        OppoAdManager.reportAdEvent(this.context, this.placementId, "", XorStringDecoder.combine(StringDecoder.decode("", ""), StringDecoder.decode("", "")), this.flag, GsAdResult.CLICKED);
    }

    @Override
    public final void onAdFailed(String str) {
        XorStringDecoder.combine(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        XorStringDecoder.combine(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        this.callback.onResult(GsAdResult.FAILED);
        OppoAdManager.reportAdEvent(this.context, this.placementId, "", XorStringDecoder.combine(StringDecoder.decode("", ""), StringDecoder.decode("", "")), this.flag, GsAdResult.FAILED, str);
    }

    @Override
    public final void onAdSuccess() {
        this.oppoAdManager.rewardVideoAd.showAd();
        this.callback.onResult(GsAdResult.SUCCESS);
        XorStringDecoder.combine(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        XorStringDecoder.combine(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        OppoAdManager.reportAdEvent(this.context, this.placementId, "", XorStringDecoder.combine(StringDecoder.decode("", ""), StringDecoder.decode("", "")), this.flag, GsAdResult.SUCCESS);
    }

    @Override
    public final void onLandingPageClose() {
        XorStringDecoder.combine(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        XorStringDecoder.combine(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    @Override
    public final void onLandingPageOpen() {
        XorStringDecoder.combine(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        XorStringDecoder.combine(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    @Override
    public final void onReward(Object... objArr) {
        this.callback.onResult(GsAdResult.REWARDED);
        XorStringDecoder.combine(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        XorStringDecoder.combine(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        OppoAdManager.reportAdEvent(this.context, this.placementId, "", XorStringDecoder.combine(StringDecoder.decode("", ""), StringDecoder.decode("", "")), this.flag, GsAdResult.REWARDED);
    }

    @Override
    public final void onVideoPlayClose(long j) {
        XorStringDecoder.combine(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        XorStringDecoder.combine(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        this.callback.onResult(GsAdResult.CLOSED);
    }

    @Override
    public final void onVideoPlayComplete() {
        XorStringDecoder.combine(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        XorStringDecoder.combine(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        this.callback.onResult(GsAdResult.COMPLETED);
        OppoAdManager.reportAdEvent(this.context, this.placementId, "", XorStringDecoder.combine(StringDecoder.decode("", ""), StringDecoder.decode("", "")), this.flag, GsAdResult.COMPLETED);
    }

    @Override
    public final void onVideoPlayError(String str) {
        XorStringDecoder.combine(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        XorStringDecoder.combine(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        this.callback.onResult(GsAdResult.FAILED);
        OppoAdManager.reportAdEvent(this.context, this.placementId, "", XorStringDecoder.combine(StringDecoder.decode("", ""), StringDecoder.decode("", "")), this.flag, GsAdResult.FAILED, str);
    }

    @Override
    public final void onVideoPlayStart() {
        XorStringDecoder.combine(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        XorStringDecoder.combine(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }
}
