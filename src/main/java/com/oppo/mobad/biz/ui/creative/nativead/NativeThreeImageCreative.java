/*
 * Native feed creative that shows a title above three equal images in a row, with the ad label
 * under the left image and a 16 dp button under the right image, whose clicks are reported as
 * onAdClose. initViews lays out contentLayout with view ids that the later rules refer to.
 * bindData fills the texts, binds the clicks and loads the three bitmaps, then reports rendering
 * and display to the listener. The three bitmaps are kept in fields so release can recycle them.
 */
package com.oppo.mobad.biz.ui.creative.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.app.util.AppUtils;
import com.oppo.cmn.an.log.Log2;
import com.oppo.mobad.biz.ui.click.ClickArea;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.AdSizeConfig;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.biz.ui.widget.feed.AdClickListener;
import com.oppo.mobad.biz.ui.widget.round.RoundedFrame;

import java.util.List;

public final class NativeThreeImageCreative extends BaseNativeCreative {
    /**
     * The bitmap fields are set only in bindData, after construction, so their null initializers
     * do not discard anything.
     */
    private Bitmap centerBitmap = null;
    /**
     * The image frames are assigned in initViews during the base constructor. They have no
     * initializer, so those values are kept.
     */
    private RoundedFrame centerImage;
    private Bitmap leftBitmap = null;
    private RoundedFrame leftImage;
    private Bitmap rightBitmap = null;
    private RoundedFrame rightImage;

    public NativeThreeImageCreative(Context context, AdSizeConfig aAdSizeConfig, AdClickListener adClickListener) {
        super(context, aAdSizeConfig, adClickListener);
    }

    @Override
    protected final int getHeight() {
        // -2 is WRAP_CONTENT, so contentLayout grows to fit the title, images and label.
        return -2;
    }

    @Override
    public final void initViews() {
        this.titleView = new TextView(this.context);
        // Id 2 lets all three images be placed below the title.
        this.titleView.setId(2);
        this.titleView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        this.titleView.setTextSize(2, 16.0f * getScale());
        // The title is at most two lines, then ends in an ellipsis.
        this.titleView.setMaxLines(2);
        this.titleView.setEllipsize(TextUtils.TruncateAt.END);
        android.widget.RelativeLayout.LayoutParams titleParams = new android.widget.RelativeLayout.LayoutParams(-2, -2);
        titleParams.addRule(10);
        titleParams.topMargin = scaleDp(20.0f);
        this.contentLayout.addView(this.titleView, titleParams);
        this.leftImage = new RoundedFrame(this.context, 6.66f);
        // Id 3 lets bindData place the ad label below the left image.
        this.leftImage.setId(3);
        this.leftImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // Each image is 107 x 70 scaled dp, and left (rule 9), centre (rule 14) and right (rule
        // 11) alignment spreads the three across the row.
        android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(scaleDp(107.0f), scaleDp(70.0f));
        layoutParams.addRule(9);
        layoutParams.addRule(3, 2);
        layoutParams.topMargin = scaleDp(16.0f);
        this.contentLayout.addView(this.leftImage, layoutParams);
        this.centerImage = new RoundedFrame(this.context, 6.66f);
        this.centerImage.setScaleType(ImageView.ScaleType.FIT_XY);
        android.widget.RelativeLayout.LayoutParams layoutParams2 = new android.widget.RelativeLayout.LayoutParams(scaleDp(107.0f), scaleDp(70.0f));
        layoutParams2.addRule(14);
        layoutParams2.addRule(3, 2);
        layoutParams2.topMargin = scaleDp(16.0f);
        this.contentLayout.addView(this.centerImage, layoutParams2);
        this.rightImage = new RoundedFrame(this.context, 6.66f);
        this.rightImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // Id 4 lets the small button be placed below this image.
        this.rightImage.setId(4);
        android.widget.RelativeLayout.LayoutParams layoutParams3 = new android.widget.RelativeLayout.LayoutParams(scaleDp(107.0f), scaleDp(70.0f));
        layoutParams3.addRule(11);
        layoutParams3.addRule(3, 2);
        layoutParams3.topMargin = scaleDp(16.0f);
        this.contentLayout.addView(this.rightImage, layoutParams3);
        // The button is 16 x 16 scaled dp, right-aligned and 8 scaled dp below the right image.
        android.widget.RelativeLayout.LayoutParams layoutParams4 = new android.widget.RelativeLayout.LayoutParams(scaleDp(16.0f), scaleDp(16.0f));
        layoutParams4.addRule(11);
        layoutParams4.addRule(3, 4);
        layoutParams4.topMargin = scaleDp(8.0f);
        addCtaButton(layoutParams4);
    }

