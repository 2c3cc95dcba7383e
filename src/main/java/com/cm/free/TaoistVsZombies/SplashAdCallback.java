package com.cm.free.TaoistVsZombies;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.android.gs.mad.GsAdResult;
import com.android.gs.oppo.AdIds;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Handles the ad config response and loads an interstitial ad.
 */
public final class SplashAdCallback extends Handler {
    final AdResultCallback callback;
    final Activity activity;
    final String fallbackIds;
    final OppoAdManager manager;

    public SplashAdCallback(OppoAdManager manager, Looper looper, AdResultCallback callback, Activity activity, String fallbackIds) {
        super(looper);
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
        this.fallbackIds = fallbackIds;
    }

    @Override
    public final void handleMessage(Message message) {
        try {


            if (message.obj == null) {
                if (callback != null) callback.onResult(GsAdResult.FAILED);
                OppoAdManager.reportAdEvent(activity, "", "", XorStringDecoder.decode(StringDecoder.decode("", ""), StringDecoder.decode("", "")), false, GsAdResult.FAILED);
                return;
            }

            JSONObject apiJson = new JSONObject("" + message.obj);

            int adsEnabled = apiJson.optInt(XorStringDecoder.decode(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
            int showFlag = apiJson.optInt(XorStringDecoder.decode(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
            int interstitialFlag = apiJson.optInt(XorStringDecoder.decode(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
            int pendingBannerCount = apiJson.optInt(XorStringDecoder.decode(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
            apiJson.optInt(XorStringDecoder.decode(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
            int failureCount = apiJson.optInt(XorStringDecoder.decode(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
            int nativeFlag = apiJson.optInt(XorStringDecoder.decode(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
            apiJson.optString(XorStringDecoder.decode(StringDecoder.decode("", ""), StringDecoder.decode("", "")));


            int defaultOnFlag = apiJson.optInt(XorStringDecoder.decode(StringDecoder.decode("", ""), StringDecoder.decode("", "")), 1);



            String api_ids = apiJson.optString(XorStringDecoder.decode(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
            if (TextUtils.isEmpty(api_ids))
                api_ids = fallbackIds;


            manager.pendingBannerCount = pendingBannerCount;
            manager.failureCount = failureCount;

            if (!TextUtils.isEmpty(api_ids)) {



                // check cache state
                if (TextUtils.isEmpty(manager.interstitialIds.cachedIds) || !manager.interstitialIds.cachedIds.equals(api_ids)) {
                    // parse the ids into a new list
                    List<AdIds.AdIdEntry> filteredIds = new ArrayList<>();

                    String[] cachedArray = api_ids.split(XorStringDecoder.decode(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
                    if (cachedArray != null && cachedArray.length > 0) {
                        // cache it and load new ids
                        for (String entry : cachedArray) {
                            String[] parts = entry.split(XorStringDecoder.decode(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
                            filteredIds.add(new AdIds.AdIdEntry(parts[0], Integer.valueOf(parts[1])));
                        }

                        if (filteredIds.size() > 0) {
                            manager.interstitialIds.cachedIds = api_ids;
                            manager.interstitialIds.setIds(filteredIds);
                        }
                    }

                }

                AdIds.AdIdEntry sortedAdId = manager.interstitialIds.nextId();
                // if ads is enabled
                if (adsEnabled != 0 && sortedAdId != null) {


                    manager.destroyInterstitialAd();
                    if (sortedAdId.type == AdIds.AdIdType.INTERSTITIAL.ordinal())
                        OppoAdManager.showInterstitialAd(manager, activity, sortedAdId.id, interstitialFlag == 1, showFlag == 1, callback);

                    else if (sortedAdId.type == AdIds.AdIdType.NATIVE_INTERSTITIAL.ordinal())
                        manager.loadInterstitialAd(activity, sortedAdId.id, interstitialFlag == 1, showFlag == 1, nativeFlag == 1, defaultOnFlag == 1, callback);


                } else {
                    if (callback != null) callback.onResult(GsAdResult.NO_AD);
                    OppoAdManager.reportAdEvent(activity, "", "", XorStringDecoder.decode(StringDecoder.decode("", ""), StringDecoder.decode("", "")), false, GsAdResult.NO_AD);

                }
            } else {
                if (callback != null) callback.onResult(GsAdResult.FAILED);
                OppoAdManager.reportAdEvent(activity, "", "", XorStringDecoder.decode(StringDecoder.decode("", ""), StringDecoder.decode("", "")), false, GsAdResult.FAILED);

            }


        } catch (Throwable e) {
            if (callback != null) callback.onResult(GsAdResult.FAILED);
            OppoAdManager.reportAdEvent(activity, "", "", XorStringDecoder.decode(StringDecoder.decode("", ""), StringDecoder.decode("", "")), false, GsAdResult.FAILED, e.getMessage());

        }


    }
}
