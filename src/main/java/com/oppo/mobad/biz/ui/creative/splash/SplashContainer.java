/*
 * Creates a full-screen RelativeLayout (match_parent both ways) with a solid background and
 * attaches the caller's bottom view to it. The bottom view gets a height equal to a 16:9 band
 * derived from the screen width, and it is given id 1 before it is added. getContainer returns the
 * assembled layout.
 */
package com.oppo.mobad.biz.ui.creative.splash;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.c.display.DisplayUtils;

/**
 * 开屏整体容器上的元素的布局管理类
 */
public final class SplashContainer {
    private Context context;
    private RelativeLayout container;
    private View bottomView;

    public SplashContainer(Context context, View view) {
        this.context = context.getApplicationContext();
        this.bottomView = view;
        this.container = new RelativeLayout(this.context);
        this.container.setBackgroundColor(Color.parseColor(StringDecoder.decode("RA4CABQTFQ==", "ghdfrusk*8")));
        this.container.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        RelativeLayout relativeLayout = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        // Rule 12 is ALIGN_PARENT_BOTTOM. This empty inner layout fills the whole container.
        layoutParams.addRule(12,  1);
        this.container.addView(relativeLayout, layoutParams);
        this.bottomView.setId(1);
        Context appContext = this.context;
        // 高度为屏幕宽度的 9/16，取不到时用 504
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, appContext != null ? (int) ((DisplayUtils.getScreenWidth(appContext) * 0.5625f) + 0.5f) : 504);
        layoutParams2.addRule(12);
        layoutParams2.addRule(3, 1);
        this.container.addView(this.bottomView, layoutParams2);
    }

    public final RelativeLayout getContainer() {
        return this.container;
    }
}
