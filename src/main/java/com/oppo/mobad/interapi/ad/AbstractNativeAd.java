package com.oppo.mobad.interapi.ad;

import android.content.Context;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.mobad.api.listener.INativeAdListener;
import com.oppo.mobad.api.listener.INativeRewardAdListener;
import com.oppo.mobad.api.params.INativeAdData;
import com.oppo.mobad.api.params.NativeAdError;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.utils.MobAdUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractNativeAd extends BaseAdHandler {

    protected int adCount;
    private INativeAdListener nativeListener;

    public AbstractNativeAd(Context context, String posId, INativeAdListener listener) {
        super(context, posId);
        this.nativeListener = listener;
    }

    public AbstractNativeAd(Context context, String posId,int adCount, INativeAdListener listener) {
        super(context, posId);
        this.adCount = adCount;
        this.nativeListener = listener;
    }

    protected final void notifyFailed(NativeAdError error) {
        try {
            Log2.debug(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(error.toString()).toString());
            Map<String, String> extraMap = new HashMap<String, String>();
            extraMap.put(StringDecoder.decode("", ""), error.code + "");
            MobAdUtils.uploadAdResult(context, "", placementId, StringDecoder.decode("", ""), "", extraMap);
            getListener().onAdFailed(error);
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    
    protected final void notifySuccess(AdData adData, List<INativeAdData> natives) {
        try {
            Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            if (null != adData && null != natives) {
                MobAdUtils.uploadAdResult(context, getFirstItemId(adData), placementId, StringDecoder.decode("", ""), getFirstItemName(adData), null);
                getListener().onAdSuccess(natives);
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    public final INativeAdListener getListener() {
        if (null != nativeListener) {
            return nativeListener;
        }
        return INativeAdListener.NONE;
    }

    public final INativeRewardAdListener getRewardListener() {
        if (nativeListener != null && (nativeListener instanceof INativeRewardAdListener)) {
            return (INativeRewardAdListener) nativeListener;
        }
        return INativeRewardAdListener.NONE;
    }
}
