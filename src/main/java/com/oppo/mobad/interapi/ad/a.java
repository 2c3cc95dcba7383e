package com.oppo.mobad.interapi.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.mobad.api.listener.IBannerAdListener;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.biz.ui.data.AdItemData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class a extends c implements com.oppo.mobad.api.ad.a {
    private static Map<String, Boolean> j = new ConcurrentHashMap<>();
    private static Map<String, Integer> k = new ConcurrentHashMap<>();
    // Message 0 is posted after the refresh delay set in b(int, AdData).
    private final Handler l = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 0) {
                com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                if (a.b(a.this.i) || !com.oppo.mobad.utils.c.c(a.this.a_) || !com.oppo.mobad.utils.d.a(a.this.i)) {
                    if (!a.b(a.this.i)) {
                        a.this.b(-1, null);
                        return;
                    }
                    return;
                } else if (a.this.h() || a.this.j()) {
                    com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    a.this.a(11004, StringDecoder.decode("", ""));
                    return;
                } else {
                    try {
                        if (!a.k.containsKey(a.this.b_3)) {
                            if (com.oppo.mobad.utils.d.a(a.this.b(), a.this.m(), a.this.a(true))) {
                                a.k.put(a.this.b_3, 1);
                                com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                            } else if (com.oppo.mobad.utils.d.a(a.this.b(), a.this.m(), a.this.a(false))) {
                                a.k.put(a.this.b_3, 0);
                                com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                            }
                        }
                    } catch (Exception e) {
                        com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""), "", e);
                    }
                    a.this.g();
                }
            }
        }
    };

    public a(Activity activity, String posId) {
        super(activity, posId);
        this.d_2 = false;
    }

    private float a(boolean atTop) {
        float f = 79.0f;
        if (!atTop) {
            try {
                f = com.oppo.cmn.an.c.b.a.b(this.a_) - 79.0f;
            } catch (Exception e) {
                com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""), "", e);
                f = 0.0f;
            }
        }
        com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(atTop).append(StringDecoder.decode("", "")).append(f).toString());
        return f;
    }

    private void a(AdItemData data, boolean inWindow, int[] coords, com.oppo.mobad.biz.ui.b.a clickInfo) {
        com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(data != null ? data.toString() : StringDecoder.decode("", "")).append(StringDecoder.decode("", "")).append((Object) clickInfo).toString());
        a(data, inWindow, coords, null, clickInfo);
        a(data, coords);
        if (a(data, clickInfo)) {
            e().onAdClick();
        }
    }

    // Delay in seconds comes from the first ad item on success, 30 otherwise.
    private synchronized void b(int code, AdData adData) {
        com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(code).append(StringDecoder.decode("", "")).append(adData != null ? adData : StringDecoder.decode("", "")).toString());
        int delaySeconds = 30;
        if (10000 == code && adData != null && adData != null && adData.c() != null && adData.c().size() > 0 && adData.c().get(0) != null) {
            delaySeconds = ((AdItemData) adData.c().get(0)).l();
        }
        com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(delaySeconds).toString());
        if (!this.l.hasMessages(0)) {
            this.l.sendEmptyMessageDelayed(0, delaySeconds * 1000);
        }
    }

    private void g() {
        this.c_3.a(this.b_3, e_(), this, 30000L, true);
    }

    private boolean h() {
        boolean result = false;
        try {
            if (j.containsKey(this.b_3)) {
                result = j.get(this.b_3).booleanValue();
            }
        } catch (Exception e) {
            com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""), "", e);
        }
        com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(result).toString());
        return result;
    }

    private boolean j() {
        boolean result = false;
        try {
            if (com.oppo.mobad.utils.d.f(this.a_) && com.oppo.mobad.utils.d.a(b(), 540.0f, 79.0f)) {
                try {
                    com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(this.b_3).toString());
                    j.put(this.b_3, Boolean.valueOf(true));
                    if (this.l.hasMessages(0)) {
                        this.l.removeMessages(0);
                    }
                    this.h.a();
                    com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    result = true;
                } catch (Exception e) {
                    com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""), "", e);
                    result = true;
                }
            }
        } catch (Exception e2) {
            com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""), "", e2);
        }
        com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(result).toString());
        return result;
    }

    private boolean k() {
        boolean result = false;
        try {
            if (1 == l()) {
                result = true;
            }
        } catch (Exception e) {
            com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""), "", e);
        }
        com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(result).toString());
        return result;
    }

    private int l() {
        int value = 0;
        try {
            if (k.containsKey(this.b_3)) {
                value = k.get(this.b_3).intValue();
            }
        } catch (Exception e) {
            com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""), "", e);
        }
        com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(value).toString());
        return value;
    }

    private float m() {
        float f = 0.0f;
        try {
            f = com.oppo.cmn.an.c.b.a.a(this.a_) / 2;
        } catch (Exception e) {
            com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""), "", e);
        }
        com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(f).toString());
        return f;
    }

    @Override
    public final void a() {
        com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        if (com.oppo.mobad.utils.d.f() && !this.d_2) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if (a(elapsedRealtime)) {
                a(1);
                if (h() || j()) {
                    com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    a(11004, StringDecoder.decode("", ""));
                    return;
                }
                g();
                b(elapsedRealtime);
                return;
            }
            com.oppo.cmn.an.log.b.c(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(f()).append(StringDecoder.decode("", "")).toString());
        }
    }

    @Override
    public final synchronized void a(int code, String msg, AdData adData, Object... extras) {
        com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(adData != null ? adData.toString() : StringDecoder.decode("", "")).toString());
        if (!b(this.i)) {
            this.i.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!a.this.d_2) {
                        if (10000 == code && adData != null) {
                            if (System.currentTimeMillis() > adData.d()) {
                                com.oppo.cmn.an.log.b.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                a.this.a(10003, StringDecoder.decode("", ""));
                            } else {
                                a.this.c(adData);
                                a.this.h.a(adData, a.this.k());
                            }
                        } else {
                            a.this.a(code, msg);
                        }
                        a.this.b(code, adData);
                        a.this.a(code, adData);
                    }
                }
            });
        } else {
            com.oppo.cmn.an.log.b.c(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
    }

    @Override
    public final void a(KeyEvent keyEvent, AdItemData adItemData) {
        com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(keyEvent == null ? StringDecoder.decode("", "") : keyEvent).append(StringDecoder.decode("", "")).append(adItemData != null ? adItemData.toString() : StringDecoder.decode("", "")).toString());
        if (!this.d_2 && this.l.hasMessages(0)) {
            this.l.removeMessages(0);
        }
    }

    @Override
    public final void a(View view, AdItemData adItemData) {
        com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(view != null ? Integer.valueOf(view.getId()) : StringDecoder.decode("", "")).append(StringDecoder.decode("", "")).append(adItemData != null ? adItemData.toString() : StringDecoder.decode("", "")).toString());
        if (!this.d_2) {
            this.e_2 = SystemClock.elapsedRealtime();
            com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(this.e_2).toString());
            b(adItemData, d(adItemData), null);
            c(adItemData);
            e().onAdShow();
        }
    }

    @Override
    public final void a(View view, int[] coords, AdItemData adItemData) {
        com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(view != null ? Integer.valueOf(view.getId()) : StringDecoder.decode("", "")).append(StringDecoder.decode("", "")).append(a(coords)).append(StringDecoder.decode("", "")).append(adItemData != null ? adItemData.toString() : StringDecoder.decode("", "")).toString());
        if (!this.d_2) {
            if (this.l.hasMessages(0)) {
                this.l.removeMessages(0);
            }
            this.h.a();
            e().onAdClose();
            a(adItemData, false, null);
            b(adItemData);
        }
    }

    @Override
    public final void a(View view, int[] coords, AdItemData adItemData, com.oppo.mobad.biz.ui.b.a clickInfo) {
        com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(view != null ? Integer.valueOf(view.getId()) : StringDecoder.decode("", "")).append(StringDecoder.decode("", "")).append(a(coords)).append(StringDecoder.decode("", "")).append(adItemData != null ? adItemData.toString() : StringDecoder.decode("", "")).append(StringDecoder.decode("", "")).append((Object) clickInfo).toString());
        if (!this.d_2) {
            this.f = SystemClock.elapsedRealtime();
            com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(this.f).toString());
            if (e(adItemData)) {
                a(adItemData, true, coords, clickInfo);
            } else {
                a(adItemData, false, coords, clickInfo);
            }
        }
    }

    @Override
    public final void a(IBannerAdListener iBannerAdListener) {
        com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(iBannerAdListener != null ? iBannerAdListener : StringDecoder.decode("", "")).toString());
        if (com.oppo.mobad.utils.d.f() && !this.d_2) {
            this.g = iBannerAdListener;
        }
    }

    @Override
    protected final void a(AdItemData adItemData, String str) {
    }

    @Override
    public final View b() {
        com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        if (!com.oppo.mobad.utils.d.f() || this.d_2) {
            return null;
        }
        return this.h.b();
    }

    @Override
    protected final void b(AdItemData adItemData, String str) {
    }

    @Override
    public final synchronized void c() {
        com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        if (com.oppo.mobad.utils.d.f() && !this.d_2) {
            if (this.l.hasMessages(0)) {
                this.l.removeMessages(0);
            }
            this.h.a();
            this.d_2 = true;
        }
    }

    @Override
    protected final com.oppo.mobad.biz.tasks.entity.d e_() {
        return com.oppo.mobad.utils.d.a(this.a_, this.b_3, 1);
    }
}
