package com.oppo.mobad.interapi.ad;

import android.app.Activity;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.mobad.api.listener.IBannerAdListener;
import com.oppo.mobad.biz.ui.data.AdData;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractBannerAd extends BaseAdHandler implements com.oppo.mobad.biz.ui.widget.container.BannerCallback {
    protected IBannerAdListener g;
    protected Activity i;
    protected com.oppo.mobad.biz.ui.widget.container.BannerAdView h;

    public AbstractBannerAd(Activity activity, String posId) {
        super(activity, posId);
        this.i = activity;
        this.h = new com.oppo.mobad.biz.ui.widget.container.BannerAdView(this.i, this);
        requestStoragePermission(this.i);
    }

    protected final void a(int code, String msg) {
        try {
            Log2.debug(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(code).append(StringDecoder.decode("", "")).append(msg != null ? msg : StringDecoder.decode("", "")).toString());
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put(StringDecoder.decode("", ""), String.valueOf(code));
            com.oppo.mobad.utils.MobAdUtils.uploadAdResult(this.context, "", this.placementId, StringDecoder.decode("", ""), "", hashMap);
            e().onAdFailed(new StringBuilder(StringDecoder.decode("", "")).append(code).append(StringDecoder.decode("", "")).append(msg == null ? "" : msg).toString());
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    protected final void c(AdData adData) {
        try {
            Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            if (adData != null) {
                com.oppo.mobad.utils.MobAdUtils.uploadAdResult(this.context, getFirstItemId(adData), this.placementId, StringDecoder.decode("", ""), getFirstItemName(adData), null);
                e().onAdReady();
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    // Falls back to the no-op listener when none is set.
    protected final IBannerAdListener e() {
        IBannerAdListener iBannerAdListener = this.g;
        return iBannerAdListener != null ? iBannerAdListener : IBannerAdListener.NONE;
    }
}
