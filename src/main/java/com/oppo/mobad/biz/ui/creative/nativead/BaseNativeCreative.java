/*
 * Base for native feed creatives. It scales a layout designed for a configured base width to the
 * screen and builds the shared frame: a content area above a rounded bottom bar with a description
 * and an action button. The constructor builds rootLayout, contentLayout and bottomLayout, then
 * calls the subclass's initViews so the subclass can fill contentLayout. Every size passes through
 * scale via scaleDp or getScaledWidth. Touch listeners store coordinates in touchCoords, which the
 * click callbacks then report to the AdClickListener.
 */
package com.oppo.mobad.biz.ui.creative.nativead;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.c.display.DisplayUtils;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.module.ui.cmn.CmnTextView;
import com.oppo.mobad.biz.ui.click.ClickArea;
import com.oppo.mobad.biz.ui.creative.CreativeAdView;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.AdSizeConfig;
import com.oppo.mobad.biz.ui.widget.feed.AdClickListener;
import com.oppo.mobad.biz.ui.widget.round.RoundedFrame;
import com.oppo.mobad.utils.MobAdUtils;

public abstract class BaseNativeCreative extends CreativeAdView {
    protected RelativeLayout rootLayout;
    protected AdClickListener clickListener;
    private RelativeLayout bottomLayout;
    protected RelativeLayout contentLayout;
    protected TextView descView;
    protected TextView titleView;
    protected CmnTextView actionButton;
    protected CmnTextView ctaButton;
    /**
     * This stays 0 until the constructor reads AdSizeConfig. A non-positive width or height leaves
     * scale at 1.
     */
    private int baseWidth = 0;
    private int baseHeight = 0;
    /**
     * This is the base width in pixels divided by the screen width, and it multiplies every dp
     * size and text size.
     */
    private float scale = 1.0f;

