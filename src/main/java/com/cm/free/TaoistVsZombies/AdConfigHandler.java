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

public final class AdConfigHandler extends Handler {
    final OppoAdManager oppoAdManager;

    final AdResultCallback callback;
    final Activity activity;
    final String defaultIds;

    public AdConfigHandler(OppoAdManager oppoAdManager, Looper looper, AdResultCallback adResultCallback, Activity activity, String str) {
        super(looper);
        this.oppoAdManager = oppoAdManager;
        this.callback = adResultCallback;
        this.activity = activity;
        this.defaultIds = str;
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            if (message.obj == null) {
                if (this.callback != null) {
                    this.callback.onResult(GsAdResult.FAILED);
                }
                OppoAdManager.reportAdEvent(this.activity, "", "", XorStringDecoder.combine(StringDecoder.decode("", ""), StringDecoder.decode("", "")), false, GsAdResult.FAILED);
                return;
            }
            JSONObject jSONObject = new JSONObject(new StringBuilder().append(message.obj).toString());
            int splashCount = jSONObject.optInt(XorStringDecoder.combine(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
            int bannerCount = jSONObject.optInt(XorStringDecoder.combine(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
            int interstitialCount = jSONObject.optInt(XorStringDecoder.combine(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
            int bannerWeight = jSONObject.optInt(XorStringDecoder.combine(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
            jSONObject.optInt(XorStringDecoder.combine(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
            int failureCount = jSONObject.optInt(XorStringDecoder.combine(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
            int soundConfig = jSONObject.optInt(XorStringDecoder.combine(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
            jSONObject.optString(XorStringDecoder.combine(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
            int replaceConfig = jSONObject.optInt(XorStringDecoder.combine(StringDecoder.decode("", ""), StringDecoder.decode("", "")), 1);
            String splashIds = jSONObject.optString(XorStringDecoder.combine(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
            if (TextUtils.isEmpty(splashIds)) {
                splashIds = this.defaultIds;
            }
            this.oppoAdManager.pendingBannerCount = bannerWeight;
            this.oppoAdManager.failureCount = failureCount;
            if (TextUtils.isEmpty(splashIds)) {
                if (this.callback != null) {
                    this.callback.onResult(GsAdResult.FAILED);
                }
                OppoAdManager.reportAdEvent(this.activity, "", "", XorStringDecoder.combine(StringDecoder.decode("", ""), StringDecoder.decode("", "")), false, GsAdResult.FAILED);
                return;
            }
            if (TextUtils.isEmpty(this.oppoAdManager.splashIds.cachedIds) || !this.oppoAdManager.splashIds.cachedIds.equals(splashIds)) {
                List<AdIds.AdIdEntry> arrayList = new ArrayList<>();
                String[] arr = splashIds.split(XorStringDecoder.combine(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
                if (!(arr == null || arr.length <= 0)) {
                    for (String split : arr) {
                        String[] split2 = split.split(XorStringDecoder.combine(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
                        arrayList.add(new AdIds.AdIdEntry(split2[0], Integer.valueOf(split2[1]).intValue()));
                    }
                    if (arrayList.size() > 0) {
                        this.oppoAdManager.splashIds.cachedIds = splashIds;
                        this.oppoAdManager.splashIds.setIds(arrayList);
                    }
                }
            }
            AdIds.AdIdEntry current = this.oppoAdManager.splashIds.nextId();
            if (splashCount == 0 || current == null) {
                if (this.callback != null) {
                    this.callback.onResult(GsAdResult.NO_AD);
                }
                OppoAdManager.reportAdEvent(this.activity, "", "", XorStringDecoder.combine(StringDecoder.decode("", ""), StringDecoder.decode("", "")), false, GsAdResult.NO_AD);
                return;
            }
            // Forwards every result; a successful show is also reported as rewarded.
            AdResultCallback adResultCallback = new AdResultCallback() {
                @Override
                public final void onResult(GsAdResult GsAdCode) {
                    if (AdConfigHandler.this.callback != null) {
                        AdConfigHandler.this.callback.onResult(GsAdCode);
                        if (GsAdResult.SUCCESS == GsAdCode) {
                            AdConfigHandler.this.callback.onResult(GsAdResult.REWARDED);
                        }
                    }
                }
            };
            this.oppoAdManager.destroyInterstitialAd();
            if (current.type == AdIds.AdIdType.INTERSTITIAL.ordinal()) {
                OppoAdManager.showInterstitialAd(this.oppoAdManager, this.activity, current.id, interstitialCount == 1, bannerCount == 1, adResultCallback);
            } else if (current.type == AdIds.AdIdType.VIDEO.ordinal()) {
                this.oppoAdManager.showAd(this.activity, current.id, interstitialCount == 1, bannerCount == 1, soundConfig == 1, replaceConfig == 1, adResultCallback);
            } else if (current.type == AdIds.AdIdType.BANNER.ordinal()) {
                OppoAdManager.showBannerAd(this.oppoAdManager, this.activity, current.id, bannerCount == 1, this.callback);
            }
        } catch (Throwable th) {
            if (this.callback != null) {
                this.callback.onResult(GsAdResult.FAILED);
            }
            OppoAdManager.reportAdEvent(this.activity, "", "", XorStringDecoder.combine(StringDecoder.decode("", ""), StringDecoder.decode("", "")), false, GsAdResult.FAILED, th.getMessage());
        }
    }
}
