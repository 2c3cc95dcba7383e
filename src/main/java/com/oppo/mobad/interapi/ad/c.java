package com.oppo.mobad.interapi.ad;

import android.app.Activity;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.mobad.api.listener.IBannerAdListener;
import com.oppo.mobad.biz.ui.data.AdData;

import java.util.HashMap;
import java.util.Map;

public abstract class c extends b implements com.oppo.mobad.biz.ui.listener.a {
    protected IBannerAdListener g;
    protected Activity i;
    protected com.oppo.mobad.biz.ui.a.a.c h;

    public c(Activity activity, String posId) {
        super(activity, posId);
        this.i = activity;
        this.h = new com.oppo.mobad.biz.ui.a.a.a(this.i, this);
        a(this.i);
    }

    protected final void a(int code, String msg) {
        try {
            com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(code).append(StringDecoder.decode("", "")).append(msg != null ? msg : StringDecoder.decode("", "")).toString());
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put(StringDecoder.decode("", ""), String.valueOf(code));
            com.oppo.mobad.utils.c.a(this.a_, "", this.b_3, StringDecoder.decode("", ""), "", hashMap);
            e().onAdFailed(new StringBuilder(StringDecoder.decode("", "")).append(code).append(StringDecoder.decode("", "")).append(msg == null ? "" : msg).toString());
        } catch (Exception e) {
            com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""), "", e);
        }
    }

    protected final void c(AdData adData) {
        try {
            com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            if (adData != null) {
                com.oppo.mobad.utils.c.a(this.a_, a(adData), this.b_3, StringDecoder.decode("", ""), b(adData), null);
                e().onAdReady();
            }
        } catch (Exception e) {
            com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""), "", e);
        }
    }

    // Falls back to the no-op listener when none is set.
    protected final IBannerAdListener e() {
        IBannerAdListener iBannerAdListener = this.g;
        return iBannerAdListener != null ? iBannerAdListener : IBannerAdListener.NONE;
    }
}
