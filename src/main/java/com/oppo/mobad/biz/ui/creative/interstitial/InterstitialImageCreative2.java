/*
 * Builds an interstitial creative that shows one image with a title label under it, and frees that
 * image on release. initViews places a rounded image view at the top of bottomLayout and centres
 * bottomLayout in coverLayout. bindData must run after initViews, because it fills adImage, which
 * initViews creates. The decoded bitmap is kept in a field so release can recycle it.
 */
package com.oppo.mobad.biz.ui.creative.interstitial;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.c.display.DisplayUtils;
import com.oppo.cmn.an.log.Log2;
import com.oppo.mobad.biz.ui.click.ClickArea;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.app.util.AppUtils;
import com.oppo.mobad.biz.ui.widget.interstitial.InterstitialClickListener;
import com.oppo.mobad.biz.ui.widget.interstitial.RoundedCornerDrawable;

import java.util.List;

public final class InterstitialImageCreative2 extends InterstitialImageCreative {
    private Bitmap bitmap = null;
    private RoundedCornerDrawable adImage;

    public InterstitialImageCreative2(Activity activity, InterstitialClickListener interAdClickListener) {
        super(activity, interAdClickListener);
    }

    @Override
    public final void initViews() {
        RelativeLayout relativeLayout = this.bottomLayout;
        this.adImage = new RoundedCornerDrawable(this.activity);
        this.adImage.setId(2);
        // The image is 240 x 200 dp, the same size bindData decodes the bitmap to, and is pinned
        // to the top of bottomLayout (rule 10 is ALIGN_PARENT_TOP).
        android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(DisplayUtils.dpToPx(this.activity, 240.0f), DisplayUtils.dpToPx(this.activity, 200.0f));
        layoutParams.addRule(10);
        relativeLayout.addView(this.adImage, layoutParams);
        addTitleLabel(this.bottomLayout);
        // bottomLayout is 240 x 234 dp and centred in coverLayout (rule 13 is CENTER_IN_PARENT),
        // which leaves 34 dp under the 200 dp image.
        android.widget.RelativeLayout.LayoutParams layoutParams2 = new android.widget.RelativeLayout.LayoutParams(DisplayUtils.dpToPx(this.activity, 240.0f), DisplayUtils.dpToPx(this.activity, 234.0f));
        layoutParams2.addRule(13);
        this.coverLayout.addView(this.bottomLayout, layoutParams2);
    }

    @Override
    public final void release() {
        // Any exception stops the remaining steps and is only logged, so release never throws.
        try {
            this.labelView.setText(null);
            removeAdView((ViewGroup) this.bottomLayout);
            // Only a live bitmap is recycled, and the field is then nulled, so a second release
            // skips this block.
            if (!(this.bitmap == null || this.bitmap.isRecycled())) {
                this.bitmap.recycle();
                this.bitmap = null;
                Log2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
            clearListeners(this.bottomLayout);
            clearListeners(this.titleLabel);
        } catch (Exception e) {
            Log2.log(StringDecoder.decode("", ""), "");
        }
    }

    @Override
    public final void onShown() {
    }

    public final void bindData(AdItemData aAdItem) {
        if (aAdItem != null) {
            // This requires a non-empty materials list, and only the first material is used.
            MaterialData materialData = aAdItem.getMaterials().get(0);
            if (materialData != null) {
                addAdView(aAdItem, this.bottomLayout);
                addCoverImage(false, aAdItem.getPosition());
                bindText(aAdItem);
                // The whole bottom layout reports CONTENT clicks, while the title label reports
                // BUTTON clicks.
                bindClickArea(this.bottomLayout, aAdItem, ClickArea.CONTENT);
                bindClickArea(this.titleLabel, aAdItem, ClickArea.BUTTON);
                updateIcon(aAdItem.getPosition(), aAdItem);
                List images = materialData.getImages();
                // Image loading is skipped when there is no first image, but the text, clicks and
                // icon bound above stay in place.
                if (images != null && images.size() > 0 && images.get(0) != null) {
                    // The bitmap is decoded against the 240 x 200 dp size of adImage from
                    // initViews, and a null result leaves the view empty.
                    this.bitmap = AppUtils.loadBitmap(((MaterialFileData) images.get(0)).getFilePath(), DisplayUtils.dpToPx(this.activity, 240.0f), DisplayUtils.dpToPx(this.activity, 200.0f));
                    if (this.bitmap != null) {
                        this.adImage.setImageBitmap(this.bitmap);
                    }
                }
            }
        }
    }
}
