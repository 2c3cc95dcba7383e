package com.oppo.mobad.biz.ui.widget.reward;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.mobad.biz.ui.listener.AdEventListener2;
import com.oppo.mobad.biz.ui.click.ClickArea;
import com.oppo.mobad.biz.ui.creative.rewardvideo.RewardVideoCreative2;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;

import java.lang.ref.WeakReference;

public final class RewardWidget extends RewardVideoCreative implements AdEventListener2 {

    private RewardVideoCreative2 creative;
    private ViewGroup container;

    /**
     * 构造器
     */
    public RewardWidget(WeakReference<Activity> activityRefer, AdEventListener2 appContext) {
        super(activityRefer, appContext);

        if (creative == null) {
            creative = new RewardVideoCreative2(activityRef, this);
        }
        if (activityRef.get() != null) {
            container = activityRef.get().getWindow().getDecorView().findViewById(android.R.id.content);
        }
        View view = creative.getRootLayout();
        if (container != null) {
            container.addView(view);
        }
    }

    @Override
    public final void destroy() {
        Log2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        try {
            if (container != null && container.getChildCount() > 0) {
                container.removeAllViews();
            }
            if (creative != null) {
                creative.selectTipBarView();
            }
        } catch (Exception e) {
            Log2.log(StringDecoder.decode("", ""), "", e);
        }
    }

    @Override
    public final void onLaunchApp(View view, int[] clickAreas, AdItemData adItemData, MaterialFileData materialFileData, long animationTime) {
        appContext.onLaunchApp(view, clickAreas, adItemData, materialFileData, animationTime);
    }

    @Override
    public final void onVideoClose(View view, int[] sortNumber, AdItemData adItemData, MaterialFileData materialFileData, long animationTime) {
        appContext.onVideoClose(view, sortNumber, adItemData, materialFileData, animationTime);
    }

    @Override
    public final void onVideoPlayStart(View view, AdItemData adItemData, MaterialFileData materialFileData) {
        appContext.onVideoPlayStart(view, adItemData, materialFileData);
    }

    @Override
    public final void onVideoPlayProcess(View view, AdItemData adItemData, MaterialFileData materialFileData, long animationTime) {
        appContext.onVideoPlayProcess(view, adItemData, materialFileData, animationTime);
    }

    @Override
    public final void onVideoPlayComplete(View view, AdItemData adItemData, MaterialFileData materialFileData) {
        appContext.onVideoPlayComplete(view, adItemData, materialFileData);
    }

    @Override
    public final void onVideoPlayPause(View view, AdItemData adItemData, MaterialFileData materialFileData, long animationTime) {
        appContext.onVideoPlayPause(view, adItemData, materialFileData, animationTime);
    }

    @Override
    public final void onVolumeSwitchClick(View view, int[] clickAreas, AdItemData adItemData, MaterialFileData materialFileData, long animationTime, boolean isSkip) {
        appContext.onVolumeSwitchClick(view, clickAreas, adItemData, materialFileData, animationTime, isSkip);
    }

    @Override
    public final void onVideoClick(View view, int[] sortNumber, AdItemData adItemData, MaterialFileData materialFileData, long animationTime, ClickArea interactiveArea) {
        appContext.onVideoClick(view, sortNumber, adItemData, materialFileData, animationTime, interactiveArea);
    }

    @Override
    public final void show(AdItemData adItemData, MaterialFileData materialFileData, String dspInfo) {
        Log2.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + (adItemData != null ? adItemData.toString() : StringDecoder.decode("", "")) + StringDecoder.decode("", "") + (materialFileData != null ? materialFileData : StringDecoder.decode("", "")));
        try {
            if (adItemData != null && materialFileData != null) {
                MaterialData materialData = adItemData.getMaterialList().get(0);
                if (materialData != null) {
                    if (materialData.getCreativeType() != 10) {
                        appContext.onVideoPlayError(101, StringDecoder.decode("", ""));
                        return;
                    }
                    creative.show(adItemData, materialFileData, dspInfo);
                    if (container != null) {
                        container.invalidate();
                    }
                } else {
                    appContext.onVideoPlayError(100, StringDecoder.decode("", ""));
                }
            } else {
                appContext.onVideoPlayError(100, StringDecoder.decode("", ""));
            }
        } catch (Exception e) {
            Log2.log(StringDecoder.decode("", ""), "", e);
            appContext.onVideoPlayError(100, StringDecoder.decode("", ""));
        }
    }

    @Override
    public final void onVideoPlayError(int errorCode, String errorMsg) {
        appContext.onVideoPlayError(errorCode, errorMsg);
    }

    @Override
    public final void onLandingPageOpen() {
        appContext.onLandingPageOpen();
    }

    @Override
    public final void onLandingPageClose() {
        appContext.onLandingPageClose();
    }

    @Override
    public final void hasValidMaterial() {
        Log2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        if (creative != null) {
            creative.hasValidMaterial();
        }
    }

    @Override
    public final void setSoundOn(boolean soundOn) {
        if (creative != null) {
            creative.setSoundOn(soundOn);
        }
    }

    @Override
    public final void onMaterialMatched(String realEcpm) {
        if (creative != null) {
            creative.onMaterialMatched(realEcpm);
        }
    }

    @Override
    public final void isTimeElapsed() {
        Log2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        if (creative != null) {
            creative.isTimeElapsed();
        }
    }

    @Override
    public final void refresh() {
        Log2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        if (creative != null) {
            creative.refresh();
        }
    }

}
