/*
 * Renders a full-screen icon-and-text splash ad on top of the base splash class. initViews builds
 * a fixed view tree once, bindAd fills it from the first material of an ad, and release frees the
 * bitmaps and listeners. The content layout holds a stretched background image, a centred column
 * (framed rounded icon, bold title, description) and a hidden action button near the bottom that
 * bindAd reveals. initViews must run before bindAd, because bindAd writes into the views that
 * initViews creates.
 */
package com.oppo.mobad.biz.ui.creative.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.app.util.AppUtils;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.an.image.BitmapLoader;
import com.oppo.cmn.an.c.display.DisplayUtils;
import com.oppo.cmn.module.ui.cmn.BlurUtils;
import com.oppo.cmn.module.ui.cmn.CmnTextView;
import com.oppo.mobad.biz.ui.click.ClickArea;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.biz.ui.widget.round.RoundedFrame;
import com.oppo.mobad.biz.ui.widget.splash.AdInteractionListener;

import java.util.List;

/**
 * 全屏图文开屏广告
 */
public final class SplashIconTextCreative extends SplashAdBase {
    /**
     * These three bitmaps are owned here: the downloaded icon, the default background and the
     * blurred icon copy. Each one is recycled and nulled in release.
     */
    private Bitmap iconBitmap;
    private Bitmap backgroundBitmap;
    private Bitmap blurredBitmap;
    private ImageView backgroundView;
    private RoundedFrame iconView;
    private TextView titleView;
    private TextView descView;
    private CmnTextView actionButton;

    public SplashIconTextCreative(Context context, AdInteractionListener adInteractionListener, View view) {
        super(context, adInteractionListener, view);
    }

