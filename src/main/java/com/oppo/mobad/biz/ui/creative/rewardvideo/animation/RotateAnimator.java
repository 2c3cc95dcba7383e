/*
 * Drives an endless animation of one float property of the given view, whose name comes from
 * StringDecoder, from 0 to 360; start and cancel pass straight through to the underlying
 * ObjectAnimator.
 */
package com.oppo.mobad.biz.ui.creative.rewardvideo.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;

public final class RotateAnimator extends AnimationBase {
    /* 动画 */
    private ObjectAnimator animator;

    public RotateAnimator(View view) {
        super(view);
        try {
            // If building the animator throws, the error is logged and animator stays null; start
            // and cancel then catch the resulting NullPointerException and only log it.
            animator = ObjectAnimator.ofFloat(targetView, StringDecoder.decode("", ""), 0, 360);
            // One 0-to-360 sweep per 1000 ms, restarting from 0 each time and repeating until
            // cancel is called.
            animator.setDuration(1000);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setRepeatCount(ValueAnimator.INFINITE);
        } catch (Exception e) {
            Log2.log(StringDecoder.decode("", ""), "", e);
        }
    }


    @Override
    public void start() {
        try {
            animator.start();
        } catch (Exception e) {
            Log2.log(StringDecoder.decode("", ""), "", e);
        }
    }

    @Override
    public void cancel() {
        try {
            animator.cancel();
        } catch (Exception e) {
            Log2.log(StringDecoder.decode("", ""), "", e);
        }
    }
}
