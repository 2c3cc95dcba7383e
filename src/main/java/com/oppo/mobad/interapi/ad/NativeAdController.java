package com.oppo.mobad.interapi.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.mobad.api.ad.AdLoadCallback;
import com.oppo.mobad.api.listener.INativeAdListener;
import com.oppo.mobad.api.params.NativeAdError;
import com.oppo.mobad.api.params.NativeAdParams;
import com.oppo.mobad.biz.tasks.entity.AppDetail;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.interapi.params.NativeAdDataImpl;
import com.oppo.mobad.utils.MobAdUtils;
import com.oppo.mobad.utils.MobAdUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 原生广告控制
 */
public final class NativeAdController
        extends AbstractNativeAd implements AdLoadCallback {

    private Handler handler = new Handler(Looper.getMainLooper()); // 异步回调，所有子线程对象最后回抛至主线程回调

    public NativeAdController(Context context, String placementId,
                              int adCount, INativeAdListener listener) {
        super(context, placementId, adCount, listener);
    }

    public NativeAdController(Context context, String placementId,
                              INativeAdListener listener) {
        super(context, placementId, listener);
    }

    // 将广告数据中的每个条目包装为原生广告数据
    private static List<NativeAdDataImpl> createNativeAdList(NativeAdController controller, AdData adData) {
        List<AdItemData> itemList;
        List<NativeAdDataImpl> nativeAdDataImpls = null;
        if (adData != null && (itemList = adData.getAdItemList()) != null && itemList.size() > 0) {
            nativeAdDataImpls = new ArrayList<NativeAdDataImpl>();
            for (AdItemData itemData : itemList) {
                if (itemData != null) {
                    nativeAdDataImpls.add(new NativeAdDataImpl(controller, itemData));
                }
            }
        }
        return nativeAdDataImpls;
    }

    @Override
    public final void getLastShowTime() {
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

        if (MobAdUtils2.checkReady() && !adReady) {
            adReady = true;
        }
    }

    @Override
    public final void onResult(final int code, final String msg, final AdData adData, Object ... ext1) {
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "")
                + (adData != null ? adData.toString() : StringDecoder.decode("", "")));

        if (!adReady) {
            // 回抛主线程回调
            handler.post(new Runnable() {

                @Override
                public void run() {
                    if (10000 == code && adData != null) {
                        if (System.currentTimeMillis() <= adData.getExpireTime()) {
                            List<NativeAdDataImpl> nativeAdDataImpls = createNativeAdList(NativeAdController.this, adData);
                            Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "")
                                    + (nativeAdDataImpls != null ? nativeAdDataImpls : StringDecoder.decode("", "")));
                            notifySuccess(adData, (List) nativeAdDataImpls); // 本次加载成功
                        } else {
                            Log2.warn(StringDecoder.decode("", ""),
                                    StringDecoder.decode("", ""));
                            notifyFailed(new NativeAdError(10003,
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
                Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                // 向联盟请求数据
                taskRunner.fetchAd(placementId, getTaskEntity(),
                        this, params != null ? params.fetchTimeout : 30000L, false);

                this.saveLastShowTime(curTime); // 设置last_show时间

            } else {
                Log2.info(StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                        + this.getShowInterval() + StringDecoder.decode("", ""));
            }
        }
    }

    @Override
    protected final AppDetail getTaskEntity() {
        return MobAdUtils2.buildTaskRequest(context, placementId, 4);
    }

    @Override
    protected final void onDownloadStart(final AdItemData adItemData, final String pkgName) {
        // 回抛主线程回调
        if (!adReady) {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    Log2.debug(StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") + pkgName);
                    try {
                        // 抛出安装结束回调
                        getRewardListener().onInstallCompleted(pkgName);
                        if (1 == adCount) { // 当当前广告数为1时
                            MaterialData md = adItemData.getMaterialDataList().get(0);
                            boolean isRewardEligible = isIntervalElapsed(pkgName, md.getRewardInterval());
                            if (isRewardEligible) { // 可获得奖赏
                                // 回调onReward
                                getRewardListener().onReward(pkgName);
                                // 保存当前应用的奖励时间
                                MobAdUtils2.storeLongValue(context, pkgName, System.currentTimeMillis());
                            } else {
                                // 回调Reward Failed
                                getRewardListener().onRewardFail(pkgName, 1);
                            }
                        }
                    } catch (Exception e) {
                        Log2.debug(StringDecoder.decode("", ""), "", e);
                    }
                }
            });
        }

    }

    // 判断是否已安装应用
    public final boolean rewardIfInstalled(AdItemData adItemData, MaterialData md) {
        boolean isInstalled = false;
        try {
            if (null != adItemData && null != md && !MobAdUtils.isBlank(md.getPackageName())) {
                isInstalled = MobAdUtils2.isAppAvailable(context, md.getInstallCheckParam(), md.getPackageName());
                MobAdUtils.uploadAdEventWithCoordinates(context, adItemData, md, isInstalled, null);

                // 若已安装应用
                if (isInstalled) {
                    if (2 == adCount) { // 当当前广告数为2时
                        boolean isRewardEligible = isIntervalElapsed(md.getPackageName(), md.getRewardInterval());
                        if (isRewardEligible) { // 可获得奖赏
                            // 回调onReward
                            getRewardListener().onReward(md.getPackageName());
                            // 保存当前应用的奖励时间
                            MobAdUtils2.storeLongValue(context, md.getPackageName(), System.currentTimeMillis());
                        } else {
                            // 回调Reward Failed
                            getRewardListener().onRewardFail(md.getPackageName(), 1);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "")
                + (md != null ? md.getPackageName() : StringDecoder.decode("", ""))
                + StringDecoder.decode("", "") + isInstalled);
        return isInstalled;
    }

    /* 判断给定时间间隔是否满足
     * minutes表示限制时间范围(分钟) */
    public final boolean isIntervalElapsed(String appPkgName, int minutes) {
        boolean isTimeElapsed = false;
        try {
            if (0 == MobAdUtils2.getStoredLong(context, appPkgName)
                    || System.currentTimeMillis() >= (MobAdUtils2.getStoredLong(context, appPkgName) + (minutes * 60L * 1000L))) {
                isTimeElapsed = true;
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "")
                + appPkgName + StringDecoder.decode("", "") + isTimeElapsed);
        return isTimeElapsed;
    }

    @Override
    protected final void onDownloadFinish(AdItemData adItemData, String pkgName) {
    }

    public final boolean isDestroyed() {
        return adReady;
    }

}
