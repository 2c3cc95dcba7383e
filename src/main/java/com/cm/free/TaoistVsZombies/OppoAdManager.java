package com.cm.free.TaoistVsZombies;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.gs.mad.GsAdResult;
import com.android.gs.oppo.AdIds;
import com.oppo.cmn.third.stat.StatsReporter;
import com.oppo.mobad.api.ad.BannerAd;
import com.oppo.mobad.api.ad.InterstitialAd;
import com.oppo.mobad.api.ad.NativeTempletAd;
import com.oppo.mobad.api.ad.RewardVideoAd;
import com.oppo.mobad.api.listener.IBannerAdListener;
import com.oppo.mobad.api.listener.IInterstitialAdListener;
import com.oppo.mobad.api.listener.INativeTempletAdListener;
import com.oppo.mobad.api.params.INativeTempletAdView;
import com.oppo.mobad.api.params.NativeAdError;
import com.oppo.mobad.api.params.NativeAdParams;
import com.oppo.mobad.api.params.NativeAdSize;
import com.oppo.mobad.api.params.RewardVideoAdParams;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The glue from the game's ad handlers to the ad SDK's public API, one per process: what the last config message
 * set, each slot's id list, and the SDK ads it starts. Their events go to the game's {@link AdResultCallback} and
 * to the app's stats. The config's flags other than the one reported are handed in, but the code shows no use of them.
 */
public final class OppoAdManager {
    private static final OppoAdManager INSTANCE = new OppoAdManager();

    int pendingBannerCount;
    int failureCount;
    /** The id lists: of the reward slot, of showNativeAd, showInterstitialAd, showSplashAd and showBannerAd. */
    final AdIds splashIds = new AdIds();
    final AdIds nativeIds = new AdIds();
    final AdIds interstitialIds = new AdIds();
    final AdIds rewardIds = new AdIds();
    final AdIds bannerIds = new AdIds();
    RewardVideoAd rewardVideoAd;
    InterstitialAd interstitialAd;
    NativeTempletAd nativeInterstitialAd;
    Dialog nativeInterstitialDialog;
    BannerAd bannerAd;
    NativeTempletAd nativeBannerAd;
    View bannerView;

    public static OppoAdManager getInstance() {
        return INSTANCE;
    }

    /** Loads a reward video; RewardVideoAdListener shows it once it is loaded and hands on its events. */
    void showAd(Activity activity, String posId, boolean interstitialFlag, boolean showFlag, boolean nativeFlag, boolean defaultOnFlag, AdResultCallback callback) {
        rewardVideoAd = new RewardVideoAd(activity, posId, new RewardVideoAdListener(this, callback, activity, posId, showFlag));
        rewardVideoAd.loadAd(new RewardVideoAdParams.Builder().build());
    }

    /** Loads an interstitial and shows it once it is ready. */
    static void showInterstitialAd(OppoAdManager manager, Activity activity, String posId, boolean interstitialFlag, boolean showFlag, AdResultCallback callback) {
        manager.interstitialAd = new InterstitialAd(activity, posId);
        manager.interstitialAd.setAdListener(manager.new AdListener(activity, posId, showFlag, null, callback));
        manager.interstitialAd.loadAd();
    }

    /** Loads a native template ad and shows it as an interstitial, in a dialog, once it is rendered. */
    void loadInterstitialAd(Activity activity, String posId, boolean interstitialFlag, boolean showFlag, boolean nativeFlag, boolean defaultOnFlag, AdResultCallback callback) {
        nativeInterstitialAd = new NativeTempletAd(activity, posId, new NativeAdSize.Builder().build(), new AdListener(activity, posId, showFlag, null, callback));
        nativeInterstitialAd.loadAd(new NativeAdParams.Builder().build());
    }

