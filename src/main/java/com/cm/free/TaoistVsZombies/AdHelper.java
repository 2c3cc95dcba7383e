package com.cm.free.TaoistVsZombies;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;

public final class AdHelper {
    public static Class<?> adActivityClass;
    public static String appId = "";

    private static boolean initialized;

    public static int getPendingBannerCount() {
        OppoAdManager manager = OppoAdManager.getInstance();
        // values below 5000 are replaced by a random one between 5000 and 7000
        if (manager.pendingBannerCount < 5000) {
            manager.pendingBannerCount = (int) (Math.random() * 2000.0) + 5000;
        }
        return manager.pendingBannerCount;
    }

    public static void showNativeAd(Activity activity, ViewGroup container, AdResultCallback resultCallback, String adId) {
        OppoAdManager manager = OppoAdManager.getInstance();
        AdSdkLoader.showAdWithHandler(activity, XorStringDecoder.decode(StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")),
                new BannerAdCallback(manager, Looper.getMainLooper(), resultCallback, activity, adId, container));
    }


    public static void showSplashAd(Activity activity, AdResultCallback resultCallback, String adId) {
        OppoAdManager manager = OppoAdManager.getInstance();
        AdSdkLoader.showAdWithHandler(activity, XorStringDecoder.decode(StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")),
                new InterstitialAdCallback(manager, Looper.getMainLooper(), resultCallback, activity, adId));
    }

    public static void init(Application application, String id, Class<?> clazz) {
        adActivityClass = clazz;
        appId = id;
        if (initialized) return;
        application.registerActivityLifecycleCallbacks(new AdWebViewCallbacks());
        initialized = true;
    }

    public static void showBannerAd(Activity activity, ViewGroup container, AdResultCallback resultCallback, String adId) {
        OppoAdManager manager = OppoAdManager.getInstance();
        AdSdkLoader.showAdWithHandler(activity, XorStringDecoder.decode(StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")),
                new NativeAdCallback(manager, Looper.getMainLooper(), resultCallback, activity, adId, container));
    }

    public static void showInterstitialAd(Activity activity, AdResultCallback resultCallback, String adId) {
        OppoAdManager manager = OppoAdManager.getInstance();
        AdSdkLoader.showAdWithHandler(activity, XorStringDecoder.decode(StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")),
                new SplashAdCallback(manager, Looper.getMainLooper(), resultCallback, activity, adId));
    }

    public static void showRewardAd(Activity activity, AdResultCallback resultCallback, String adId) {
        OppoAdManager manager = OppoAdManager.getInstance();
        AdSdkLoader.showAdWithHandler(activity, XorStringDecoder.decode(StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")),
                new AdConfigHandler(manager, Looper.getMainLooper(), resultCallback, activity, adId));
    }
}
