/*
 * Shared base for banner ads. At construction it creates the BannerAdView with this object as the
 * view's callback, then asks for storage permission on the activity. Subclasses report outcomes
 * through notifyFailed and notifyReady. Each of these uploads a result record and then calls the
 * listener, and each logs any exception rather than throwing it, so errors from the listener never
 * reach the subclass.
 */
package com.oppo.mobad.interapi.ad;

import android.app.Activity;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.mobad.api.listener.IBannerAdListener;
import com.oppo.mobad.biz.ui.data.AdData;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractBannerAd extends BaseAdHandler implements com.oppo.mobad.biz.ui.widget.container.BannerCallback {
    protected IBannerAdListener bannerListener;
    protected Activity activity;
    protected com.oppo.mobad.biz.ui.widget.container.BannerAdView bannerAdView;

    public AbstractBannerAd(Activity activity, String posId) {
        super(activity, posId);
        this.activity = activity;
        // The view gets this object as its BannerCallback, so its events arrive in subclass
        // overrides such as onClick and onBindView.
        this.bannerAdView = new com.oppo.mobad.biz.ui.widget.container.BannerAdView(this.activity, this);
        requestStoragePermission(this.activity);
    }

    protected final void notifyFailed(int code, String msg) {
        try {
            Log2.debug(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(code).append(StringDecoder.decode("", "")).append(msg != null ? msg : StringDecoder.decode("", "")).toString());
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put(StringDecoder.decode("", ""), String.valueOf(code));
            // A failure record carries no item id or name. Its only extra field is the numeric
            // code.
            com.oppo.mobad.utils.MobAdUtils.uploadAdResult(this.context, "", this.placementId, StringDecoder.decode("", ""), "", hashMap);
            // The listener gets the code and message joined into one string, with a null message
            // written as nothing.
            getListener().onAdFailed(new StringBuilder(StringDecoder.decode("", "")).append(code).append(StringDecoder.decode("", "")).append(msg == null ? "" : msg).toString());
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    protected final void notifyReady(AdData adData) {
        try {
            Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            // With null adData nothing happens: no upload, and onAdReady is not called.
            if (adData != null) {
                com.oppo.mobad.utils.MobAdUtils.uploadAdResult(this.context, getFirstItemId(adData), this.placementId, StringDecoder.decode("", ""), getFirstItemName(adData), null);
                getListener().onAdReady();
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    // Falls back to the no-op listener when none is set.
    protected final IBannerAdListener getListener() {
        IBannerAdListener iBannerAdListener = this.bannerListener;
        return iBannerAdListener != null ? iBannerAdListener : IBannerAdListener.NONE;
    }
}
