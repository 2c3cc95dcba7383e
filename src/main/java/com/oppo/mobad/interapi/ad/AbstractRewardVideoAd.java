package com.oppo.mobad.interapi.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.module.ui.webview.core.WebViewPresenter;
import com.oppo.mobad.api.listener.IRewardVideoAdListener;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.biz.ui.listener.AdEventListener2;
import com.oppo.mobad.tasks.DownloadChecker;
import com.oppo.mobad.utils.MobAdUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class AbstractRewardVideoAd extends BaseAdHandler implements AdEventListener2, WebViewPresenter {
    
    private IRewardVideoAdListener rewardListener;
    private static final ReadWriteLock adItemLock = new ReentrantReadWriteLock();
    private static final ReadWriteLock materialLock = new ReentrantReadWriteLock();
    private AdItemData adItem;
    private MaterialFileData materialFile;
    protected int playState = 0;
    protected Handler mainHandler = new Handler(Looper.getMainLooper());
    protected DownloadChecker taskExecutor;

    public AbstractRewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        super(context, posId);
        this.rewardListener = listener;
        taskExecutor = new DownloadChecker(this.context);
    }

    protected final void notifyFailed(final int code, final String msg) {
        try {
            Log2.debug(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(code).append(StringDecoder.decode("", "")).append(msg != null ? msg : StringDecoder.decode("", "")).toString());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Map<String, String> extraMap = new HashMap<String, String>();
                    extraMap.put(StringDecoder.decode("", ""), code + "");
                    MobAdUtils.uploadAdResult(context, "", placementId, StringDecoder.decode("", ""), "", extraMap);
                    getListener().onAdFailed(new StringBuilder(StringDecoder.decode("", "")).append(code).append(StringDecoder.decode("", "")).append(msg == null ? "" : msg).toString());

                }
            });

        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }


    protected final void setAdItem(AdItemData item) {
        try {
            adItemLock.writeLock().lock();
            adItem = item;
        } finally {
            adItemLock.writeLock().unlock();
        }
    }

    protected final void setMaterialFile(MaterialFileData material) {
        try {
            materialLock.writeLock().lock();
            materialFile = material;
        } finally {
            materialLock.writeLock().unlock();
        }
    }

    protected final void notifyVideoError(final int code, final String msg) {
        try {
            Log2.debug(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(code).append(StringDecoder.decode("", "")).append(msg != null ? msg : StringDecoder.decode("", "")).toString());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Map<String, String> extraMap = new HashMap<String, String>();
                    extraMap.put(StringDecoder.decode("", ""), code + "");
                    MobAdUtils.uploadAdResult(context, "", placementId, StringDecoder.decode("", ""), "", extraMap);
                    getListener().onVideoPlayError(new StringBuilder(StringDecoder.decode("", "")).append(code).append(StringDecoder.decode("", "")).append(msg == null ? "" : msg).toString());
                }
            });

        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    protected final void notifyReady(final AdData adData) {
        try {
            Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != adData) {
                        MobAdUtils.uploadAdResult(context, getFirstItemId(adData), placementId, StringDecoder.decode("", ""), getFirstItemName(adData), null);
                        getListener().onAdSuccess();
                    }
                }
            });

        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    protected final IRewardVideoAdListener getListener() {
        if (null != rewardListener) {
            return rewardListener;
        }
        return IRewardVideoAdListener.NONE;
    }

    protected final AdItemData getAdItem() {
        try {
            adItemLock.readLock().lock();
            return adItem;
        } finally {
            adItemLock.readLock().unlock();
        }
    }

    protected final MaterialFileData getMaterialFile() {
        try {
            materialLock.readLock().lock();
            return materialFile;
        } finally {
            materialLock.readLock().unlock();
        }
    }

}
