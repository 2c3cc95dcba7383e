package com.oppo.mobad.biz.ui.widget.reward;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.mobad.biz.ui.callback.reward.RewardAdListener;
import com.oppo.mobad.biz.ui.click.ClickArea;
import com.oppo.mobad.biz.ui.creative.rewardvideo.RewardVideoCreative2;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;

import java.lang.ref.WeakReference;

public final class RewardWidget extends RewardVideoCreative implements ClickCallback {

    private RewardVideoCreative2 creative;
    private ViewGroup container;

    /**
     * 构造器
     */
    public RewardWidget(WeakReference<Activity> activityRefer, RewardAdListener appContext) {
        super(activityRefer, appContext);

        if (creative == null) {
            creative = new RewardVideoCreative2(activityRef, this);
        }
        if (activityRef.get() != null) {
            container = activityRef.get().getWindow().getDecorView().findViewById(android.R.id.content);
        }
        View view = creative.getView();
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
                creative.destroy();
            }
        } catch (Exception e) {
            Log2.log(StringDecoder.decode("", ""), "", e);
        }
    }

    @Override
    public final void onAdClick(View view, int[] clickAreas, AdItemData adItemData, MaterialFileData materialFileData, long animationTime) {
        appContext.onAdClick(view, clickAreas, adItemData, materialFileData, animationTime);
    }

    @Override
    public final void onAdShow(View view, int[] sortNumber, AdItemData adItemData, MaterialFileData materialFileData, long animationTime) {
        appContext.onAdShow(view, sortNumber, adItemData, materialFileData, animationTime);
    }

    @Override
    public final void onAdShow(View view, AdItemData adItemData, MaterialFileData materialFileData) {
        appContext.onAdShow(view, adItemData, materialFileData);
    }

    @Override
    public final void onAdShow(View view, AdItemData adItemData, MaterialFileData materialFileData, long animationTime) {
        appContext.onAdShow(view, adItemData, materialFileData, animationTime);
    }

    @Override
    public final void onAdClick(View view, AdItemData adItemData, MaterialFileData materialFileData) {
        appContext.onAdClick(view, adItemData, materialFileData);
    }

    @Override
    public final void onAdClick(View view, AdItemData adItemData, MaterialFileData materialFileData, long animationTime) {
        appContext.onAdClick(view, adItemData, materialFileData, animationTime);
    }

    @Override
    public final void onAdClick(View view, int[] clickAreas, AdItemData adItemData, MaterialFileData materialFileData, long animationTime, boolean isSkip) {
        appContext.onAdClick(view, clickAreas, adItemData, materialFileData, animationTime, isSkip);
    }

    @Override
    public final void onAdClick(View view, int[] sortNumber, AdItemData adItemData, MaterialFileData materialFileData, long animationTime, ClickArea interactiveArea) {
        appContext.onAdClick(view, sortNumber, adItemData, materialFileData, animationTime, interactiveArea);
    }

    @Override
    public final void show(AdItemData adItemData, MaterialFileData materialFileData, String dspInfo) {
        Log2.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + (adItemData != null ? adItemData.toString() : StringDecoder.decode("", "")) + StringDecoder.decode("", "") + (materialFileData != null ? materialFileData : StringDecoder.decode("", "")));
        try {
            if (adItemData != null && materialFileData != null) {
                MaterialData materialData = adItemData.getMaterialList().get(0);
                if (materialData != null) {
                    if (materialData.getTemplateId() != 10) {
                        appContext.onError(101, StringDecoder.decode("", ""));
                        return;
                    }
                    creative.show2(adItemData, materialFileData, dspInfo);
                    if (container != null) {
                        container.invalidate();
                    }
                } else {
                    appContext.onError(100, StringDecoder.decode("", ""));
                }
            } else {
                appContext.onError(100, StringDecoder.decode("", ""));
            }
        } catch (Exception e) {
            Log2.log(StringDecoder.decode("", ""), "", e);
        }
    }

    @Override
    public final void onError(int errorCode, String errorMsg) {
        appContext.onError(errorCode, errorMsg);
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
