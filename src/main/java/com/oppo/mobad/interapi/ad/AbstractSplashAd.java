package com.oppo.mobad.interapi.ad;

import android.app.Activity;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.mobad.api.listener.ISplashAdListener;
import com.oppo.mobad.api.params.SplashAdParams;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.biz.ui.data.AdDisplayConfig;
import com.oppo.mobad.biz.ui.widget.splash.AdInteractionListener;
import com.oppo.mobad.biz.ui.widget.splash.SplashAdController;
import com.oppo.mobad.tasks.DownloadChecker;
import com.oppo.mobad.utils.MobAdUtils;
import com.oppo.mobad.utils.MobAdUtils2;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 开屏接口实现抽象类
 *
 */
public abstract class AbstractSplashAd extends BaseAdHandler implements AdInteractionListener {
    protected SplashAdController splashPresenter;
    protected DownloadChecker taskExecutor;
    protected WeakReference<Activity> activityRef;
    protected SplashAdParams adParams;
    private ISplashAdListener splashListener;

    public AbstractSplashAd(Activity activity, String posId, ISplashAdListener adListener, SplashAdParams params) {
        super(activity, posId);
        this.activityRef = new WeakReference<Activity>(activity);
        this.splashListener = adListener;
        this.adParams = params;
        Log2.debug(StringDecoder.decode("", ""),new StringBuilder(StringDecoder.decode("", "")).append(adParams.toString()).toString());
        AdDisplayConfig config = new AdDisplayConfig();
        String title = adParams.title;
        if (MobAdUtils.isBlank(adParams.title)) {
            title = MobAdUtils2.extractProperty(context, context.getPackageName());
        }
        String desc = adParams.desc;
        if (MobAdUtils.isBlank(adParams.desc)) {
            desc = StringDecoder.decode("", "");
        }
        Log2.debug(StringDecoder.decode("", ""),new StringBuilder(StringDecoder.decode("", "")).append(title).append(StringDecoder.decode("", "")).append(desc).toString());
        config.setTitle(title);
        config.setDesc(desc);
        config.setBottomArea(adParams.bottomArea);
        this.splashPresenter = new SplashAdController(activityRef, config, this);
        this.taskExecutor = new DownloadChecker(context);
    }

    protected final void notifyFailed(int code, String msg) {
        try {
            Log2.debug(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(code).append(StringDecoder.decode("", "")).append(msg != null ? msg : StringDecoder.decode("", "")).toString());
            Map<String, String> extraMap = new HashMap<String, String>();
            extraMap.put(StringDecoder.decode("", ""), code + "");
            MobAdUtils.uploadAdResult(context, "", placementId, StringDecoder.decode("", ""), "", extraMap);
            getListener().onAdFailed(new StringBuilder(StringDecoder.decode("", "")).append(code).append(StringDecoder.decode("", "")).append(msg == null ? "" : msg).toString());
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    protected final ISplashAdListener getListener() {
        if (null != splashListener) {
            return splashListener;
        }
        return ISplashAdListener.NONE;
    }

    protected final void notifyReady(AdData adData) {
        try {
            Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            if (null != adData) {
                MobAdUtils.uploadAdResult(context, getFirstItemId(adData), placementId, StringDecoder.decode("", ""), getFirstItemName(adData), null);
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }


}
