/*
 * Shows a single banner image as a tip bar. buildViews creates a 360x57 dp center-cropped image
 * view, and bindData loads the first image of the first material into it and makes it a background
 * click area. release recycles the loaded bitmap and clears the view.
 */
package com.oppo.mobad.biz.ui.creative.rewardvideo.tipbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.app.util.AppUtils;
import com.oppo.cmn.an.c.display.DisplayUtils;
import com.oppo.cmn.an.log.Log2;
import com.oppo.mobad.biz.ui.click.ClickArea;
import com.oppo.mobad.biz.ui.creative.rewardvideo.action.RewardVideoActions;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;

import java.util.List;

public final class BannerTipBar extends TipBarBase {
    /* banner图片 */
    private ImageView bannerView;

    /**
     * Kept so that release can recycle the bitmap bindData loaded.
     */
    private Bitmap bannerBitmap = null;

    public BannerTipBar(Context context, RewardVideoActions room) {
        super(context, room);
    }

    @Override
    public void buildViews() {
        // banner图片
        bannerView = new ImageView(context);
        bannerView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(context, 360), DisplayUtils.dpToPx(context, 57));
        rootLayout.addView(bannerView, layoutParams);
    }

    @Override
    public void release() {
        try {
            if (contentView != null) {
                rootLayout.removeView(contentView);
            }
            // The isRecycled check and the reset to null keep a second release from recycling the
            // same bitmap twice.
            if (bannerBitmap != null && !bannerBitmap.isRecycled()) {
                bannerBitmap.recycle();
                bannerBitmap = null;
                Log2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }

            clearView(bannerView);
        } catch (Exception e) {
            // An Exception during release is only logged, without the exception object, and does
            // not reach the caller.
            Log2.log(StringDecoder.decode("", ""), "");
        }
    }

    @Override
    public void onShow() {

    }

    /**
     * 绑定素材数据
     */
    public void bindData(AdItemData iViewMaterialData) {
        if (iViewMaterialData != null) {
            // Only the first material entry is used; a null entry returns before any click area is
            // set.
            MaterialData materialData = iViewMaterialData.getMaterialDataList().get(0);
            if (materialData == null) {
                return;
            }
            setClickArea(bannerView, ClickArea.BACKGROUND);

            List<MaterialFileData> banner = materialData.getImgFileList();
            if (null != banner && banner.size() > 0) {
                MaterialFileData pictureData = banner.get(0);
                if (null != pictureData) {
                    // 设置banner图片
                    bannerBitmap = AppUtils.loadBitmap(pictureData.getUrl(), DisplayUtils.dpToPx(context, 360), DisplayUtils.dpToPx(context, 57));
                    if (bannerBitmap != null) {
                        bannerView.setImageBitmap(bannerBitmap);
                    }
                }
            }
        }
    }
}