    @Override
    public final void initViews() {
        addBottomBar();
        this.contentLayout = new RelativeLayout(this.context2);
        this.backgroundView = new ImageView(this.context2);
        this.backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The default background bitmap is kept in a field so that release can recycle it.
        this.backgroundBitmap = BitmapLoader.loadBitmap(this.context2, StringDecoder.decode("", ""));
        this.backgroundView.setImageBitmap(this.backgroundBitmap);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        this.contentLayout.addView(this.backgroundView, layoutParams);
        RelativeLayout relativeLayout = new RelativeLayout(this.context2);
        relativeLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout relativeLayout2 = new RelativeLayout(this.context2);
        // Id 2 is the anchor that the title is placed BELOW (rule 3 in layoutParams4).
        relativeLayout2.setId(2);
        // Padding of 12dp on each side and 8 + 16dp top and bottom leaves exactly 85dp inside the
        // 109dp frame (109 − 24 = 85 both ways), matching the icon size.
        relativeLayout2.setPadding(DisplayUtils.dpToPx(this.context2, 12.0f), DisplayUtils.dpToPx(this.context2, 8.0f), DisplayUtils.dpToPx(this.context2, 12.0f), DisplayUtils.dpToPx(this.context2, 16.0f));
        AppUtils.setBackground(relativeLayout2, BitmapLoader.loadDrawable(this.context2, StringDecoder.decode("", "")));
        this.iconView = new RoundedFrame(this.context2, 33.0f);
        this.iconView.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(this.context2, 85.0f), DisplayUtils.dpToPx(this.context2, 85.0f));
        relativeLayout2.addView(this.iconView, layoutParams2);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(this.context2, 109.0f), DisplayUtils.dpToPx(this.context2, 109.0f));
        layoutParams3.addRule(14);
        relativeLayout.addView(relativeLayout2, layoutParams3);
        this.titleView = new TextView(this.context2);
        this.titleView.setId(3);
        this.titleView.setGravity(Gravity.CENTER);
        this.titleView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        this.titleView.setTextSize(2, 22.0f);
        // Style 1 is Typeface.BOLD. With maxEms 9 and a single line, a long title ends in an
        // ellipsis.
        this.titleView.setTypeface(Typeface.defaultFromStyle(1));
        this.titleView.setMaxEms(9);
        this.titleView.setEllipsize(TextUtils.TruncateAt.END);
        this.titleView.setSingleLine();
        Drawable loadDrawable = BitmapLoader.loadDrawable(this.context2, StringDecoder.decode("", ""));
        // Each side decoration is half as wide as it is tall, sized from the 22sp title text. If
        // 22sp is 66px, the bounds are 33 × 66px and the padding set below is also 33px.
        loadDrawable.setBounds(0, 0, DisplayUtils.spToPx(this.context2, 22.0f) / 2, DisplayUtils.spToPx(this.context2, 22.0f));
        Drawable loadDrawable2 = BitmapLoader.loadDrawable(this.context2, StringDecoder.decode("", ""));
        loadDrawable2.setBounds(0, 0, DisplayUtils.spToPx(this.context2, 22.0f) / 2, DisplayUtils.spToPx(this.context2, 22.0f));
        // The decorations go left and right of the title, with top and bottom null.
        // setCompoundDrawables uses the bounds set above as they are.
        this.titleView.setCompoundDrawables(loadDrawable, null, loadDrawable2, null);
        this.titleView.setCompoundDrawablePadding(DisplayUtils.spToPx(this.context2, 22.0f) / 2);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(-2, -2);
        // The title sits BELOW the icon frame (id 2), centred, with a 12dp gap.
        layoutParams4.addRule(3, 2);
        layoutParams4.addRule(14);
        layoutParams4.topMargin = DisplayUtils.dpToPx(this.context2, 12.0f);
        relativeLayout.addView(this.titleView, layoutParams4);
        this.descView = new TextView(this.context2);
        this.descView.setGravity(Gravity.CENTER);
        this.descView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        this.descView.setTextSize(2, 15.0f);
        this.descView.setMaxEms(13);
        this.descView.setEllipsize(TextUtils.TruncateAt.END);
        this.descView.setSingleLine();
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(-2, -2);
        // The description sits BELOW the title (id 3), centred, with a 10dp gap.
        layoutParams5.addRule(3, 3);
        layoutParams5.addRule(14);
        layoutParams5.topMargin = DisplayUtils.dpToPx(this.context2, 10.0f);
        relativeLayout.addView(this.descView, layoutParams5);
        RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(-2, -2);
        layoutParams6.addRule(14);
        // The column's top offset comes from the base class's density checks: 202dp when
        // isDensityExact or isDensityAtLeast is true, otherwise 182dp when isDensityOneOf is true,
        // and otherwise 144dp.
        layoutParams6.topMargin = DisplayUtils.dpToPx(this.context2, isDensityExact() ? 202 : isDensityAtLeast() ? 202 : isDensityOneOf() ? 182 : 144);
        this.contentLayout.addView(relativeLayout, layoutParams6);
        // The button stays GONE until bindAd sets its label and shows it. It is 176 × 38dp,
        // centred horizontally, with its bottom 40dp above the content's bottom.
        this.actionButton = new CmnTextView(this.context2, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        this.actionButton.setGravity(Gravity.CENTER);
        this.actionButton.setTextColor(Color.WHITE);
        this.actionButton.setTextSize(2, 20.0f);
        this.actionButton.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(this.context2, 176.0f), DisplayUtils.dpToPx(this.context2, 38.0f));
        layoutParams7.addRule(14);
        layoutParams7.addRule(12);
        layoutParams7.bottomMargin = DisplayUtils.dpToPx(this.context2, 40.0f);
        this.contentLayout.addView(this.actionButton, layoutParams7);
        RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(-1, -1);
        layoutParams8.addRule(2, 1);
        // Rule 2 is ABOVE, so contentLayout fills the root only over the view with id 1.
        this.rootLayout.addView(this.contentLayout, layoutParams8);
    }

    @Override
    public final void onShown() {
    }

    @Override
    public final void release() {
        try {
            // Every pending callback on the handler is dropped first, so none of them runs after
            // release.
            this.handler.removeCallbacksAndMessages(null);
            // Each bitmap is checked for null and isRecycled and nulled after recycling, so a
            // second call skips it.
            if (this.iconBitmap != null && !this.iconBitmap.isRecycled()) {
                this.iconBitmap.recycle();
                this.iconBitmap = null;
                Log2.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
            if (this.backgroundBitmap != null && !this.backgroundBitmap.isRecycled()) {
                this.backgroundBitmap.recycle();
                this.backgroundBitmap = null;
                Log2.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
            if (this.blurredBitmap != null && !this.blurredBitmap.isRecycled()) {
                this.blurredBitmap.recycle();
                this.blurredBitmap = null;
                Log2.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
            // After the bitmaps, the title and description texts are reset and clearListeners runs
            // on both views that bindAd gave click listeners.
            setTextOrEmpty(this.titleView, "");
            setTextOrEmpty(this.descView, "");
            clearListeners(this.contentLayout);
            clearListeners(this.actionButton);
        } catch (Exception e) {
            Log2.d(StringDecoder.decode("", ""), "");
        }
    }

    /**
     * Fills the views from the first material, so getMaterials must return a non-empty list. A
     * null ad or a null first material returns before any view is touched.
     */
    public final void bindAd(AdItemData adItemData) {
        MaterialFileData materialFileData;
        if (adItemData == null) {
            return;
        }
        MaterialData materialData = adItemData.getMaterials().get(0);
        if (materialData == null) {
            return;
        }
        layoutContent(adItemData);
        // Clicks on the whole content area report as IMAGE, and clicks on the action button report
        // as BUTTON.
        bindClickAreaListener(this.contentLayout, adItemData, ClickArea.IMAGE);
        bindClickAreaListener(this.actionButton, adItemData, ClickArea.BUTTON);
        if (adItemData != null) {
            // The button's label comes from getTypeLabel for this ad, and the button becomes
            // visible only here.
            this.actionButton.setText(getTypeLabel(adItemData));
            this.actionButton.setVisibility(View.VISIBLE);
        }
        List<MaterialFileData> iconFiles = materialData.getIconFiles();
        // Only the first icon file is used. With no usable icon, the icon view and background stay
        // as initViews left them and no blur is made.
        if (iconFiles != null && iconFiles.size() > 0 && (materialFileData = iconFiles.get(0)) != null) {
            // The icon is loaded at the 85dp icon size, for example a 255px square at a density of
            // 3.
            this.iconBitmap = AppUtils.loadBitmap(materialFileData.getUrl(), DisplayUtils.dpToPx(this.context2, 85.0f), DisplayUtils.dpToPx(this.context2, 85.0f));
            if (this.iconBitmap != null) {
                // A blurred copy of the icon becomes backgroundView's background drawable. Both
                // bitmaps stay in fields so release can recycle them.
                this.blurredBitmap = BlurUtils.blur(this.context2, this.iconBitmap);
                AppUtils.setBackground(this.backgroundView, new BitmapDrawable(this.blurredBitmap));
                this.iconView.setImageBitmap(this.iconBitmap);
            }
        }
        // The countdown text is added before the countdown starts. onAdShow fires last, with the
        // whole root layout, after the title and description are set.
        addCountdownText(adItemData);
        startCountdown(adItemData);
        setTextOrEmpty(this.titleView, materialData.getTitle());
        setTextOrEmpty(this.descView, materialData.getDescription());
        if (this.listener != null) {
            this.listener.onAdShow(this.rootLayout, adItemData);
        }
    }
}
