package com.cm.free.TaoistVsZombies;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.android.gs.mad.GsAdResult;
import com.android.gs.oppo.AdIds;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Handles the ad config response and loads a banner ad into the container.
 */
public class BannerAdCallback extends Handler {
    final AdResultCallback callback;
    final Activity activity;
    final String fallbackIds;
    final ViewGroup container;
    final OppoAdManager manager;
    AdIds ids;

    public BannerAdCallback(OppoAdManager manager, Looper looper, AdResultCallback callback, Activity activity, String fallbackIds, ViewGroup container) {
        super(looper);
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
        this.fallbackIds = fallbackIds;
        this.container = container;
        this.ids = manager.nativeIds;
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
            apiJson.optInt(XorStringDecoder.decode(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
            int pendingBannerCount = apiJson.optInt(XorStringDecoder.decode(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
            apiJson.optInt(XorStringDecoder.decode(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
            int failureCount = apiJson.optInt(XorStringDecoder.decode(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
            int nativeFlag = apiJson.optInt(XorStringDecoder.decode(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
            apiJson.optString(XorStringDecoder.decode(StringDecoder.decode("", ""), StringDecoder.decode("", "")));


            int defaultOnFlag = apiJson.optInt(XorStringDecoder.decode(StringDecoder.decode("", ""), StringDecoder.decode("", "")), 1);




            manager.pendingBannerCount = pendingBannerCount;
            manager.failureCount = failureCount;
            String api_ids = apiJson.optString(XorStringDecoder.decode(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
            if (TextUtils.isEmpty(api_ids))
                api_ids = fallbackIds;


            if (!TextUtils.isEmpty(api_ids)) {


                // check cache state
                if (TextUtils.isEmpty(ids.cachedIds) || !ids.cachedIds.equals(api_ids)) {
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
                            ids.cachedIds = api_ids;
                            ids.setIds(filteredIds);
                        }
                    }

                }

                AdIds.AdIdEntry sortedAdId = ids.nextId();
                // if ads is enabled
                if (adsEnabled != 0 && sortedAdId != null) {
                    manager.destroyBannerAd();
                    if (sortedAdId.type == AdIds.AdIdType.BANNER.ordinal())
                        OppoAdManager.showBannerAd(manager, activity, sortedAdId.id, showFlag == 1, container, callback);

                    else if (sortedAdId.type == AdIds.AdIdType.NATIVE_BANNER.ordinal())
                        manager.loadBannerAd(activity, sortedAdId.id, showFlag == 1, nativeFlag == 1, defaultOnFlag == 1, container, callback);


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
