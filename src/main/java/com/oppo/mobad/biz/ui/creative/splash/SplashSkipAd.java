/*
 * Abstract splash variant that puts its label at the top-left and can add a 40 dp translucent bar
 * along the bottom of the root, holding a right-aligned text with a trailing icon. initSkipView
 * builds the bar and must run before showSkipText, which fills the text from getTypeLabel and
 * makes it visible. Subclasses decide when each is called.
 */
package com.oppo.mobad.biz.ui.creative.splash;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.c.display.DisplayUtils;
import com.oppo.cmn.an.image.BitmapLoader;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.widget.splash.AdInteractionListener;

public abstract class SplashSkipAd extends SplashAdBase
{
    private TextView skipText;
    protected RelativeLayout skipContainer;

    public SplashSkipAd(Context context, AdInteractionListener adInteractionListener, View adView)
    {
        super(context, adInteractionListener, adView);
    }

    /**
     * Unlike the base, the label goes top-left (rules 10 and 9) with a 27 dp left margin and a 22
     * dp top margin.
     */
    @Override
    protected final void layoutContent(AdItemData adItemData)
    {
        updateLabel(adItemData);
        RelativeLayout.LayoutParams layoutParams = createLabelParams();
        layoutParams.addRule(10);
        layoutParams.addRule(9);
        layoutParams.leftMargin = DisplayUtils.dpToPx(context2, 27.0f);
        layoutParams.topMargin = DisplayUtils.dpToPx(context2, 22.0f);
        contentLayout.addView(labelView, layoutParams);
    }

    protected final void showSkipText(AdItemData adItemData)
    {
        if (adItemData != null)
        {
            skipText.setText(getTypeLabel(adItemData));
            skipText.setVisibility(View.VISIBLE);
        }
    }

    protected final void initSkipView()
    {
        skipContainer = new RelativeLayout(context2);
        skipContainer.setId(2);
        // Black at alpha 102 of 255, about 40% opacity.
        skipContainer.setBackgroundColor(Color.argb(102, 0, 0, 0));
        skipText = new TextView(context2);
        skipText.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        skipText.setTextSize(2, 16.0f);
        skipText.setGravity(Gravity.CENTER);
        Drawable loadDrawable = BitmapLoader.loadDrawable(context2, StringDecoder.decode("", ""));
        // The icon is sized in sp: it runs from 0.96 sp down to 13.6 sp and is half of 16 sp wide,
        // and the same half-width is used as the gap to the text.
        loadDrawable.setBounds(0, DisplayUtils.spToPx(context2, 0.96f), DisplayUtils.spToPx(context2, 16.0f) / 2, DisplayUtils.spToPx(context2, 13.6f));
        skipText.setCompoundDrawables(null, null, loadDrawable, null);
        skipText.setCompoundDrawablePadding(DisplayUtils.spToPx(context2, 16.0f) / 2);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        // The text is vertically centered (15) and right-aligned (11) in the bar, 27 dp from the
        // right edge.
        layoutParams.addRule(15);
        layoutParams.addRule(11);
        layoutParams.rightMargin = DisplayUtils.dpToPx(context2, 27.0f);
        skipContainer.addView(skipText, layoutParams);
        // The bar spans the width, is 40 dp tall and is aligned to the bottom of the root (12).
        layoutParams = new RelativeLayout.LayoutParams(-1, DisplayUtils.dpToPx(context2, 40.0f));
        layoutParams.addRule(12);
        rootLayout.addView(skipContainer, layoutParams);
    }

}
