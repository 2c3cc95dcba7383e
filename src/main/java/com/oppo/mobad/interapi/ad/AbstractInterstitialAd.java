package com.oppo.mobad.interapi.ad;

import android.app.Activity;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.mobad.api.listener.IInterstitialAdListener;
import com.oppo.mobad.biz.ui.widget.interstitial.InterstitialDialog;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.biz.ui.widget.interstitial.InterstitialClickListener;
import com.oppo.mobad.utils.MobAdUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 插屏广告接口实现抽象类，继承BaseAdHandler，实现AdUiListener回调
 *
 */
public abstract class AbstractInterstitialAd extends BaseAdHandler implements InterstitialClickListener {
    protected Activity activity;
    protected InterstitialDialog presenter;
    protected IInterstitialAdListener interstitialListener;

    public AbstractInterstitialAd(Activity activity, String posId) {
        super(activity, posId);
        this.activity = activity;
        this.presenter = new InterstitialDialog(this.activity, this);
        requestStoragePermission(this.activity);
    }

    protected final void onFailed(int code, String msg) {
        try {
            Log2.debug(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(code).append(StringDecoder.decode("", "")).append(msg != null ? msg : StringDecoder.decode("", "")).toString());
            Map<String, String> extraMap = new HashMap<String, String>();
            extraMap.put(StringDecoder.decode("", ""), String.valueOf(code));
            MobAdUtils.uploadAdResult(context, "", placementId, StringDecoder.decode("", ""), "", extraMap);
            getListener().onAdFailed(new StringBuilder(StringDecoder.decode("", "")).append(code).append(StringDecoder.decode("", "")).append(msg == null ? "" : msg).toString());
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    protected final void onFailedMessage(int code, String msg) {
        try {
            Log2.debug(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(code).append(StringDecoder.decode("", "")).append(msg).toString());
            Map<String, String> extraMap = new HashMap<String, String>();
            extraMap.put(StringDecoder.decode("", ""), String.valueOf(code));
            MobAdUtils.uploadAdResult(context, "", placementId, StringDecoder.decode("", ""), "", extraMap);
            getListener().onAdFailed(new StringBuilder(StringDecoder.decode("", "")).append(code).append(StringDecoder.decode("", "")).append(msg).toString());
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    protected final void reportExposure(AdData adData) {
        try {
            Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            if (adData != null) {
                MobAdUtils.uploadAdResult(context, getFirstItemId(adData), placementId, StringDecoder.decode("", ""), getFirstItemName(adData), null);
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    protected final IInterstitialAdListener getListener() {
        if (null != interstitialListener) {
            return interstitialListener;
        }
        return IInterstitialAdListener.NONE;
    }


    protected final void notifyReady(AdData adData) {
        try {
            Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            if (null != adData) {
                MobAdUtils.uploadAdResult(context, getFirstItemId(adData), placementId, StringDecoder.decode("", ""), getFirstItemName(adData), null);
                getListener().onAdReady();
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

}
