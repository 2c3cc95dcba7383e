/*
 * Banner for an app ad: a rounded icon on the left, a bold title with a description under it, and
 * a type-labelled action button on the right, all inside the inherited 57 dp container. initViews
 * builds and positions these children once, from the base constructor. bindData adds the corner
 * icon and label, wires click forwarding to the callback, loads the icon bitmap and fills the
 * texts. release undoes the per-bind parts so the view can be bound again.
 */
package com.oppo.mobad.biz.ui.creative.banner;

import static com.oppo.cmn.an.c.display.DisplayUtils.dpToPx;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.image.BitmapLoader;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.module.ui.cmn.CmnTextView;
import com.oppo.mobad.biz.ui.click.ClickArea;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.biz.ui.widget.container.BannerCallback;
import com.oppo.mobad.biz.ui.widget.round.RoundedFrame;
import com.oppo.app.util.AppUtils;

import java.util.List;

/**
 * Banner应用View
 */
public final class BannerAppView extends BannerCreativeView {
	/**
	 * These view fields have no initializers because initViews assigns them while the base
	 * constructor is still running; a Java field initializer here would run afterwards and
	 * overwrite the created view.
	 */
	private RoundedFrame mainImage;
	private TextView titleView;
	private TextView descView;
	private CmnTextView buttonView;
	/**
	 * Its null initializer runs after initViews, which is harmless only because initViews never
	 * sets this field.
	 */
	private Bitmap iconBitmap = null;

	public BannerAppView(Context context, BannerCallback clickDispatcher) {
		super(context, clickDispatcher);
	}

	@Override
	public final void initViews() {
		AppUtils.setBackground(container, BitmapLoader.loadDrawable(context, StringDecoder.decode("", "")));
		// Icon创建逻辑
		mainImage = new RoundedFrame(context, 13);
		// Ids 1 and 2 let the title sit right of the icon, and let the description sit below the
		// title, left-aligned with it.
		mainImage.setId(1);
		mainImage.setScaleType(ImageView.ScaleType.FIT_XY);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dpToPx(context, 43), dpToPx(context, 43));
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		params.leftMargin = dpToPx(context, 27);
		container.addView(mainImage, params);
		// 标题公共显示逻辑
		titleView = new TextView(context);
		titleView.setId(2);
		titleView.setGravity(Gravity.CENTER);
		titleView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		titleView.setMaxEms(9);
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		titleView.setSingleLine();
		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1);
		params.leftMargin = dpToPx(context, 13);
		params.topMargin = dpToPx(context, 14);
		container.addView(titleView, params);
		// 描述公共显示逻辑
		descView = new TextView(context);
		descView.setGravity(Gravity.CENTER);
		descView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
		descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		descView.setMaxEms(13);
		descView.setEllipsize(TextUtils.TruncateAt.END);
		descView.setSingleLine();
		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 2);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		params.addRule(RelativeLayout.ALIGN_LEFT, 2);
		container.addView(descView, params);
		// 按钮公共显示逻辑
		buttonView = new CmnTextView(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
		buttonView.setGravity(Gravity.CENTER);
		buttonView.setTextColor(0xffffffff);
		buttonView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		// Placeholder listener; bindData replaces it, and the button stays GONE until then.
		buttonView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		buttonView.setVisibility(View.GONE);
		params = new RelativeLayout.LayoutParams(dpToPx(context, 67), dpToPx(context, 21));
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.rightMargin = dpToPx(context, 27);
		container.addView(buttonView, params);
	}

	/**
	 * showLeft is inverted when placed: true puts the corner icon and label along the bottom edge,
	 * false along the top. Each call adds iconView and labelView to the container, so release must
	 * run before the next bindData; Android throws IllegalStateException when adding a view that
	 * already has a parent.
	 */
	public final void bindData(AdItemData adItemData, boolean showLeft) {
		if (adItemData != null) {
			MaterialData material = adItemData.getMaterialDataList().get(0);
			if (material != null) {
				// 添加Icon到容器
				if (showLeft) {
					addIconView(false);
					addLabelView(adItemData, false);
				} else {
					addIconView(true);
					addLabelView(adItemData, true);
				}
				// 设置按钮文字
				if (adItemData != null) {
					buttonView.setText(getTypeLabel(adItemData));
					buttonView.setVisibility(View.VISIBLE);
				}
				// 监听事件
				bindClickListener(container, adItemData, ClickArea.CONTENT);
				bindClickListener(buttonView, adItemData, ClickArea.BUTTON);
				// The corner icon uses the overload without a click area, so its clicks go to
				// onClick rather than onAreaClick.
				bindClickListener(iconView, adItemData);
				if (clickDispatcher != null) {
					clickDispatcher.onBindView(container, adItemData);
				}
				List<MaterialFileData> files = material.getIconFileList();
				if (files != null && files.size() > 0 && files.get(0) != null) {
					// Decoded at 43 x 43 dp to match mainImage; if loading fails, the image view
					// keeps its previous content.
					iconBitmap = AppUtils.loadBitmap(files.get(0).getUrl(), dpToPx(context, 43), dpToPx(context, 43));
					if (iconBitmap != null) {
						mainImage.setImageBitmap(iconBitmap);
					}
				}
				// 设置标题
				setSafeText(titleView, material.getTitle());
				// 设置描述
				setSafeText(descView, material.getDesc());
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
			// Recycling frees the pixel memory, and nulling the field stops a second release from
			// touching the bitmap again.
			if (iconBitmap != null && !iconBitmap.isRecycled()) {
				iconBitmap.recycle();
				iconBitmap = null;
				Log2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
			}
			setSafeText(titleView, "");
			setSafeText(descView, "");
			clearListeners(container);
			clearListeners(buttonView);
		} catch (Exception e) {
			// Errors during teardown are logged without the exception and otherwise ignored.
			Log2.log(StringDecoder.decode("", ""), "");
		}
	}
}
