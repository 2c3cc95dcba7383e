/*
 * Shows a single full-screen image splash ad. initViews places one ImageView in a content layout
 * above the bottom bar. bindAd loads the first image file into it at the available screen size and
 * starts the countdown, and release recycles the bitmap, which this class owns.
 */
package com.oppo.mobad.biz.ui.creative.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.app.util.AppUtils;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.an.c.display.DisplayUtils;
import com.oppo.mobad.biz.ui.click.ClickArea;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.biz.ui.widget.splash.AdInteractionListener;

import java.util.List;

/**
 * 全屏开屏图片广告
 */
public final class SplashImageCreative extends SplashAdBase {
    private Bitmap adBitmap;
    private ImageView adImageView;

    public SplashImageCreative(Context context, AdInteractionListener adInteractionListener, View view) {
        super(context, adInteractionListener, view);
    }

    @Override
    public final void initViews() {
        addBottomBar();
        this.contentLayout = new RelativeLayout(this.context2);
        this.adImageView = new ImageView(this.context2);
        this.adImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        this.contentLayout.addView(this.adImageView, layoutParams);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, -1);
        // Rule 2 is ABOVE, so the image area ends at the top of the view with id 1 instead of
        // running under it.
        layoutParams2.addRule(2, 1);
        this.rootLayout.addView(this.contentLayout, layoutParams2);
    }

    @Override
    public final void onShown() {
    }

    @Override
    public final void release() {
        try {
            // Pending handler callbacks are removed before the bitmap is recycled, and the
            // isRecycled check makes a repeated call skip the bitmap.
            this.handler.removeCallbacksAndMessages(null);
            if (this.adBitmap != null && !this.adBitmap.isRecycled()) {
                this.adBitmap.recycle();
                this.adBitmap = null;
                Log2.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
        } catch (Exception e) {
            Log2.d(StringDecoder.decode("", ""), "");
        }
    }

    /**
     * A null ad or a null first material returns silently. Materials must be non-empty because
     * index 0 is read directly.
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
        bindClickAreaListener(this.adImageView, adItemData, ClickArea.IMAGE);
        List<MaterialFileData> imageFiles = materialData.getImageFiles();
        if (imageFiles != null && imageFiles.size() > 0 && (materialFileData = imageFiles.get(0)) != null) {
            // The target height is the screen height minus computeLayoutHeight. For example, a
            // 2340px tall, 1080px wide screen and a 300px result give a 1080 × 2040 target.
            int screenHeight = DisplayUtils.getScreenHeight(this.context2) - computeLayoutHeight(this.context2);
            this.adBitmap = AppUtils.loadScaledBitmap(materialFileData.getUrl(), DisplayUtils.getScreenWidth(this.context2), screenHeight);
            if (this.adBitmap != null) {
                // When isRatioSmaller holds for the target and bitmap sizes, MATRIX with its
                // default identity matrix draws the bitmap unscaled from the top-left instead of
                // stretching it with FIT_XY.
                if (AppUtils.isRatioSmaller(screenHeight, DisplayUtils.getScreenWidth(this.context2), this.adBitmap.getHeight(), this.adBitmap.getWidth())) {
                    this.adImageView.setScaleType(ImageView.ScaleType.MATRIX);
                }
                this.adImageView.setImageBitmap(this.adBitmap);
            }
        }
        // The countdown and onAdShow run even when no image file was usable or the bitmap failed
        // to load.
        addCountdownText(adItemData);
        startCountdown(adItemData);
        if (this.listener != null) {
            this.listener.onAdShow(this.rootLayout, adItemData);
        }
    }
}
