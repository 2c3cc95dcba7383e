/*
 * Builds an interstitial card with a header drawable, a 60 dp rounded icon, and a bold title and
 * description on a background panel, all inside bottomLayout, which is centred in coverLayout.
 * initViews builds the view tree once. bindData then fills the icon bitmap and both texts from the
 * first material. release recycles the icon bitmap and clears the texts and listeners. The icon
 * bitmap is held in a field that bindData and release share.
 */
package com.oppo.mobad.biz.ui.creative.interstitial;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.app.util.AppUtils;
import com.oppo.cmn.an.c.display.DisplayUtils;
import com.oppo.cmn.an.image.BitmapLoader;
import com.oppo.cmn.an.log.Log2;
import com.oppo.mobad.biz.ui.click.ClickArea;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.biz.ui.widget.interstitial.InterstitialClickListener;
import com.oppo.mobad.biz.ui.widget.interstitial.RoundedCornerDrawable;
import com.oppo.mobad.biz.ui.widget.round.RoundedFrame;

import java.util.List;

public final class InterstitialTextImageCreative extends InterstitialImageCreative {
    private Bitmap bitmap = null;
    private RoundedFrame iconImage;
    private TextView titleView;
    private TextView descView;

    public InterstitialTextImageCreative(Activity activity, InterstitialClickListener interAdClickListener) {
        super(activity, interAdClickListener);
    }

    @Override
    public final void initViews() {
        RelativeLayout relativeLayout = this.bottomLayout;
        RoundedCornerDrawable roundedCornerDrawable = new RoundedCornerDrawable(activity);
        roundedCornerDrawable.setImageDrawable(BitmapLoader.loadDrawable(activity, StringDecoder.decode("", "")));
        // The header is 240 x 95 dp and pinned to the top of bottomLayout (rule 10).
        android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(DisplayUtils.dpToPx(activity, 240.0f), DisplayUtils.dpToPx(activity, 95.0f));
        layoutParams.addRule(10);
        relativeLayout.addView(roundedCornerDrawable, layoutParams);
        RelativeLayout relativeLayout2 = this.bottomLayout;
        this.iconImage = new RoundedFrame(activity, 20.0f);
        // The icon is 60 x 60 dp, matching the size bindData decodes it to. It is centred
        // horizontally (rule 14) at the top (rule 10), 19 dp down.
        android.widget.RelativeLayout.LayoutParams layoutParams2 = new android.widget.RelativeLayout.LayoutParams(DisplayUtils.dpToPx(activity, 60.0f), DisplayUtils.dpToPx(activity, 60.0f));
        layoutParams2.addRule(14);
        layoutParams2.addRule(10);
        layoutParams2.topMargin = DisplayUtils.dpToPx(activity, 19.0f);
        relativeLayout2.addView(this.iconImage, layoutParams2);
        addTitleLabel(this.bottomLayout);
        RelativeLayout relativeLayout3 = this.bottomLayout;
        // This panel holds the title and description and carries its own background drawable.
        RelativeLayout relativeLayout4 = new RelativeLayout(activity);
        AppUtils.setBackground(relativeLayout4, BitmapLoader.loadDrawable(activity, StringDecoder.decode("", "")));
        this.titleView = new TextView(activity);
        this.titleView.setGravity(Gravity.CENTER);
        this.titleView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        // Unit 2 is sp and style 1 is bold. With a maximum of 9 ems and a single line, long titles
        // end in an ellipsis.
        this.titleView.setTextSize(2, 17.0f);
        this.titleView.setTypeface(Typeface.defaultFromStyle(1));
        this.titleView.setMaxEms(9);
        this.titleView.setEllipsize(TextUtils.TruncateAt.END);
        this.titleView.setSingleLine();
        android.widget.RelativeLayout.LayoutParams layoutParams3 = new android.widget.RelativeLayout.LayoutParams(-2, -2);
        layoutParams3.addRule(14);
        layoutParams3.addRule(10);
        // The title hangs 39 dp below the panel top, centred horizontally.
        layoutParams3.topMargin = DisplayUtils.dpToPx(activity, 39.0f);
        relativeLayout4.addView(this.titleView, layoutParams3);
        this.descView = new TextView(activity);
        this.descView.setGravity(Gravity.CENTER);
        this.descView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        this.descView.setTextSize(2, 14.0f);
        // The description is 14 sp, at most 13 ems, on a single line ending in an ellipsis.
        this.descView.setMaxEms(13);
        this.descView.setEllipsize(TextUtils.TruncateAt.END);
        this.descView.setSingleLine();
        android.widget.RelativeLayout.LayoutParams layoutParams4 = new android.widget.RelativeLayout.LayoutParams(-2, -2);
        // Rule 12 aligns the description to the panel bottom, 35 dp up, so the title and
        // description are anchored to opposite edges of the 120 dp panel.
        layoutParams4.addRule(12);
        layoutParams4.addRule(14);
        layoutParams4.bottomMargin = DisplayUtils.dpToPx(activity, 35.0f);
        relativeLayout4.addView(this.descView, layoutParams4);
        android.widget.RelativeLayout.LayoutParams layoutParams5 = new android.widget.RelativeLayout.LayoutParams(DisplayUtils.dpToPx(activity, 240.0f), DisplayUtils.dpToPx(activity, 120.0f));
        // Rule 2 is ABOVE, so the 240 x 120 dp panel sits above the sibling with id 3 in
        // bottomLayout.
        layoutParams5.addRule(2, 3);
        relativeLayout3.addView(relativeLayout4, layoutParams5);
        android.widget.RelativeLayout.LayoutParams layoutParams6 = new android.widget.RelativeLayout.LayoutParams(DisplayUtils.dpToPx(activity, 240.0f), DisplayUtils.dpToPx(activity, 234.0f));
        // bottomLayout is 240 x 234 dp and centred in coverLayout (rule 13).
        layoutParams6.addRule(13);
        this.coverLayout.addView(this.bottomLayout, layoutParams6);
    }

