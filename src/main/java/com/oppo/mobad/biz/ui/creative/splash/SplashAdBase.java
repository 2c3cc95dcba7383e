/*
 * Base for full-screen splash ad views. It builds a match-parent root layout, lets subclasses add
 * their views through initViews, and runs a once-per-second countdown on the main thread that ends
 * by calling onSplashFinish on the listener. The constructor calls initRootLayout and then
 * initViews, so both run before any subclass field initializer or constructor body. Subclasses
 * fill contentLayout, and addCountdownText must come before startCountdown, which posts the first
 * tick and, for skippable items, makes the countdown text clickable. A shared clicked flag ties
 * clicks to the timer: the first counted click cancels the pending tick, and later ticks and
 * clicks do nothing.
 */
package com.oppo.mobad.biz.ui.creative.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.c.display.DisplayUtils;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.an.image.BitmapLoader;
import com.oppo.mobad.biz.ui.click.ClickArea;
import com.oppo.mobad.biz.ui.creative.CreativeAdView;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.widget.splash.AdInteractionListener;
import com.oppo.mobad.utils.MobAdUtils;
import com.oppo.app.util.AppUtils;

public abstract class SplashAdBase extends CreativeAdView
{
    /**
     * Bound to the main looper so countdown ticks and the delayed close, which touch views and the
     * listener, run on the UI thread whichever thread built the view.
     */
    protected final Handler handler;
    protected Context context2;
    /**
     * Set by the first click that counts. From then on, countdown ticks do nothing and further
     * clicks through these listeners are ignored.
     */
    protected boolean clicked = false;

    protected AdInteractionListener listener;
    protected RelativeLayout rootLayout;
    protected RelativeLayout contentLayout;
    protected TextView countdownText;
    protected int countdown;
    protected View adView;
    /**
     * Set only by startCountdown. countdownTask reads it, so the task must not run before that
     * call.
     */
    private AdItemData adData;

    /**
     * Each run shows the current value, decrements it and reschedules itself one second later;
     * when it finds zero it calls onSplashFinish instead. With 5000 ms the text reads 5, 4, 3, 2,
     * 1, and the finish comes on the sixth run, about five seconds after the first.
     */
    private final Runnable countdownTask = new Runnable()
    {
        @Override
        public final void run()
        {
            if (!clicked)
            {
                if (countdown > 0)
                {
                    Log2.log(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(countdown).toString());
                    if (adData.isSkippable())
                    {
                        countdownText.setText(String.format(StringDecoder.decode("", ""), new Object[]{countdown}));
                    }
                    else
                    {
                        countdownText.setText(String.format(StringDecoder.decode("", ""), new Object[]{countdown}));
                    }
                    countdown = countdown - 1;
                    handler.postDelayed(this, 1000);
                    return;
                }
                listener.onSplashFinish(adData);
            }
        }
    };

    private final Runnable clickTask = new Runnable()
    {
        @Override
        public final void run()
        {
            listener.onSplashFinish(adData);
        }
    };

    public SplashAdBase(Context context, AdInteractionListener adInteractionListener, View adView)
    {
        super(context);
        this.handler = new Handler(Looper.getMainLooper());

        this.context2 = context;
        this.listener = adInteractionListener;
        this.adView = adView;
        // Both calls are overridable and run inside the base constructor, so subclass overrides
        // execute before the subclass's own field initializers.
        initRootLayout();
        initViews();
    }

    // Bottom bar height: 37.78% of the screen width, 504 px without a context
    protected static int computeLayoutHeight(Context context)
    {
        if (context == null)
        {
            return 504;
        }
        // Adding 0.5 before the cast rounds to the nearest pixel: a 1080 px wide screen gives
        // 408.024 + 0.5, stored as 408.
        return (int) ((((float) DisplayUtils.getScreenWidth(context)) * 0.3778f) + 0.5f);
    }

    /**
     * Blank text is shown as an empty string; a null view is ignored.
     */
    protected static void setTextOrEmpty(TextView textView, String str)
    {
        if (textView != null)
        {
            if (MobAdUtils.isBlank(str))
            {
                str = "";
            }
            textView.setText(str);
        }
    }

    public final RelativeLayout getRootLayout()
    {
        return this.rootLayout;
    }

