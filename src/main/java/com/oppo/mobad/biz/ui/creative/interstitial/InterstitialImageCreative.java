/*
 * Builds the view tree for an image-style interstitial ad. A full-screen root holds a 60% black
 * dim layer and a fixed-size cover layout, which addCoverImage positions using the display
 * orientation and the status bar height. Subclasses fill views in initViews, which the constructor
 * calls last. They then use the helpers to add a hidden title that bindText reveals, a label
 * placed above that title, and an icon whose position depends on orientation. Touches on wired
 * views are stored in the shared touchCoords array, and clicks pass those coordinates with the ad
 * data to the InterstitialClickListener.
 */
package com.oppo.mobad.biz.ui.creative.interstitial;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.c.display.DisplayUtils;
import com.oppo.cmn.an.image.BitmapLoader;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.module.ui.cmn.CmnTextView;
import com.oppo.mobad.biz.ui.click.ClickArea;
import com.oppo.mobad.biz.ui.creative.CreativeAdView;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.widget.interstitial.InterstitialClickListener;
import com.oppo.mobad.utils.MobAdUtils;
import com.oppo.app.util.AppUtils;

public abstract class InterstitialImageCreative extends CreativeAdView {

    /**
     * Full-screen container returned by getRootLayout; the dim layer is its first child, so the
     * cover, divider and icon added later draw above it.
     */
    private RelativeLayout rootLayout;
    /**
     * Given id 1 in the constructor, so the landscape divider and icon, which live in rootLayout
     * beside it, can be placed BELOW it.
     */
    protected RelativeLayout coverLayout;
    /**
     * Created empty here; its content and placement are left to subclasses.
     */
    protected RelativeLayout bottomLayout;
    /**
     * Attached to the top right of coverLayout for any orientation other than landscape; created
     * once and reused.
     */
    private ImageView cornerImage;
    /**
     * Attached to rootLayout below coverLayout in landscape; created on first use and reused
     * across rotations.
     */
    private ImageView closeIcon;
    private ImageView dividerView;
    /**
     * Replaced on each addTitleLabel call; it stays GONE until bindText makes it visible.
     */
    protected CmnTextView titleLabel;
    protected Activity activity;
    protected InterstitialClickListener clickListener;