    @Override
    public final void release() {
        // An exception aborts the remaining steps and is only logged.
        try {
            this.labelView.setText(null);
            removeAdView((ViewGroup) this.bottomLayout);
            // The bitmap is recycled only if it is live and is then nulled, so repeated release
            // calls do not recycle it twice.
            if (!(this.bitmap == null || this.bitmap.isRecycled())) {
                this.bitmap.recycle();
                this.bitmap = null;
                Log2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
            clearListeners(this.bottomLayout);
            clearListeners(this.titleLabel);
            // The title and description are blanked so no text from the bound ad remains after
            // release.
            setTextOrEmpty(this.titleView, "");
            setTextOrEmpty(this.descView, "");
        } catch (Exception e) {
            Log2.log(StringDecoder.decode("", ""), "");
        }
    }

    @Override
    public final void onShown() {
    }

    public final void bindData(AdItemData aAdItem) {
        if (aAdItem != null) {
            // This requires a non-empty materials list, and only the first material is read.
            MaterialData materialData = aAdItem.getMaterials().get(0);
            if (materialData != null) {
                addAdView(aAdItem, this.bottomLayout);
                addCoverImage(true, aAdItem.getPosition());
                bindText(aAdItem);
                bindClickArea(this.bottomLayout, aAdItem, ClickArea.CONTENT);
                bindClickArea(this.titleLabel, aAdItem, ClickArea.BUTTON);
                updateIcon(aAdItem.getPosition(), aAdItem);
                // Only the first icon is loaded into this layout, and the material's images are
                // not used.
                List icons = materialData.getIcons();
                if (!(icons == null || icons.size() <= 0 || icons.get(0) == null)) {
                    // The icon is decoded at 60 x 60 dp, the iconImage size set in initViews.
                    this.bitmap = AppUtils.loadBitmap(((MaterialFileData) icons.get(0)).getFilePath(), DisplayUtils.dpToPx(this.activity, 60.0f), DisplayUtils.dpToPx(this.activity, 60.0f));
                    if (this.bitmap != null) {
                        this.iconImage.setImageBitmap(this.bitmap);
                    }
                }
                // The texts are set even when no icon could be loaded, and blank values are shown
                // as empty strings.
                setTextOrEmpty(this.titleView, materialData.getTitle());
                setTextOrEmpty(this.descView, materialData.getDesc());
            }
        }
    }
}
