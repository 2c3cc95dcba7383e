/*
 * Builds a splash footer bar once, in the constructor. The bar shows the host app's own icon on
 * the left, with the configured title and description stacked to its right, and the row is centred
 * in a plain RelativeLayout root. Title and description are read from the AdDisplayConfig only at
 * construction, so later changes to the config are not reflected. Callers only read the finished
 * view through getRootView.
 */
package com.oppo.mobad.biz.ui.creative.splash;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.c.display.DisplayUtils;
import com.oppo.mobad.biz.ui.data.AdDisplayConfig;
import com.oppo.mobad.utils.MobAdUtils;

/**
 * 开屏app信息布局管理类
 */
public final class SplashAppInfoBar {
    private Context context;
    private ViewGroup rootView;
    private AdDisplayConfig config;

    public SplashAppInfoBar(Context context, AdDisplayConfig adDisplayConfig) {
        // All views below are created with the application context rather than the context passed
        // in.
        this.context = context.getApplicationContext();
        this.config = adDisplayConfig;
        this.rootView = new RelativeLayout(this.context);
        this.rootView.setBackgroundColor(Color.parseColor(StringDecoder.decode("", "")));
        RelativeLayout relativeLayout = new RelativeLayout(this.context);
        ImageView imageView = new ImageView(this.context);
        // Id 2 is the anchor that the text column is placed right of (rule 1 = RIGHT_OF in
        // layoutParams4).
        imageView.setId(2);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Drawable appIcon = MobAdUtils.getAppIcon(this.context, this.context.getPackageName());
        // With no icon the ImageView stays empty but still reserves its 40dp square, so the text
        // column keeps its position.
        if (appIcon != null) {
            imageView.setImageDrawable(appIcon);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(this.context, 40.0f), DisplayUtils.dpToPx(this.context, 40.0f));
        // Rule 15 is CENTER_VERTICAL within the 55dp row.
        layoutParams.addRule(15);
        relativeLayout.addView(imageView, layoutParams);
        String title = this.config.getTitle();
        String description = this.config.getDescription();
        RelativeLayout relativeLayout2 = new RelativeLayout(this.context);
        TextView textView = new TextView(this.context);
        textView.setText(title);
        // Id 3 lets the description be placed BELOW the title (rule 3 in layoutParams3).
        textView.setId(3);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        // Unit 2 is COMPLEX_UNIT_SP. With maxEms 7 and a single line, a long title is cut with an
        // ellipsis at the end.
        textView.setTextSize(2, 22.0f);
        textView.setMaxEms(7);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setSingleLine();
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-2, -2);
        // Rules 10 and 14 pin the title to the column's top and centre it horizontally.
        layoutParams2.addRule(10);
        layoutParams2.addRule(14);
        relativeLayout2.addView(textView, layoutParams2);
        TextView textView2 = new TextView(this.context);
        textView2.setText(description);
        textView2.setGravity(Gravity.CENTER);
        textView2.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        textView2.setTextSize(2, 13.0f);
        textView2.setMaxEms(11);
        textView2.setEllipsize(TextUtils.TruncateAt.END);
        textView2.setSingleLine();
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(-2, -2);
        // The description sits BELOW the title (rule 3 with anchor 3), is aligned to the column's
        // bottom (12) and is centred horizontally (14).
        layoutParams3.addRule(3, 3);
        layoutParams3.addRule(12);
        layoutParams3.addRule(14);
        relativeLayout2.addView(textView2, layoutParams3);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(-2, -2);
        layoutParams4.addRule(1, 2);
        layoutParams4.leftMargin = DisplayUtils.dpToPx(this.context, 10.0f);
        relativeLayout.addView(relativeLayout2, layoutParams4);
        // Row width wraps its content and its height is fixed at 55dp. Rule 13 centres the row in
        // the root both ways.
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(-2, DisplayUtils.dpToPx(this.context, 55.0f));
        layoutParams5.addRule(13);
        this.rootView.addView(relativeLayout, layoutParams5);
    }

    public final View getRootView() {
        return this.rootView;
    }
}
