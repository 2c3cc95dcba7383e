/*
 * Builds an image splash ad. initViews adds a full-screen background ImageView, the skip control
 * and a full-screen content layer to rootLayout, and bindData then fills them, so initViews must
 * run first. bindData loads the first image of the first material at screen size, wires the
 * clicks, starts the countdown and reports the show. release removes pending handler work and
 * frees the loaded bitmap.
 */
package com.oppo.mobad.biz.ui.creative.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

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

public final class ImageSplashCreative extends SplashSkipAd {
    private ImageView backgroundView; // 背景图片
    /**
     * Keeps the bitmap loaded in bindData so release can recycle it; it is null before loading and
     * after release.
     */
    private Bitmap backgroundBitmap; // 背景图片

    public ImageSplashCreative(Context context, AdInteractionListener listener, View adLayout) {
        super(context, listener, adLayout);
    }

    @Override
    public void initViews() {
        // 添加背景图片
        backgroundView = new ImageView(context2);
        backgroundView.setScaleType(ScaleType.FIT_XY);
        LayoutParams backgroundLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        rootLayout.addView(backgroundView, backgroundLayoutParams);
        // 添加跳过
        initSkipView();
        contentLayout = new RelativeLayout(context2);
        LayoutParams contentLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Places the content layer above the sibling with id 2; RelativeLayout applies the rule
        // only if that id belongs to a child of rootLayout.
        contentLayoutParams.addRule(RelativeLayout.ABOVE, 2);
        rootLayout.addView(contentLayout, contentLayoutParams);
    }

    public void bindData(AdItemData adData) {
        if (adData == null) {
            return;
        }
        // get(0) expects a non-empty list; a null or empty list throws here instead of reaching
        // the null check below.
        MaterialData material = adData.getMaterialDataList().get(0);
        if (material == null) {
            return;
        }
        layoutContent(adData);
        // 绑定点击事件
        bindClickAreaListener(contentLayout, adData, ClickArea.ALL);
        bindClickAreaListener(this.adView, adData, ClickArea.OPP_LOGO);
        showSkipText(adData);
        List<MaterialFileData> mediaFiles = material.getImageFileList();
        if (mediaFiles != null && mediaFiles.size() > 0 && mediaFiles.get(0) != null) {
            MaterialFileData mediaFile = mediaFiles.get(0);
            backgroundBitmap = AppUtils.loadThumbnail(mediaFile.getUrl(), DisplayUtils.getScreenWidth(context2), DisplayUtils.getScreenHeight(context2));
            if (backgroundBitmap != null) {
                // Passes the screen width and height, then the bitmap height and width in that
                // order; when the result is false, the image switches from FIT_XY stretching to
                // CENTER_CROP, which keeps its aspect ratio and trims the overflow.
                boolean isLandscape = AppUtils.isRatioSmaller(DisplayUtils.getScreenWidth(context2), DisplayUtils.getScreenHeight(context2), backgroundBitmap.getHeight(), backgroundBitmap.getWidth());
                if (!isLandscape) {
                    backgroundView.setScaleType(ScaleType.CENTER_CROP);
                }
                backgroundView.setImageBitmap(backgroundBitmap);
            }
        }
        // 添加倒计时
        addCountdownText(adData);
        // 开始倒计时
        startCountdown(adData);
        // 展现回执
        if (listener != null) {
            listener.onAdShow(rootLayout, adData);
        }
    }

    @Override
    public void release() {
        try {
            // Passing null removes every callback and message still queued on handler.
            handler.removeCallbacksAndMessages(null);
            // Listener clearing sits inside this branch, so it runs only when a bitmap was still
            // held; nulling the field makes a second release skip the whole branch.
            if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
                backgroundBitmap.recycle();
                backgroundBitmap = null;
                Log2.log(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                clearListeners(contentLayout);
                clearListeners(this.adView);
            }
        } catch (Exception t) {
            Log2.log(StringDecoder.decode("", ""), "");
        }
    }

    @Override
    public void onShown() {
    }
}
