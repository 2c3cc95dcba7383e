/*
 * Content of the reward video's loading dialog. The constructor makes a RelativeLayout container,
 * lets the subclass fill it, then ties a rotate animation to closeButton. onShow starts that
 * animation and onDismiss cancels it.
 */
package com.oppo.mobad.biz.ui.creative.rewardvideo.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.oppo.mobad.biz.ui.creative.rewardvideo.animation.AnimationBase;
import com.oppo.mobad.biz.ui.creative.rewardvideo.animation.RotateAnimator;

/** Content of the reward video's loading dialog: a container whose image spins while the dialog shows. */
public abstract class DialogBase {
    protected Context context;
    protected RelativeLayout container;
    protected ImageView closeButton;
    private final AnimationBase animation;

    public DialogBase(Context context) {
        this.context = context;
        this.container = new RelativeLayout(context);
        // Runs before the animator is built and must set closeButton, because RotateAnimator takes
        // the field's value right after. It runs inside this constructor, so a subclass's own
        // field initialisers have not run yet.
        setupViews();
        this.animation = new RotateAnimator(closeButton);
    }

    protected abstract void setupViews();

    public final View getView() {
        return container;
    }

    public final void onShow() {
        animation.start();
    }

    public final void onDismiss() {
        animation.cancel();
    }
}