    public BaseNativeCreative(Context context, AdSizeConfig adSizeConfig, AdClickListener adClickListener) {
        super(context);
        this.baseWidth = adSizeConfig.getBaseWidth();
        this.baseHeight = adSizeConfig.getBaseHeight();
        Log2.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + this.baseWidth + StringDecoder.decode("", "") + this.baseHeight);
        // Scale everything by the configured base width relative to the screen width.
        if (this.baseWidth > 0 && this.baseHeight > 0) {
            // Example: a base width converting to 1080 px on a 1440 px screen gives a scale of
            // 0.75, so getScaledWidth returns 1080 and scaleDp(16) converts 12 dp.
            this.scale = ((float) DisplayUtils.dpToPx(this.context, this.baseWidth)) / DisplayUtils.getScreenWidth(this.context);
            Log2.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + this.scale);
        }
        this.clickListener = adClickListener;
        this.rootLayout = new RelativeLayout(this.context);
        this.contentLayout = new RelativeLayout(this.context);
        // Id 1 lets bottomLayout be placed below the content area.
        this.contentLayout.setId(1);
        // The height comes from the subclass's getHeight, which is called here during
        // construction, so it must not depend on subclass fields.
        android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(getScaledWidth(), getHeight());
        layoutParams.addRule(10);
        layoutParams.leftMargin = scaleDp(16.0f);
        layoutParams.rightMargin = scaleDp(16.0f);
        this.rootLayout.addView(this.contentLayout, layoutParams);
        this.bottomLayout = new RelativeLayout(this.context);
        RoundedFrame roundedFrame = new RoundedFrame(this.context, 6.66f);
        roundedFrame.setImageDrawable(new ColorDrawable(Color.parseColor(StringDecoder.decode("", ""))));
        this.bottomLayout.addView(roundedFrame, new android.widget.RelativeLayout.LayoutParams(-1, -1));
        this.descView = new TextView(this.context);
        this.descView.setGravity(Gravity.CENTER);
        this.descView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        // Text sizes are in sp (unit 2) times scale; for example, 14 sp becomes 10.5 sp at a scale
        // of 0.75.
        this.descView.setTextSize(2, this.scale * 14.0f);
        this.descView.setMaxEms(9);
        this.descView.setEllipsize(TextUtils.TruncateAt.END);
        this.descView.setSingleLine();
        android.widget.RelativeLayout.LayoutParams layoutParams2 = new android.widget.RelativeLayout.LayoutParams(-2, -2);
        // The description is left-aligned (rule 9) and vertically centred (rule 15) in the bar.
        layoutParams2.addRule(9);
        layoutParams2.addRule(15);
        layoutParams2.leftMargin = scaleDp(16.0f);
        this.bottomLayout.addView(this.descView, layoutParams2);
        this.actionButton = new CmnTextView(this.context, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        this.actionButton.setGravity(Gravity.CENTER);
        this.actionButton.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        this.actionButton.setTextSize(2, 12.0f * this.scale);
        this.actionButton.setSingleLine();
        // The action button is 79 x 24 scaled dp, right-aligned (rule 11) with a 16 scaled dp
        // margin.
        android.widget.RelativeLayout.LayoutParams layoutParams3 = new android.widget.RelativeLayout.LayoutParams(scaleDp(79.0f), scaleDp(24.0f));
        layoutParams3.addRule(11);
        layoutParams3.addRule(15);
        layoutParams3.rightMargin = scaleDp(16.0f);
        this.bottomLayout.addView(this.actionButton, layoutParams3);
        android.widget.RelativeLayout.LayoutParams layoutParams4 = new android.widget.RelativeLayout.LayoutParams(getScaledWidth(), scaleDp(40.0f));
        // Rule 3 is BELOW, so the 40 scaled dp bar sits under contentLayout (id 1), with 10 scaled
        // dp above it and 20 below.
        layoutParams4.addRule(3, 1);
        layoutParams4.leftMargin = scaleDp(16.0f);
        layoutParams4.rightMargin = scaleDp(16.0f);
        layoutParams4.topMargin = scaleDp(10.0f);
        layoutParams4.bottomMargin = scaleDp(20.0f);
        this.rootLayout.addView(this.bottomLayout, layoutParams4);
        // rootLayout takes the scaled width, wraps its height and centres horizontally (rule 14)
        // within a RelativeLayout parent.
        android.widget.RelativeLayout.LayoutParams layoutParams5 = new android.widget.RelativeLayout.LayoutParams(getScaledWidth(), -2);
        layoutParams5.addRule(14);
        this.rootLayout.setLayoutParams(layoutParams5);
        // initViews runs inside this constructor, before the subclass's own field initializers. A
        // subclass field assigned in initViews must therefore have no initializer, or it would be
        // reset afterwards.
        initViews();
    }

    /**
     * A null view is ignored, and text that MobAdUtils.isBlank rejects is shown as an empty
     * string.
     */
    protected static void setTextOrEmpty(TextView textView, String str) {
        if (textView != null) {
            if (MobAdUtils.isBlank(str)) {
                str = "";
            }
            textView.setText(str);
        }
    }

    private int getScaledWidth() {
        // This returns the screen width times scale, which equals the base width in pixels,
        // truncated to an int, whenever scale was computed.
        return (int) (((float) DisplayUtils.getScreenWidth(this.context)) * this.scale);
    }

    protected final int scaleDp(float dp) {
        // The dp value is scaled before conversion; for example, scaleDp(40) at a scale of 0.75
        // converts 30 dp.
        return DisplayUtils.dpToPx(this.context, this.scale * dp);
    }

    /**
     * Touches are recorded the same way as in bindClickArea, but a click is reported through
     * onAdClose, with no click area.
     */
    protected final void bindClick(View view, final AdItemData adItemData) {
        if (view != null) {
            // Records the down and up positions that are reported with the click.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent motionEvent) {
                    // Action 0 is DOWN and 1 is UP. Slots 0 and 1 hold the down point and slots 2
                    // and 3 the up point, in the touched view's coordinates. touchCoords is shared
                    // by every bound view, so a click reports the latest touch.
                    if (motionEvent.getAction() == 0 || 1 == motionEvent.getAction()) {
                        switch (motionEvent.getAction()) {
                            case 0:
                                BaseNativeCreative.this.touchCoords[0] = (int) motionEvent.getX();
                                BaseNativeCreative.this.touchCoords[1] = (int) motionEvent.getY();
                                break;
                            case 1:
                                BaseNativeCreative.this.touchCoords[2] = (int) motionEvent.getX();
                                BaseNativeCreative.this.touchCoords[3] = (int) motionEvent.getY();
                                break;
                            default:
                                break;
                        }
                    }
                    // Returning false leaves the event unconsumed, so the view's click listener
                    // still fires.
                    return false;
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseNativeCreative.this.clickListener.onAdClose(v, BaseNativeCreative.this.touchCoords, adItemData);
                }
            });
        }
    }

    /**
     * Touches are recorded as in bindClick, but clicks go to onAdClick tagged with adClickArea, so
     * one ad can tell content clicks from button clicks.
     */
    protected final void bindClickArea(View view, final AdItemData adItemData, final ClickArea adClickArea) {
        if (view != null) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == 0 || 1 == motionEvent.getAction()) {
                        switch (motionEvent.getAction()) {
                            case 0:
                                BaseNativeCreative.this.touchCoords[0] = (int) motionEvent.getX();
                                BaseNativeCreative.this.touchCoords[1] = (int) motionEvent.getY();
                                break;
                            case 1:
                                BaseNativeCreative.this.touchCoords[2] = (int) motionEvent.getX();
                                BaseNativeCreative.this.touchCoords[3] = (int) motionEvent.getY();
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
                    BaseNativeCreative.this.clickListener.onAdClick(v, BaseNativeCreative.this.touchCoords, adItemData, adClickArea);
                }
            });
        }
    }

    /**
     * Places the inherited labelView in contentLayout using the caller's rules.
     */
    protected final void addToContent(android.widget.RelativeLayout.LayoutParams lp) {
        this.contentLayout.addView(this.labelView, lp);
    }

    protected final void addCtaButton(android.widget.RelativeLayout.LayoutParams lp) {
        // A new ctaButton is created on each call with white single-line text and no text size set
        // here, and it is positioned by the caller's params.
        this.ctaButton = new CmnTextView(this.context, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        this.ctaButton.setGravity(Gravity.CENTER);
        this.ctaButton.setTextColor(Color.WHITE);
        this.ctaButton.setSingleLine();
        this.contentLayout.addView(this.ctaButton, lp);
    }

    protected final void bindAction(AdItemData adItem) {
        // The button text comes from getTypeLabel for this ad.
        this.actionButton.setText(getTypeLabel(adItem));
    }

    @Override
    public final void removeViews() {
        // Removal is skipped when rootLayout is absent or already empty.
        if (this.rootLayout != null && this.rootLayout.getChildCount() > 0) {
            this.rootLayout.removeAllViews();
        }
    }

    /**
     * Returns the contentLayout height in pixels or as a layout constant. It is read once, during
     * construction.
     */
    protected abstract int getHeight();

    public final RelativeLayout getRootLayout() {
        return this.rootLayout;
    }

    protected final float getScale() {
        return this.scale;
    }
}