    /** A banner at the foot of the activity's content. */
    static void showBannerAd(OppoAdManager manager, Activity activity, String posId, boolean showFlag, AdResultCallback callback) {
        showBannerAd(manager, activity, posId, showFlag, (ViewGroup) activity.findViewById(android.R.id.content), callback);
        manager.bannerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    static void showBannerAd(OppoAdManager manager, Activity activity, String posId, boolean showFlag, ViewGroup container, AdResultCallback callback) {
        manager.bannerAd = new BannerAd(activity, posId);
        manager.bannerAd.setAdListener(manager.new AdListener(activity, posId, showFlag, container, callback));
        manager.bannerView = manager.bannerAd.getAdView();
        container.addView(manager.bannerView);
        manager.bannerAd.loadAd();
    }

    /** Loads a native template ad and puts it into the container once it is rendered. */
    void loadBannerAd(Activity activity, String posId, boolean showFlag, boolean nativeFlag, boolean defaultOnFlag, ViewGroup container, AdResultCallback callback) {
        nativeBannerAd = new NativeTempletAd(activity, posId, new NativeAdSize.Builder().build(), new AdListener(activity, posId, showFlag, container, callback));
        nativeBannerAd.loadAd(new NativeAdParams.Builder().build());
    }

    void destroyInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        if (nativeInterstitialAd != null) {
            nativeInterstitialAd.destroyAd();
            nativeInterstitialAd = null;
        }
        if (nativeInterstitialDialog != null) {
            nativeInterstitialDialog.dismiss();
            nativeInterstitialDialog = null;
        }
    }

    void destroyBannerAd() {
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        if (nativeBannerAd != null) {
            nativeBannerAd.destroyAd();
            nativeBannerAd = null;
        }
        if (bannerView != null && bannerView.getParent() != null) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        bannerView = null;
    }

    static void reportAdEvent(Context context, String posId, String extra, String event, boolean flag, GsAdResult result) {
        reportAdEvent(context, posId, extra, event, flag, result, null);
    }

    /** Reports a game ad event to the app's stats. */
    static void reportAdEvent(Context context, String posId, String extra, String event, boolean flag, GsAdResult result, String msg) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("posId", posId);
        map.put("extra", extra);
        map.put("flag", String.valueOf(flag));
        map.put("result", result.name());
        if (msg != null) {
            map.put("msg", msg);
        }
        StatsReporter.reportEvent(context, event, map);
    }

    /**
     * An SDK ad's events to the game: shown is SUCCESS, then CLICKED, CLOSED or FAILED. A ready interstitial is shown;
     * a rendered template goes into the container, or into a dialog when there is none (an interstitial).
     */
    private final class AdListener implements IInterstitialAdListener, IBannerAdListener, INativeTempletAdListener {
        private final Activity activity;
        private final String posId;
        private final boolean flag;
        private final ViewGroup container;
        private final AdResultCallback callback;

        AdListener(Activity activity, String posId, boolean flag, ViewGroup container, AdResultCallback callback) {
            this.activity = activity;
            this.posId = posId;
            this.flag = flag;
            this.container = container;
            this.callback = callback;
        }

        private void result(GsAdResult result, String msg) {
            if (callback != null) {
                callback.onResult(result);
            }
            reportAdEvent(activity, posId, "", result.name(), flag, result, msg);
        }

        @Override
        public void onAdReady() {
            if (container == null && interstitialAd != null) {
                interstitialAd.showAd();
            }
        }

        @Override
        public void onAdShow() {
            result(GsAdResult.SUCCESS, null);
        }

        @Override
        public void onAdClick() {
            result(GsAdResult.CLICKED, null);
        }

        @Override
        public void onAdClose() {
            result(GsAdResult.CLOSED, null);
        }

        @Override
        public void onAdFailed(String msg) {
            result(GsAdResult.FAILED, msg);
        }

        @Override
        public void onAdSuccess(List<INativeTempletAdView> list) {
            list.get(0).render();
        }

        @Override
        public void onAdFailed(NativeAdError error) {
            result(GsAdResult.FAILED, String.valueOf(error));
        }

        @Override
        public void onRenderSuccess(INativeTempletAdView view) {
            if (container != null) {
                bannerView = view.getAdView();
                container.addView(bannerView);
            } else {
                nativeInterstitialDialog = new Dialog(activity);
                nativeInterstitialDialog.setContentView(view.getAdView());
                nativeInterstitialDialog.show();
            }
        }

        @Override
        public void onRenderFailed(NativeAdError error, INativeTempletAdView view) {
            result(GsAdResult.FAILED, String.valueOf(error));
        }

        @Override
        public void onAdShow(INativeTempletAdView view) {
            onAdShow();
        }

        @Override
        public void onAdClick(INativeTempletAdView view) {
            onAdClick();
        }

        @Override
        public void onAdClose(INativeTempletAdView view) {
            if (container != null) {
                container.removeView(view.getAdView());
            } else if (nativeInterstitialDialog != null) {
                nativeInterstitialDialog.dismiss();
            }
            view.destroy();
            onAdClose();
        }
    }
}
