package com.oppo.mobad.interapi.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.mobad.api.ad.AdLoadCallback;
import com.oppo.mobad.api.listener.INativeTempletAdListener;
import com.oppo.mobad.api.params.INativeTempletAdView;
import com.oppo.mobad.api.params.NativeAdError;
import com.oppo.mobad.api.params.NativeAdParams;
import com.oppo.mobad.api.params.NativeAdSize;
import com.oppo.mobad.biz.tasks.entity.AppDetail;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.interapi.params.NativeTempletAdViewImpl;
import com.oppo.mobad.utils.MobAdUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 原生模板广告控制类
 */
public final class NativeTempletAdController
        extends AbstractNativeTempletAd implements AdLoadCallback {

    private Handler handler = new Handler(Looper.getMainLooper()); // 异步回调，所有子线程对象最后回抛至主线程回调

    public NativeTempletAdController(Context context, String placementId,
                                     NativeAdSize size, INativeTempletAdListener listener) {
        super(context, placementId, size, listener);
    }

    @Override
    public final void getLastShowTime() {
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

        if (MobAdUtils2.checkReady() && !adReady) {
            adReady = true;
        }
    }

    @Override
    public final void onResult(final int code, final String msg,
                             final AdData adData, Object ... ext1) {
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "")
                + (adData != null ? adData.toString() : StringDecoder.decode("", "")));

        if (!adReady) {
            // 回抛主线程回调
            handler.post(new Runnable() {

                @Override
                public void run() {
                    if (10000 == code && null != adData) {
                        List<INativeTempletAdView> materials = createViews(adData);
                        if (null != materials && materials.size() > 0) {
                            notifySuccess(adData, materials); // 本次加载成功
                        } else {
                            notifyFailed(new NativeAdError(10005,
                                    StringDecoder.decode("", "")));
                        }
                    } else { // 本次加载失败
                        Log2.info(StringDecoder.decode("", ""), StringDecoder.decode("", "") + code
                                + StringDecoder.decode("", "") + (null == msg ? "" : msg));
                        notifyFailed(new NativeAdError(code, msg)); // 加载失败
                    }
                    // 保存间隔时间数据
                    saveIntervalConfig(code, adData);
                }
            });
        }

    }

    @Override
    public final void load(NativeAdParams params) {
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "")
                + (params != null ? params.toString() : StringDecoder.decode("", "")));

        if (MobAdUtils2.checkReady() && !adReady) {
            long curTime = SystemClock.elapsedRealtime();
            if (this.isShowIntervalElapsed(curTime)) { // 间隔检查
                checkActionType(4);
                Log2.debug(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                // 向联盟请求数据
                taskRunner.fetchAd(placementId, getTaskEntity(),
                        this, params != null ? params.fetchTimeout : 30000L, true);

                this.saveLastShowTime(curTime); // 设置last_show时间

            } else {
                Log2.info(StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                        + this.getShowInterval() + StringDecoder.decode("", ""));
            }
        }
    }

    private List<INativeTempletAdView> createViews(AdData adData) {
        List<INativeTempletAdView> materials = null;
        try {
            if (null != adData) {
                List<AdItemData> list = adData.getAdItemList();
                if (null != list && list.size() > 0) {
                    for (AdItemData itemData : list) {
                        if (null != itemData) {
                            INativeTempletAdView material = this.createView(itemData, adData.getExpireTime());
                            if (null != material) {
                                if (null == materials) {
                                    materials = new ArrayList<INativeTempletAdView>();
                                }
                                materials.add(material);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }

        return materials;
    }

    private INativeTempletAdView createView(AdItemData itemData, long expiredTime) {
        INativeTempletAdView view = null;
        try {
            view = new NativeTempletAdViewImpl(context, this, adSize, itemData, expiredTime);
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }

        return view;
    }

    @Override
    protected final AppDetail getTaskEntity() {
        return MobAdUtils2.buildTaskRequest(context, placementId, 4);
    }

    @Override
    protected final void onDownloadStart(AdItemData adItemData, String pkgName) {
    }

    @Override
    protected final void onDownloadFinish(AdItemData adItemData, String pkgName) {
    }

    public final boolean isDestroyed() {
        return adReady;
    }

}
