package com.oppo.mobad.biz.ui.creative.rewardvideo.animation;

import android.view.View;

/** An animation of one view, started and cancelled by its owner. */
public abstract class AnimationBase {
    protected View targetView;

    public AnimationBase(View targetView) {
        this.targetView = targetView;
    }

    public abstract void start();

    public abstract void cancel();
}
