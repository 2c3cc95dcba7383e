/*
 * Abstract splash variant that pairs the base layout with a video player view, used as its
 * animator and started muted, plus a toggle image that switches the player volume between 0 and 1.
 * The expanded flag records whether sound is on, and setExpanded and the toggle's click handler
 * both keep the flag, the volume and the toggle image in step. It replaces the base countdown with
 * its own task, which updates the text each second but stops without calling the finish callback.
 * Subclasses build their content in setupContent, which the constructor calls after the player
 * exists. addCoverView and hideCover manage a white full-size cover in contentLayout.
 */
package com.oppo.mobad.biz.ui.creative.splash;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.c.display.DisplayUtils;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.an.image.BitmapLoader;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.widget.splash.AdInteractionListener;
import com.oppo.mobad.biz.ui.widget.round.video.FadeAnimator;
import com.oppo.mobad.biz.ui.widget.round.video.config.VideoConfig;
import com.oppo.mobad.biz.ui.widget.round.video.player.VideoPlayerView;

public abstract class SplashImageAd extends SplashAdBase implements VideoConfig
{
    /**
     * True while the player volume is 1 and the toggle shows its sound-on image.
     */
    protected boolean expanded = false;
    protected FadeAnimator animator;
    protected ImageView imageView;
    protected AdItemData adData2;
    private ImageView coverView;

    public SplashImageAd(Context context, AdInteractionListener adInteractionListener, View adView)
    {
        super(context, adInteractionListener, adView);
        // The player is created only after the base constructor has run initRootLayout and
        // initViews, so those overrides must not touch animator.
        this.animator = new VideoPlayerView(context2, this);
        this.animator.setResizeMode();
        this.animator.setVolume(0.0f);
        // setupContent runs after the player exists and after countdownTask2 has been initialized.
        setupContent();
    }

    protected static void showView(View view)
    {
        if (view != null)
        {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Acts only when the requested state differs from expanded, so repeated calls neither change
     * the volume nor reload the toggle image.
     */
    public final void setExpanded(boolean z)
    {
        if (imageView != null)
        {
            if (z)
            {
                if (!expanded)
                {
                    this.animator.setVolume(1.0f);
                    imageView.setImageDrawable(BitmapLoader.loadDrawable(context2, StringDecoder.decode("", "")));
                    this.expanded = true;
                }
            }
            else if (expanded)
            {
                this.animator.setVolume(0.0f);
                imageView.setImageDrawable(BitmapLoader.loadDrawable(context2, StringDecoder.decode("", "")));
                this.expanded = false;
            }
        }
    }

    /**
     * Adds nothing; this class builds its content in setupContent, which runs after the player
     * exists.
     */
    @Override
    public final void initViews()
    {
    }

    /**
     * Same steps as the base version, but it stores the item in adData2 and posts countdownTask2.
     * The base adData stays unset, so the base countdown task is not used here.
     */
    @Override
    protected final void startCountdown(AdItemData adItemData)
    {
        if (adItemData != null)
        {
            this.adData2 = adItemData;
            this.countdown = (int) (this.adData2.getCountdownMillis() / 1000);
            if (this.adData2.isSkippable())
            {
                bindClickListener(this.countdownText, this.adData2);
            }
            this.handler.post(this.countdownTask2);
        }
    }

    /**
     * Places the toggle image, 30 by 30 dp, at the bottom-right of contentLayout with 13 dp
     * margins. contentLayout must be set up first, and the toggle stays GONE until showView is
     * applied to it.
     */
    protected final void addToggleButton()
    {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(context2, 30.0f), DisplayUtils.dpToPx(context2, 30.0f));
        layoutParams.addRule(11);
        layoutParams.addRule(12);
        layoutParams.rightMargin = DisplayUtils.dpToPx(context2, 13.0f);
        layoutParams.bottomMargin = DisplayUtils.dpToPx(context2, 13.0f);
        contentLayout.addView(imageView, layoutParams);
    }

    /**
     * Runs inside the base constructor, so the toggle is created before this class's field
     * initializers run; the initializer then sets expanded back to false.
     */
    @Override
    protected final void initRootLayout()
    {
        super.initRootLayout();
        imageView = new ImageView(context2);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageDrawable(BitmapLoader.loadDrawable(context2, StringDecoder.decode("", "")));
        imageView.setVisibility(View.GONE);
        imageView.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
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
                return false;
            }
        });
        imageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Flips expanded and applies the matching volume and image: a first tap turns
                // sound on at volume 1, and a second tap mutes it again.
                SplashImageAd.this.expanded = SplashImageAd.this.expanded ^ true;
                if (SplashImageAd.this.expanded)
                {
                    SplashImageAd.this.animator.setVolume(1.0f);
                    SplashImageAd.this.imageView.setImageDrawable(BitmapLoader.loadDrawable(SplashImageAd.this.context2, StringDecoder.decode("", "")));
                    SplashImageAd.this.expanded = true;
                    return;
                }
                SplashImageAd.this.animator.setVolume(0.0f);
                SplashImageAd.this.imageView.setImageDrawable(BitmapLoader.loadDrawable(SplashImageAd.this.context2, StringDecoder.decode("", "")));
                SplashImageAd.this.expanded = false;
            }
        });
    }

    protected abstract void setupContent();

    /**
     * A white full-size cover added to contentLayout over the views added before it; hideCover
     * later sets it to GONE.
     */
    protected final void addCoverView()
    {
        coverView = new ImageView(context2);
        coverView.setScaleType(ImageView.ScaleType.FIT_XY);
        coverView.setImageDrawable(new ColorDrawable(Color.WHITE));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        contentLayout.addView(coverView, layoutParams);
    }

    protected final void hideCover()
    {
        // Any failure while hiding the cover is logged rather than thrown.
        try
        {
            if (coverView != null)
            {
                coverView.setVisibility(View.GONE);
            }
        }
        catch (Exception e)
        {
            Log2.log(StringDecoder.decode("", ""), "", e);
        }
    }

    /**
     * Ticks like the base task, but once clicked is set or the count reaches zero it simply stops
     * rescheduling and calls no finish callback.
     */
    private final Runnable countdownTask2 = new Runnable()
    {
        @Override
        public final void run()
        {
            if (!clicked && SplashImageAd.this.countdown > 0)
            {
                Log2.log(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(SplashImageAd.this.countdown).toString());
                if (adData2.isSkippable())
                {
                    countdownText.setText(String.format(StringDecoder.decode("", ""), new Object[]{countdown}));
                }
                else
                {
                    countdownText.setText(String.format(StringDecoder.decode("", ""), new Object[]{countdown}));
                }

                SplashImageAd.this.countdown = SplashImageAd.this.countdown - 1;
                SplashImageAd.this.handler.postDelayed(this, 1000);
            }
        }
    };
}
