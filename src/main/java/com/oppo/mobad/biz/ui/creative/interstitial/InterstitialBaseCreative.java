/*
 * Builds the shared view tree for an interstitial ad. A full-screen root holds a 60% black dim
 * layer and a centered content layout. The content layout holds a top bar, and subclasses place an
 * image layout with a white rounded backdrop into that bar through addImageLayout. Subclasses fill
 * the views in initViews, which the constructor calls last, and then attach content and label
 * views with the protected helpers. updateIcon places an icon whose position depends on
 * orientation. Both it and bindClickArea record touches into the shared touchCoords array, whose
 * down and up positions go to the InterstitialClickListener on each click.
 */
package com.oppo.mobad.biz.ui.creative.interstitial;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.c.display.DisplayUtils;
import com.oppo.cmn.an.image.BitmapLoader;
import com.oppo.cmn.module.ui.cmn.CmnTextView;
import com.oppo.mobad.biz.ui.click.ClickArea;
import com.oppo.mobad.biz.ui.creative.CreativeAdView;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.widget.interstitial.InterstitialClickListener;
import com.oppo.mobad.biz.ui.widget.round.RoundedFrame;
import com.oppo.mobad.utils.MobAdUtils;

public abstract class InterstitialBaseCreative extends CreativeAdView {

    /**
     * Full-screen container returned by getRootLayout; the dim layer is its first child, so
     * everything added later draws above it.
     */
    private RelativeLayout rootLayout;
    /**
     * Holds the white rounded backdrop; subclasses add their image content here and attach it to
     * the top bar with addImageLayout.
     */
    protected RelativeLayout imageLayout;
    private ImageView closeButton;
    /**
     * Created on the first landscape updateIcon call and reused afterwards, so rotating back and
     * forth re-adds the same view.
     */
    private ImageView dividerLine;
    private RelativeLayout contentLayout;
    /**
     * Given id 1 below so the landscape divider and logo, which share contentLayout with it, can
     * use RelativeLayout.BELOW against it.
     */
    private RelativeLayout topBarLayout;
    /**
     * Created on the first landscape updateIcon call and reused; in landscape it is the view that
     * receives the click wiring.
     */
    private ImageView adLogo;
    protected TextView titleText;
    protected TextView descText;
    /**
     * Not created in this class; bindText assumes a subclass has set it before being called.
     */
    protected CmnTextView actionButton;
    protected Activity activity;
    /**
     * Receives every click from views wired by updateIcon and bindClickArea, together with the
     * recorded touch coordinates.
     */
    protected InterstitialClickListener clickListener;

    public InterstitialBaseCreative(final Activity activity,
            InterstitialClickListener clickListener) {
        super(activity);
        this.activity = activity;
        this.clickListener = clickListener;

        rootLayout = new RelativeLayout(context);
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        ImageView shelter = new ImageView(context);
        shelter.setImageDrawable(new ColorDrawable(Color.BLACK));
        // Black at 0.6 alpha dims whatever is behind the ad; it is added before any content so it
        // stays underneath.
        shelter.setAlpha(0.6f);
        RelativeLayout.LayoutParams shelterLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rootLayout.addView(shelter, shelterLayoutParams);

        contentLayout = new RelativeLayout(context);
        topBarLayout = new RelativeLayout(context);
        // This id is what the BELOW rules in updateIcon refer to.
        topBarLayout.setId(1);
        imageLayout = new RelativeLayout(context);
        RoundedFrame roundedFrame = new RoundedFrame(context, 14);
        // FIT_XY stretches the white ColorDrawable across the whole frame, so the backdrop fills
        // imageLayout at any size.
        roundedFrame.setScaleType(ImageView.ScaleType.FIT_XY);
        roundedFrame.setImageDrawable(new ColorDrawable(Color.WHITE));
        RelativeLayout.LayoutParams roundedFrameParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        imageLayout.addView(roundedFrame, roundedFrameParams);

        // Runs last so overrides can use activity, clickListener and the layouts built above;
        // fields declared in a subclass still hold their defaults here, because subclass
        // initializers run only after this constructor returns.
        initViews();
    }