    @Override
    public final void release() {
        try {
            // Each bitmap is recycled only when it is live and is then nulled. An exception skips
            // the remaining steps and is only logged.
            if (!(this.leftBitmap == null || this.leftBitmap.isRecycled())) {
                this.leftBitmap.recycle();
                this.leftBitmap = null;
                Log2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
            if (!(this.centerBitmap == null || this.centerBitmap.isRecycled())) {
                this.centerBitmap.recycle();
                this.centerBitmap = null;
                Log2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
            if (!(this.rightBitmap == null || this.rightBitmap.isRecycled())) {
                this.rightBitmap.recycle();
                this.rightBitmap = null;
                Log2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
            setTextOrEmpty(this.descView, "");
            setTextOrEmpty(this.titleView, "");
            clearListeners(this.rootLayout);
            clearListeners(this.actionButton);
        } catch (Exception e) {
            Log2.log(StringDecoder.decode("", ""), "");
        }
    }

    @Override
    public final void onShown() {
    }

    public final void bindData(AdItemData adItem) {
        if (adItem != null) {
            // This requires a non-empty materials list, and only the first material is used.
            MaterialData materialData = adItem.getMaterials().get(0);
            if (materialData != null) {
                updateLabel(adItem);
                // The label is left-aligned, 10 scaled dp below the left image (id 3).
                android.widget.RelativeLayout.LayoutParams lp = createLabelParams();
                lp.addRule(9);
                lp.addRule(3, 3);
                lp.topMargin = scaleDp(10.0f);
                // labelView can have only one parent, so bindData must run at most once per
                // creative.
                addToContent(lp);
                setTextOrEmpty(this.titleView, materialData.getTitle());
                setTextOrEmpty(this.descView, materialData.getDesc());
                bindAction(adItem);
                // rootLayout reports CONTENT, actionButton reports BUTTON, and ctaButton is routed
                // through bindClick.
                bindClickArea(this.rootLayout, adItem, ClickArea.CONTENT);
                bindClickArea(this.actionButton, adItem, ClickArea.BUTTON);
                bindClick(this.ctaButton, adItem);
                List images = materialData.getImages();
                // At least three entries are needed, and all three are checked for null before any
                // is decoded, so decoding is attempted for all three or for none.
                if (!(images == null || images.size() < 3 || images.get(0) == null)) {
                    MaterialFileData materialFileData = (MaterialFileData) images.get(0);
                    MaterialFileData materialFileData2 = (MaterialFileData) images.get(1);
                    MaterialFileData materialFileData3 = (MaterialFileData) images.get(2);
                    if (!(materialFileData == null || materialFileData2 == null || materialFileData3 == null)) {
                        // Each bitmap is decoded at the 107 x 70 scaled dp view size, and a null
                        // result leaves that frame empty.
                        this.leftBitmap = AppUtils.loadBitmap(materialFileData.getFilePath(), scaleDp(107.0f), scaleDp(70.0f));
                        if (this.leftBitmap != null) {
                            this.leftImage.setImageBitmap(this.leftBitmap);
                        }
                        this.centerBitmap = AppUtils.loadBitmap(materialFileData2.getFilePath(), scaleDp(107.0f), scaleDp(70.0f));
                        if (this.centerBitmap != null) {
                            this.centerImage.setImageBitmap(this.centerBitmap);
                        }
                        this.rightBitmap = AppUtils.loadBitmap(materialFileData3.getFilePath(), scaleDp(107.0f), scaleDp(70.0f));
                        if (this.rightBitmap != null) {
                            this.rightImage.setImageBitmap(this.rightBitmap);
                        }
                    }
                }
                // This is reached whenever materialData is non-null, even if no image was loaded.
                this.clickListener.onRenderResult(0);
                this.clickListener.onAdShow(this.rootLayout, adItem);
            }
        }
    }
}
