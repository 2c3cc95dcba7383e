package com.oppo.mobad.interapi.ad;

import android.content.Context;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.mobad.api.listener.INativeTempletAdListener;
import com.oppo.mobad.api.params.INativeTempletAdView;
import com.oppo.mobad.api.params.NativeAdError;
import com.oppo.mobad.api.params.NativeAdSize;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.utils.MobAdUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 模板网盟广告接口实现基类
 *
 */
public abstract class AbstractNativeTempletAd extends BaseAdHandler {
    protected NativeAdSize adSize;

    private INativeTempletAdListener templetListener;


    public AbstractNativeTempletAd(Context context, String posId, NativeAdSize templetSize, INativeTempletAdListener listener) {
        super(context, posId);
        this.adSize = templetSize;
        this.templetListener = listener;
    }

    /**
     * 请求失败
     */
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

    /**
     * 请求成功
     */
    protected final void notifySuccess(AdData adData, List<INativeTempletAdView> adResultList) {
        try {
            Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            if (null != adData && null != adResultList) {
                MobAdUtils.uploadAdResult(context, getFirstItemId(adData), placementId, StringDecoder.decode("", ""), getFirstItemName(adData), null);
                getListener().onAdSuccess(adResultList);
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    public final INativeTempletAdListener getListener() {
        if (null != templetListener) {
            return templetListener;
        }
        return INativeTempletAdListener.NONE;
    }
}