    /**
     * Makes a view record its touch-down position in touchCoords[0] and [1] and its touch-up
     * position in [2] and [3]. A later click passes those four values and adItemData to
     * clickListener.onAdClick. A null view is skipped.
     */
    private void bindTouchListener(View view, final AdItemData adItemData) {
        if (view != null) {
            view.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Record the down and up positions passed to the click listener
                    if (event.getAction() == MotionEvent.ACTION_DOWN
                            || MotionEvent.ACTION_UP
                            == event.getAction()) {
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
                    // Returning false leaves the event unconsumed, so the view's normal touch
                    // handling still runs and the click listener below fires; returning true would
                    // suppress the click.
                    return false;
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is delivered after ACTION_UP has been handled above, so
                    // touchCoords holds the down and up points of this same tap.
                    clickListener.onAdClick(v, touchCoords, adItemData);
                }
            });
        }
    }

    @Override
    public final void removeViews() {
    }


    public final RelativeLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * A null view is ignored; text that MobAdUtils.isBlank reports as blank is shown as an empty
     * string, and any other text is shown unchanged.
     */
    protected static void setTextOrEmpty(TextView view, String str) {
        if (view != null) {
            if (MobAdUtils.isBlank(str)) {
                view.setText("");
            } else {
                view.setText(str);
            }
        }
    }

    /**
     * Creates the close image once and reuses it. Each call builds fresh 37x37 dp params pinned to
     * the top right of the top bar, and the -4 dp top and -5 dp right margins push it partly past
     * that corner. The caller must first detach it from topBarLayout, as updateIcon does, because
     * ViewGroup.addView rejects a child that already has a parent.
     */
    private void addCloseButton() {
        if (closeButton == null) {
            closeButton = new ImageView(context);
            closeButton.setAlpha(0.7f);
            closeButton.setImageDrawable(BitmapLoader.loadDrawable(context,
                    StringDecoder.decode("",
                    "")));
            closeButton.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        RelativeLayout.LayoutParams closeBtnparams = new RelativeLayout.LayoutParams(
                DisplayUtils.dpToPx(context, 37),
                DisplayUtils.dpToPx(context, 37));
        closeBtnparams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        closeBtnparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeBtnparams.topMargin = DisplayUtils.dpToPx(context, -4);
        closeBtnparams.rightMargin = DisplayUtils.dpToPx(context, -5);
        topBarLayout.addView(closeButton, closeBtnparams);
    }

    /**
     * First detaches whichever icons are attached, so the method can run again after a rotation.
     * For ORIENTATION_LANDSCAPE it then adds a divider and a logo centered below the top bar
     * inside contentLayout and makes the logo clickable. For any other value it adds the close
     * button to the top bar and makes that clickable instead.
     */
    protected final void updateIcon(int screenRotation, AdItemData adItemData) {
        View triggeredView = null;
        if (closeButton != null) {
            topBarLayout.removeView(closeButton);
        }
        if (dividerLine != null) {
            contentLayout.removeView(dividerLine);
        }
        if (adLogo != null) {
            contentLayout.removeView(adLogo);
        }
        switch (screenRotation) {
        case Configuration.ORIENTATION_LANDSCAPE:
            RelativeLayout relativeLayout = contentLayout;

            if (dividerLine == null) {
                dividerLine = new ImageView(context);
                dividerLine.setAlpha(0.35f);
                dividerLine.setImageDrawable(
                        new ColorDrawable(Color.parseColor(
                                StringDecoder.decode("",
                                        ""))));
            }
            RelativeLayout.LayoutParams dividerLineparams;
            // The divider height follows the current display state rather than screenRotation: 44
            // dp when DisplayUtils.isPortrait is true, otherwise 37 dp.
            if (DisplayUtils.isPortrait(context)) {
                dividerLineparams = new RelativeLayout.LayoutParams(
                        DisplayUtils.dpToPx(context, 1), DisplayUtils.dpToPx(
                        context, 44));
            } else {
                dividerLineparams = new RelativeLayout.LayoutParams(
                        DisplayUtils.dpToPx(context, 1), DisplayUtils.dpToPx(
                        context, 37));
            }
            dividerLineparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            dividerLineparams.addRule(RelativeLayout.BELOW, topBarLayout
                    .getId());
            // A -12 dp margin pulls the divider up so it overlaps the bottom 12 dp of the top bar.
            dividerLineparams.topMargin = DisplayUtils.dpToPx(context, -12);
            relativeLayout.addView(dividerLine, dividerLineparams);
            if (adLogo == null) {
                adLogo = new ImageView(context);
                adLogo.setAlpha(0.7f);
                adLogo.setImageDrawable(BitmapLoader.loadDrawable(context,
                        StringDecoder.decode("",
                                "")));
                adLogo.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            RelativeLayout.LayoutParams adLoLayoutParams = new RelativeLayout.LayoutParams(DisplayUtils
                    .dpToPx(context, 37), DisplayUtils.dpToPx(context, 37));
            adLoLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            adLoLayoutParams.addRule(RelativeLayout.BELOW, topBarLayout
                    .getId());
            // The logo sits 28 dp below the top bar when isPortrait is true and 21 dp otherwise,
            // leaving room under the divider.
            adLoLayoutParams
                    .topMargin = DisplayUtils.isPortrait(
                    context) ? DisplayUtils.dpToPx(
                    context, 28) : DisplayUtils.dpToPx(context, 21);
            contentLayout.addView(adLogo, adLoLayoutParams);
            triggeredView = adLogo;
            break;
        default:
            addCloseButton();
            triggeredView = closeButton;
            break;
        }
        // Only the view chosen above gets touch and click wiring; a null view is ignored by
        // bindTouchListener.
        bindTouchListener(triggeredView, adItemData);
    }

    /**
     * Records touches the same way as bindTouchListener, but the click also reports adClickArea,
     * so the listener can tell which region was tapped. A null view is ignored.
     */
    protected final void bindClickArea(View clickAreaView, final AdItemData
            adItemData,
            final ClickArea adClickArea) {
        if (clickAreaView != null) {
            clickAreaView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Record the down and up positions passed to the click listener
                    if (event.getAction() == MotionEvent.ACTION_DOWN
                            || MotionEvent.ACTION_UP
                            == event.getAction()) {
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
            clickAreaView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onAdClick(v, touchCoords, adItemData,
                            adClickArea);

                }
            });

        }
    }

    /**
     * Detaches the shared labelView from targetGroup; do this before adding the label to another
     * parent with addAdView.
     */
    protected final void removeAdView(ViewGroup targetGroup) {
        targetGroup.removeView(labelView);
    }

    /**
     * Places imageLayout inside the top bar with the caller's params; this works only while
     * imageLayout has no parent.
     */
    protected final void addImageLayout(RelativeLayout.LayoutParams params) {
        topBarLayout.addView(imageLayout, params);
    }

    protected final void addAdView(RelativeLayout layout, RelativeLayout.LayoutParams
            params) {
        // Id 5 lets siblings in the same layout position themselves against the label with
        // RelativeLayout rules.
        labelView.setId(5);
        layout.addView(labelView, params);
    }

    /**
     * Detaches contentLayout from the root and the top bar from contentLayout before re-adding
     * them. Repeated calls therefore replace the old params instead of failing on views that
     * already have a parent. The top bar takes the caller's params, while contentLayout wraps its
     * content and is centered in the full-screen root.
     */
    protected final void addContentLayout(RelativeLayout.LayoutParams layoutParams) {
        if (contentLayout != null) {
            rootLayout.removeView(contentLayout);
        }
        if (topBarLayout != null) {
            contentLayout.removeView(topBarLayout);
        }
        contentLayout.addView(topBarLayout, layoutParams);
        RelativeLayout.LayoutParams wholeLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        wholeLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        rootLayout.addView(contentLayout, wholeLayoutParams);
    }

    protected final void bindText(AdItemData data) {
        // actionButton must already exist; its text is whatever getTypeLabel returns for data.
        actionButton.setText(getTypeLabel(data));
    }

}
