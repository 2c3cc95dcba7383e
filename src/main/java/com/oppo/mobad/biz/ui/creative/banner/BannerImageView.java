/*
 * Banner whose content is a single image filling the 57 dp container, with the shared corner icon
 * and ad label laid over it. bindData loads the first image file, binds content and icon clicks,
 * and notifies the callback. release removes the per-bind views and recycles the bitmap so the
 * banner can be bound again.
 */
package com.oppo.mobad.biz.ui.creative.banner;

import static com.oppo.cmn.an.c.display.DisplayUtils.dpToPx;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.app.util.AppUtils;
import com.oppo.cmn.an.log.Log2;
import com.oppo.mobad.biz.ui.click.ClickArea;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.biz.ui.widget.container.BannerCallback;

import java.util.List;

/**
 * Banner图片View
 */
public final class BannerImageView extends BannerCreativeView {
	/**
	 * No initializer: initViews assigns this field during the base constructor, and an initializer
	 * would run later and overwrite it.
	 */
	private ImageView bannerImage;
	private Bitmap bannerBitmap = null;

	public BannerImageView(Context context, BannerCallback clickDispatcher) {
		super(context, clickDispatcher);
	}

	@Override
	public final void initViews() {
		bannerImage = new ImageView(context);
		bannerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(context, 57));
		container.addView(bannerImage, params);
	}

	public final void bindData(AdItemData adItemData, boolean showLeft) {
		if (adItemData != null) {
			MaterialData material = adItemData.getMaterialDataList().get(0);
			if (material != null) {
				// 添加Icon到容器
				if (showLeft) {
					// As in the app banner, true places the icon and label at the bottom edge and
					// false places them at the top.
					addIconView(false);
					addLabelView(adItemData, false);
				} else {
					addIconView(true);
					addLabelView(adItemData, true);
				}
				// 监听事件
				bindClickListener(bannerImage, adItemData, ClickArea.CONTENT);
				bindClickListener(iconView, adItemData);
				if (clickDispatcher != null) {
					clickDispatcher.onBindView(container, adItemData);
				}
				List<MaterialFileData> files = material.getImgFileList();
				if (files != null && files.size() > 0 && files.get(0) != null) {
					// Decoded at 360 x 57 dp, matching the banner height; CENTER_CROP fills the
					// view and crops any overflow.
					bannerBitmap = AppUtils.loadBitmap(files.get(0).getUrl(), dpToPx(context, 360), dpToPx(context, 57));
					if (bannerBitmap != null) {
						bannerImage.setImageBitmap(bannerBitmap);
					}
				}
			}
		}
	}

	@Override
	public final void onShown() {
	}

	@Override
	public final void release() {
		try {
			labelView.setText(null);
			if (labelView != null) {
				container.removeView(labelView);
			}
			if (iconView != null) {
				container.removeView(iconView);
			}
			// The isRecycled check and the nulling keep a repeated release from recycling the same
			// bitmap twice.
			if (bannerBitmap != null && !bannerBitmap.isRecycled()) {
				bannerBitmap.recycle();
				bannerBitmap = null;
				Log2.log(StringDecoder.decode("LgUDMhsFMQpY", "ghdfrusk*8"), StringDecoder.decode("CiEJATAcBwZLSEkaAQULFh8OAhE=", "ghdfrusk*8"));
			}
			clearListeners(bannerImage);
		} catch (Exception e) {
			Log2.log(StringDecoder.decode("LgUDMhsFMQpY", "ghdfrusk*8"), "");
		}
	}
}
