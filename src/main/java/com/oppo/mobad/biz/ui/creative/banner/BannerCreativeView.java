/*
 * Base for banner creatives: it owns a full-width 57 dp RelativeLayout into which subclasses place
 * their children, and adds the shared corner icon and ad label at the edge chosen by a flag. Touch
 * listeners record the down and up coordinates into the inherited touchCoords. Click listeners
 * then hand those coordinates and the ad item to the BannerCallback, with or without a ClickArea.
 * The constructor calls initViews before returning, so subclass views exist before any bindData
 * call.
 */
package com.oppo.mobad.biz.ui.creative.banner;

import static com.oppo.cmn.an.c.display.DisplayUtils.dpToPx;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.app.util.AppUtils;
import com.oppo.cmn.an.image.BitmapLoader;
import com.oppo.mobad.biz.ui.click.ClickArea;
import com.oppo.mobad.biz.ui.creative.CreativeAdView;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.widget.container.BannerCallback;
import com.oppo.mobad.utils.MobAdUtils;

/**
 * Banner基类，包含公共代码
 */
public abstract class BannerCreativeView extends CreativeAdView {
	protected RelativeLayout container;
	protected BannerCallback clickDispatcher;
	protected ImageView iconView;

	public BannerCreativeView(Context context, BannerCallback clickDispatcher) {
		super(context);
		// Replaces the application context stored by the base constructor with the caller's
		// context, which the container and every subclass view are then built with; the label was
		// already created with the application context.
		this.context = context;
		this.clickDispatcher = clickDispatcher;
		container = new RelativeLayout(this.context);
		container.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(this.context, 57)));
		// initViews runs here, before the subclass constructor body and its field initializers.
		initViews();
	}

	protected static void setSafeText(TextView textView, String text) {
		if (textView != null) {
			// Null or blank text becomes the empty string; a null view is ignored.
			textView.setText(MobAdUtils.isBlank(text) ? "" : text);
		}
	}

	protected final void bindClickListener(final View view, final AdItemData adItemData) {
		if (view != null) {
			// Returning false leaves the event unconsumed, so the click listener still fires. By
			// then touchCoords holds this gesture's down and up points; for example, down at (10,
			// 20) and up at (12, 21) give {10, 20, 12, 21}.
			view.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN || 1 == event.getAction()) {
						switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							touchCoords[0] = (int) event.getX();
							touchCoords[1] = (int) event.getY();
							break;
						case MotionEvent.ACTION_UP:
							touchCoords[2] = (int) event.getX();
							touchCoords[3] = (int) event.getY();
							break;
						default:
							break;
						}
					}
					return false;
				}
			});
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Forwards the shared array itself, so the callback reads whatever the latest
					// touch wrote.
					clickDispatcher.onClick(v, touchCoords, adItemData);
				}
			});
		}
	}

	protected final void bindClickListener(final View view, final AdItemData adItemData, final ClickArea clickArea) {
		if (view != null) {
			view.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN || 1 == event.getAction()) {
						switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							touchCoords[0] = (int) event.getX();
							touchCoords[1] = (int) event.getY();
							break;
						case MotionEvent.ACTION_UP:
							touchCoords[2] = (int) event.getX();
							touchCoords[3] = (int) event.getY();
							break;
						default:
							break;
						}
					}
					return false;
				}
			});
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Same recording as the other overload, but the click is reported together
					// with its ClickArea through onAreaClick.
					clickDispatcher.onAreaClick(v, touchCoords, adItemData, clickArea);
				}
			});
		}
	}

	/**
	 * 标签UI的公共数据加载代码
	 */
	protected final void addLabelView(AdItemData adItemData, boolean showLeft) {
		if (adItemData != null && adItemData.isShowLabel()) {
			Drawable labelIcon = null;
			if (adItemData != null) {
				// The label type picks the background. Two values use one bundled drawable, two
				// others use one of two bundled drawables chosen by showLeft, and any other
				// non-blank value tries the remote icon. A blank type leaves no drawable, so the
				// text fallback below applies.
				String buttonLocation = adItemData.getLabelType();
				if (!MobAdUtils.isBlank(buttonLocation)) {
					if (buttonLocation.equals(StringDecoder.decode("", ""))
							|| buttonLocation.equals(StringDecoder.decode("", ""))) {
						labelIcon = BitmapLoader.loadDrawable(context, StringDecoder.decode("", ""));
					} else if (buttonLocation.equals(StringDecoder.decode("", ""))
							|| buttonLocation.equals(StringDecoder.decode("", ""))) {
						if (!showLeft) {
							labelIcon = BitmapLoader.loadDrawable(context, StringDecoder.decode("", ""));
						} else {
							labelIcon = BitmapLoader.loadDrawable(context, StringDecoder.decode("", ""));
						}
					} else {
						labelIcon = loadIcon(adItemData);
					}
				}
			}
			labelDrawable = labelIcon;
			if (labelDrawable != null) {
				AppUtils.setBackground(labelView, labelDrawable);
			} else {
				AppUtils.setBackground(labelView,
						BitmapLoader.loadDrawable(context, StringDecoder.decode("", "")));
				if (!MobAdUtils.isBlank(adItemData.getLabelText())) {
					labelView.setText(adItemData.getLabelText());
				}
			}
			labelView.setVisibility(View.VISIBLE);
		} else {
			labelView.setVisibility(View.GONE);
		}
		// The label is added even when hidden. Its size comes from createLabelParams, which reads
		// the labelDrawable set above, and it is anchored to the right edge, at the top when
		// showLeft is true and at the bottom otherwise.
		LayoutParams params = createLabelParams();
		params.addRule(showLeft ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		container.addView(labelView, params);
	}

	/**
	 * Icon控件的数据加载公共代码
	 */
	protected final void addIconView(boolean showLeft) {
		// A single ImageView is reused across binds; the subclasses' release removes it from the
		// container so it can be added again.
		if (iconView == null) {
			iconView = new ImageView(context);
		}
		iconView.setScaleType(ImageView.ScaleType.FIT_XY);
		// An 18 x 18 dp corner icon at the left edge, at the top when showLeft is true and at the
		// bottom otherwise, each side with its own drawable.
		final LayoutParams params = new RelativeLayout.LayoutParams(dpToPx(context, 18), dpToPx(context, 18));
		if (showLeft) {
			iconView.setImageDrawable(BitmapLoader.loadDrawable(context, StringDecoder.decode("", "")));
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		} else {
			iconView.setImageDrawable(BitmapLoader.loadDrawable(context, StringDecoder.decode("", "")));
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		}
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		container.addView(iconView, params);
	}

	@Override
	public final void removeViews() {
		// Removes every child, including those built by initViews, which are not recreated here.
		container.removeAllViews();
	}

	public final RelativeLayout getContainer() {
		return container;
	}
}