    public InterstitialImageCreative(final Activity activity,
            InterstitialClickListener clickListener) {
        super(activity);
        this.activity = activity;
        this.clickListener = clickListener;

        rootLayout = new RelativeLayout(this.activity);
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        ImageView shelter = new ImageView(this.activity);
        shelter.setImageDrawable(new ColorDrawable(Color.BLACK));
        // Black at 0.6 alpha dims whatever is behind the ad; it is added before the cover so it
        // stays underneath.
        shelter.setAlpha(0.6f);
        RelativeLayout.LayoutParams shelterLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rootLayout.addView(shelter, shelterLayoutParams);

        coverLayout = new RelativeLayout(this.activity);
        // The BELOW rules in updateIcon refer to this id.
        coverLayout.setId(1);
        bottomLayout = new RelativeLayout(this.activity);

        // Runs last so overrides can use activity, clickListener and the layouts built above;
        // fields declared in a subclass still hold their defaults here.
        initViews();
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
     * Makes a view record its touch-down position in touchCoords[0] and [1] and its touch-up
     * position in [2] and [3]. A later click passes them and adItemData to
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
                    // Returning false keeps the event unconsumed so the standard click handling
                    // still runs; returning true would stop onClick below from firing.
                    return false;
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs after ACTION_UP has been recorded, so touchCoords describes this same
                    // tap.
                    clickListener.onAdClick(v, touchCoords, adItemData);
                }
            });
        }
    }

    /**
     * Creates the corner image once, then on each call attaches it to layout with 37x37 dp params
     * at the top right, pushed outward by a -4 dp top margin and a -5 dp right margin. updateIcon
     * first removes it from coverLayout, the same layout it passes here, so the view never ends up
     * with two parents.
     */
    private void addCornerImage(RelativeLayout layout) {
        if (cornerImage == null) {
            cornerImage = new ImageView(activity);
            cornerImage.setAlpha(0.7f);
            cornerImage.setImageDrawable(BitmapLoader.loadDrawable(activity,
                    StringDecoder.decode("",
                            "")));
            cornerImage.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        RelativeLayout.LayoutParams closelayoutParams = new RelativeLayout.LayoutParams(
                DisplayUtils.dpToPx(activity, 37),
                DisplayUtils.dpToPx(activity, 37));
        closelayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        closelayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closelayoutParams.topMargin = DisplayUtils.dpToPx(activity, -4);
        closelayoutParams.rightMargin = DisplayUtils.dpToPx(activity, -5);
        layout.addView(cornerImage, closelayoutParams);
    }

    /**
     * Detaches any attached icons first, so the method can run again after a rotation. For
     * ORIENTATION_LANDSCAPE it adds a divider and a close icon to rootLayout, centered below
     * coverLayout, and the close icon receives the clicks. For any other value it adds the corner
     * image to coverLayout and that image receives the clicks.
     */
    protected final void updateIcon(int orientation, AdItemData adItemData) {
        View triggeredView = null;
        if (cornerImage != null) {
            coverLayout.removeView(cornerImage);
        }
        if (dividerView != null) {
            rootLayout.removeView(dividerView);
        }
        if (closeIcon != null) {
            rootLayout.removeView(closeIcon);
        }
        switch (orientation) {
        case Configuration.ORIENTATION_LANDSCAPE:
            RelativeLayout relativeLayout = rootLayout;
            if (dividerView == null) {
                dividerView = new ImageView(activity);
                dividerView.setAlpha(0.35f);
                dividerView.setImageDrawable(
                        new ColorDrawable(Color.parseColor(
                                StringDecoder.decode("", ""))));
            }
            RelativeLayout.LayoutParams dividerViewParams;
            // The height follows DisplayUtils.isPortrait rather than the orientation argument: 44
            // dp when it returns true, otherwise 37 dp.
            if (DisplayUtils.isPortrait(activity)) {
                dividerViewParams = new RelativeLayout.LayoutParams(
                        DisplayUtils.dpToPx(activity, 1), DisplayUtils.dpToPx(
                        activity, 44));
            } else {
                dividerViewParams = new RelativeLayout.LayoutParams(
                        DisplayUtils.dpToPx(activity, 1), DisplayUtils.dpToPx(
                        activity, 37));
            }
            dividerViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // 1 is coverLayout's id, so the divider hangs below the cover; the -12 dp top margin
            // makes it overlap the cover's bottom 12 dp.
            dividerViewParams.addRule(RelativeLayout.BELOW, 1);
            dividerViewParams.topMargin = DisplayUtils.dpToPx(activity, -12);
            relativeLayout.addView(dividerView, dividerViewParams);
            if (closeIcon == null) {
                closeIcon = new ImageView(activity);
                closeIcon.setAlpha(0.7f);
                closeIcon.setImageDrawable(BitmapLoader.loadDrawable(activity,
                        StringDecoder.decode("",
                                "")));
                closeIcon.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            RelativeLayout.LayoutParams closeIconlayoutParams = new RelativeLayout.LayoutParams(DisplayUtils
                    .dpToPx(activity, 37),
                    DisplayUtils.dpToPx(activity, 37));
            closeIconlayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            closeIconlayoutParams.addRule(RelativeLayout.BELOW, 1);
            // The icon sits 28 dp below the cover when isPortrait is true and 21 dp otherwise.
            closeIconlayoutParams
                    .topMargin = DisplayUtils.isPortrait(
                    activity) ? DisplayUtils.dpToPx(
                    activity, 28) : DisplayUtils.dpToPx(activity, 21);
            relativeLayout.addView(closeIcon, closeIconlayoutParams);
            triggeredView = closeIcon;
            break;
        default:
            addCornerImage(coverLayout);
            triggeredView = cornerImage;
            break;
        }
        // Only the view chosen above is wired; bindTouchListener ignores null.
        bindTouchListener(triggeredView, adItemData);
    }

    /**
     * Records touches the same way as bindTouchListener, but the click also reports adClickArea so
     * the listener knows which region was tapped. A null view is ignored.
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
     * Detaches the shared labelView from targetGroup, so it can be added to another parent through
     * addAdView.
     */
    protected final void removeAdView(ViewGroup targetGroup) {
        targetGroup.removeView(labelView);
    }

    /**
     * Builds a single-line, bold, white, 16 sp title of 240x34 dp, aligned to the bottom of layout
     * and below the sibling with id 2. Its id 3 is what addAdView uses to place the label above
     * it, and it starts GONE until bindText shows it.
     */
    protected final void addTitleLabel(RelativeLayout layout) {
        titleLabel = new CmnTextView(activity,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        titleLabel.setId(3);
        titleLabel.setGravity(Gravity.CENTER);
        titleLabel.setTextColor(Color.WHITE);
        titleLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleLabel.setSingleLine();
        titleLabel.setVisibility(View.GONE);
        RelativeLayout.LayoutParams titleLabelParams
                = new RelativeLayout.LayoutParams(
                DisplayUtils.dpToPx(activity, 240),
                DisplayUtils.dpToPx(activity, 34));
        titleLabelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        titleLabelParams.addRule(RelativeLayout.BELOW, 2);
        layout.addView(titleLabel, titleLabelParams);
    }


    @Override
    public final void updateLabel(AdItemData data) {
        if (data != null && data.isShowLabel()) {
            Drawable plateLikeDrawable = null;
            if (data == null) {
                plateLikeDrawable = null;
            } else {
                // Picks the label background in order: a blank label type yields no drawable,
                // either of the two types matched below loads a built-in drawable, and any other
                // type uses loadIcon.
                String plateLabel = data.getLabelType();
                if (MobAdUtils.isBlank(plateLabel)) {
                    plateLikeDrawable = null;
                } else {
                    // These label types use a built-in drawable
                    if (plateLabel.equals(StringDecoder.decode("", ""))
                            || plateLabel.equals(StringDecoder.decode("", ""))) {
                        plateLikeDrawable = BitmapLoader
                                .loadDrawable(
                                        context,
                                        StringDecoder.decode("",
                                                ""));
                    } else {
                        plateLikeDrawable = loadIcon(data);
                    }
                }
            }
            // The choice is kept in labelDrawable even when it is null.
            labelDrawable = plateLikeDrawable;
            if (labelDrawable != null) {
                AppUtils.setBackground(labelView, labelDrawable);
            } else {
                // With no drawable available, a default background is loaded and the label's own
                // text is shown on it instead.
                AppUtils.setBackground(labelView,
                        BitmapLoader
                                .loadDrawable(
                                        context,
                                        StringDecoder.decode("",
                                                "")));

                // Text is set only when non-blank, so a blank label text leaves whatever labelView
                // showed before.
                if (!MobAdUtils.isBlank(data.getLabelText())) {
                    labelView.setText(data.getLabelText());
                }
            }
            labelView.setVisibility(View.VISIBLE);
        } else {
            labelView.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes the label from data first, then anchors the params from createLabelParams above
     * the title (id 3) and against the right edge of layout. The ABOVE rule only takes effect when
     * the title is a sibling in the same layout.
     */
    protected final void addAdView(AdItemData data, RelativeLayout layout) {
        updateLabel(data);
        RelativeLayout.LayoutParams layoutParams = createLabelParams();
        layoutParams.addRule(RelativeLayout.ABOVE, 3);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layout.addView(labelView, layoutParams);
    }

    /**
     * Re-adds coverLayout to rootLayout at 264x258 dp, centered horizontally, removing it first so
     * the call can repeat after a rotation. hasCover only decides whether a background is set;
     * when it is false, any earlier background stays.
     */
    protected final void addCoverImage(boolean hasCover, int orientation) {
        if (coverLayout != null) {
            rootLayout.removeView(coverLayout);
        }
        if (hasCover) {
            Drawable drawable = BitmapLoader.loadDrawable(activity,
                    StringDecoder.decode("",
                            ""));
            AppUtils.setBackground(coverLayout, drawable);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                DisplayUtils.dpToPx(activity, 264),
                DisplayUtils.dpToPx(activity, 258));
        // isPortrait is checked before the orientation argument, so that argument only chooses
        // between the 29 dp and 53 dp margins when the display is not portrait. In each case the
        // status bar height is subtracted unless the activity is full screen. For example, if
        // dpToPx gives 573 for 191 dp and the status bar is 75, the margin is 498; in full screen
        // it stays 573.
        if (DisplayUtils.isPortrait(activity)) {
            layoutParams.topMargin = DisplayUtils.isFullScreen(
                    activity) ? DisplayUtils.dpToPx(
                    activity, 191) : DisplayUtils.dpToPx(activity, 191)
                    - DisplayUtils.getStatusBarHeight(activity);
            // Logs the computed top margin in pixels.
            Log2.print(StringDecoder.decode("",
                            ""),
                    new StringBuilder(StringDecoder.decode("",
                            "")).append(layoutParams.topMargin).toString());
        } else {
            switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                layoutParams.topMargin = DisplayUtils.isFullScreen(
                        activity) ? DisplayUtils.dpToPx(
                        activity, 29) : DisplayUtils.dpToPx(activity, 29)
                        - DisplayUtils.getStatusBarHeight(activity);
                break;
            default:
                layoutParams.topMargin = DisplayUtils.isFullScreen(
                        activity) ? DisplayUtils.dpToPx(
                        activity, 53) : DisplayUtils.dpToPx(activity, 53)
                        - DisplayUtils.getStatusBarHeight(activity);
                break;
            }
            Log2.print(StringDecoder.decode("",
                            ""),
                    new StringBuilder(StringDecoder.decode("",
                            ""))
                            .append(layoutParams.topMargin).toString());
        }
        // Only horizontal centering is set; the vertical position comes entirely from the top
        // margin computed above.
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rootLayout.addView(coverLayout, layoutParams);
    }

    /**
     * A null data leaves the title as it was; otherwise titleLabel, which addTitleLabel must
     * already have created, gets the getTypeLabel text and becomes visible.
     */
    protected final void bindText(AdItemData data) {
        if (data != null) {
            titleLabel.setText(getTypeLabel(data));
            titleLabel.setVisibility(View.VISIBLE);
        }
    }
}