    /**
     * Records the press and release points into touchCoords. On the first click it cancels the
     * countdown and reports onAdClick with those points, but does not close the splash itself.
     * Setting these listeners replaces any the view already had.
     */
    protected final void bindClickListener(final View view, final AdItemData adItemData)
    {
        if (view != null)
        {
            view.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public final boolean onTouch(View v, MotionEvent event)
                {
                    if (event.getAction() == 0 || 1 == event.getAction())
                    {
                        switch (event.getAction())
                        {
                            case 0:
                                touchCoords[0] = (int) event.getX();
                                touchCoords[1] = (int) event.getY();
                                break;
                            case 1:
                                touchCoords[2] = (int) event.getX();
                                touchCoords[3] = (int) event.getY();
                                break;
                        }
                    }
                    // Returning false leaves the event unconsumed, so the view still produces the
                    // click that reads these coordinates.
                    return false;
                }
            });

            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public final void onClick(View v)
                {
                    if (!clicked)
                    {
                        if (countdownTask != null)
                        {
                            handler.removeCallbacks(countdownTask);
                        }
                        clicked = true;
                        listener.onAdClick(v, touchCoords, adItemData);
                    }
                }
            });
        }
    }

    /**
     * Like bindClickListener, but every click before the first counting one is reported through
     * onAdAreaClick. The splash closes only when the first material's click type for the given
     * area is non-zero.
     */
    protected final void bindClickAreaListener(final View view, final AdItemData adItemData, final ClickArea adClickArea)
    {
        if (view != null)
        {
            view.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public final boolean onTouch(View v, MotionEvent event)
                {
                    if (event.getAction() == 0 || 1 == event.getAction())
                    {
                        switch (event.getAction())
                        {
                            case 0:
                                touchCoords[0] = (int) event.getX();
                                touchCoords[1] = (int) event.getY();
                                break;
                            case 1:
                                touchCoords[2] = (int) event.getX();
                                touchCoords[3] = (int) event.getY();
                                break;
                        }
                    }
                    return false;
                }
            });

            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public final void onClick(View v)
                {
                    if (clicked)
                    {
                        return;
                    }
                    listener.onAdAreaClick(v, touchCoords, adItemData, adClickArea);
                    boolean actionable = false;
                    if (adItemData != null)
                    {
                        // Assumes the item has at least one material; only the first one is
                        // consulted.
                        MaterialData materialData = adItemData.getMaterials().get(0);
                        // An area not matched here leaves actionable false, so the click is
                        // reported but the countdown keeps running.
                        switch (adClickArea)
                        {
                            case PICTURE:
                                actionable = materialData.getPictureClickType() != 0;
                                break;
                            case VIDEO:
                                actionable = materialData.getVideoClickType() != 0;
                                break;
                            case BUTTON:
                                actionable = materialData.getButtonClickType() != 0;
                                break;
                        }
                    }

                    // Close the splash shortly after a click in an area that is configured to act
                    if (actionable)
                    {
                        if (countdownTask != null)
                        {
                            handler.removeCallbacks(countdownTask);
                        }
                        clicked = true;
                        // onSplashFinish follows 500 ms later through clickTask; because clicked
                        // is already true, no tick or further click interferes.
                        handler.postDelayed(clickTask, 500);
                    }
                }
            });
        }
    }

    /**
     * Places the label view at the bottom-left of contentLayout (rule 12 aligns to the parent's
     * bottom, rule 9 to its left). contentLayout must already exist.
     */
    protected void layoutContent(AdItemData adItemData)
    {
        updateLabel(adItemData);
        RelativeLayout.LayoutParams layoutParams = createLabelParams();
        layoutParams.addRule(12);
        layoutParams.addRule(9);
        contentLayout.addView(labelView, layoutParams);
    }

    @Override
    public final void removeViews()
    {
        this.rootLayout.removeAllViews();
    }

    /**
     * Converts the item's countdown to whole seconds by integer division (5999 ms gives 5) and
     * posts the first tick at once. The countdown text must already exist from addCountdownText,
     * since each tick writes to it. A null item does nothing.
     */
    protected void startCountdown(AdItemData adItemData)
    {
        if (adItemData != null)
        {
            adData = adItemData;
            countdown = (int) (adData.getCountdownMillis() / 1000);
            if (adData.isSkippable())
            {
                // Only a skippable item's countdown text is clickable, and a click on it stops the
                // countdown through bindClickListener.
                bindClickListener(countdownText, adData);
            }
            handler.post(countdownTask);
        }
    }

    /**
     * Creates the countdown text at the top-right of contentLayout: a 64 by 27 dp badge for
     * skippable items and 30 by 30 dp otherwise, each with its own background, 13 sp text and a 16
     * dp right margin.
     */
    protected final void addCountdownText(AdItemData adItemData)
    {
        countdownText = new TextView(context2);
        countdownText.setGravity(Gravity.CENTER);
        countdownText.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        countdownText.setTextSize(2, 13.0f);
        if (adItemData.isSkippable())
        {
            AppUtils.setBackground(countdownText, BitmapLoader.loadDrawable(context2, StringDecoder.decode("", "")));
        }
        else
        {
            AppUtils.setBackground(countdownText, BitmapLoader.loadDrawable(context2, StringDecoder.decode("", "")));
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(context2, adItemData.isSkippable() ? 64.0f : 30.0f), DisplayUtils.dpToPx(context2, adItemData.isSkippable() ? 27.0f : 30.0f));
        layoutParams.addRule(10);
        layoutParams.addRule(11);
        // The top margin is 27 dp when either density check holds, otherwise 22 dp.
        layoutParams.topMargin = DisplayUtils.dpToPx(context2, isDensityExact() || isDensityAtLeast() ? 27 : 22);
        layoutParams.rightMargin = DisplayUtils.dpToPx(context2, 16.0f);
        contentLayout.addView(countdownText, layoutParams);
    }

    protected void initRootLayout()
    {
        this.rootLayout = new RelativeLayout(context2);
        this.rootLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode("", "")));
        this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
    }

    /**
     * Id 1 lets siblings anchor to the bar; SplashPictureAd places its content layer above it. The
     * bar spans the width, takes its height from computeLayoutHeight and is aligned to the bottom.
     */
    protected final void addBottomBar()
    {
        adView.setId(1);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, computeLayoutHeight(context2));
        layoutParams.addRule(12);
        this.rootLayout.addView(adView, layoutParams);
    }

}
