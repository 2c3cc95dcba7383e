/*
 * Base for ad creative views: it builds a shared, initially hidden label TextView and gives
 * subclasses helpers to fill and size it, pick a type label for the action button, test the screen
 * ratio and detach listeners. Subclasses build their views in initViews, bind data, and are torn
 * down through unbind, which calls release, onShown and removeViews in that order. The label must
 * be filled before its layout params are built, because createLabelParams reads the labelDrawable
 * that filling sets. touchCoords is shared state that subclasses write on touch and pass along on
 * click.
 */
package com.oppo.mobad.biz.ui.creative;

import static com.oppo.cmn.an.c.display.DisplayUtils.dpToPx;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.app.util.AppUtils;
import com.oppo.cmn.an.c.display.DisplayUtils;
import com.oppo.cmn.an.image.BitmapLoader;
import com.oppo.cmn.an.log.Log2;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.utils.MobAdUtils;

/**
 * 广告创意View抽象基类，提供了创意View的公共模块
 */
public abstract class CreativeAdView {
	protected Context context;
	protected TextView labelView;
	protected Drawable labelDrawable;
	/**
	 * Holds the last touch as down X, down Y, up X, up Y; there is one array per view object, so
	 * every touched child overwrites the same four slots.
	 */
	public int[] touchCoords = new int[4];

	/**
	 * 标签控件的默认公共实例化代码
	 */
	public CreativeAdView(Context context) {
		this.context = context.getApplicationContext();
		labelView = new TextView(this.context);
		labelView.setPadding(dpToPx(this.context, 2),dpToPx(this.context, 2),dpToPx(this.context, 2),dpToPx(this.context, 2));
		labelView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
		labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
		labelView.setGravity(Gravity.CENTER);
		labelView.setMaxEms(6);
		labelView.setEllipsize(TextUtils.TruncateAt.END);
		labelView.setSingleLine();
		// The label starts GONE and stays hidden until label data is bound.
		labelView.setVisibility(View.GONE);
	}

	public abstract void initViews();

	public abstract void removeViews();

	public abstract void onShown();

	/**
	 * 释放资源回调
	 */
	public abstract void release();

	/**
	 * 创意View的数据解除绑定
	 */
	public final void unbind() {
		// release runs first so subclasses can remove their own children and recycle bitmaps
		// before removeViews clears whatever remains.
		release();
		onShown();
		removeViews();
	}

	/**
	 * 标签控件的LayoutParams公共创建代码
	 */
	protected final LayoutParams createLabelParams() {
		Log2.log(StringDecoder.decode("", ""),
				new StringBuilder(StringDecoder.decode("", ""))
						.append(labelDrawable == null ? StringDecoder.decode("", "") : labelDrawable).toString());
		// A drawable background gets a fixed 26 x 12 dp box, while a text label sizes to its
		// content, so the result depends on labelDrawable as last set by updateLabel or
		// addLabelView.
		return labelDrawable != null ? new RelativeLayout.LayoutParams(dpToPx(context, 26), dpToPx(context, 12))
				: new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	/**
	 * 多种AdItemView共享代码，标签的数据更新代码
	 */
	protected void updateLabel(AdItemData adItemData) {
		// A null item, or one not asking for a label, hides the label; otherwise the remote icon
		// is tried first, with a bundled background plus the item's text as the fallback.
		if (adItemData != null && adItemData.isShowLabel()) {
			labelDrawable = loadIcon(adItemData);
			if (labelDrawable != null) {
				AppUtils.setBackground(labelView, labelDrawable);
			} else {
				AppUtils.setBackground(labelView,
						BitmapLoader.loadDrawable(context, StringDecoder.decode("", "")));
				// Blank label text is skipped, so the view keeps whatever text it had before.
				if (!MobAdUtils.isBlank(adItemData.getLabelText())) {
					labelView.setText(adItemData.getLabelText());
				}
			}
			labelView.setVisibility(View.VISIBLE);
		} else {
			labelView.setVisibility(View.GONE);
		}
	}

	/**
	 * 加载标签icon
	 */
	protected static Drawable loadIcon(AdItemData adItemData) {
		Drawable labelIcon = null;
		// Returns null when the item, its label icon file or the file URL is missing or blank, or
		// when the loader yields nothing.
		if (adItemData != null && adItemData.getLabelIconFile() != null && !MobAdUtils.isBlank(adItemData.getLabelIconFile().getUrl())) {
			labelIcon = AppUtils.loadDrawable(adItemData.getLabelIconFile().getUrl());
		}
		Log2.log(StringDecoder.decode("", ""),
				new StringBuilder(StringDecoder.decode("", "")).append(labelIcon != null ? labelIcon : StringDecoder.decode("", "")).toString());
		return labelIcon;
	}

	/**
	 * 获取创意类型对应的标签
	 */
	protected static String getTypeLabel(AdItemData adItemData) {
		String textlabel = "";
		if (adItemData != null) {
			// Only the first material is read, so the list is expected to hold at least one entry.
			MaterialData material = adItemData.getMaterialDataList().get(0);
			if (material != null) {
				// Creative types 1 to 6 each map to their own label; any other type leaves the
				// empty string.
				switch (material.getCreativeType()) {
				case 1:
					textlabel = StringDecoder.decode("", "");
					break;
				case 2:
					textlabel = StringDecoder.decode("", "");
					break;
				case 3:
					textlabel = StringDecoder.decode("", "");
					break;
				case 4:
					textlabel = StringDecoder.decode("", "");
					break;
				case 5:
					textlabel = StringDecoder.decode("", "");
					break;
				case 6:
					textlabel = StringDecoder.decode("", "");
					break;
				default:
					break;
				}
			}
		}
		Log2.log(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(textlabel).toString());
		return textlabel;
	}

	protected final boolean isDensityOneOf() {
		float rawDensity = DisplayUtils.getScreenRatio(context);
		final boolean dencity;
		// Exact float equality: a ratio of 2.0F returns true, while 2.0000002F returns false.
		dencity = rawDensity == 2.0F || rawDensity == 2.0370371F;
		Log2.log(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(dencity).toString());
		return dencity;
	}
	
	protected final boolean isDensityExact() {
		boolean dencity = 2.1111112F == DisplayUtils.getScreenRatio(context);
		Log2.log(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(dencity).toString());
		return dencity;
	}
	
	protected final boolean isDensityAtLeast() {
		// Inclusive bound: a ratio of 2.1666667F or 2.2F returns true, and 2.1F returns false.
		boolean dencity = 2.1666667F <= DisplayUtils.getScreenRatio(context);
		Log2.log(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(dencity).toString());
		return dencity;
	}

	/**
	 * 控件对象的解绑定监听代码
	 */
	protected static void clearListeners(View view) {
		// Null views are ignored, and any exception is logged and swallowed, so teardown goes on
		// with the remaining views.
		try {
			if (view != null) {
				view.setOnTouchListener(null);
				view.setOnClickListener(null);
			}
		} catch (Exception e) {
			Log2.log(StringDecoder.decode("", ""), "", e);
		}
	}
}
