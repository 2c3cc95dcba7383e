/*
 * Builds and drives the full-screen overlay of a rewarded video ad: a black RelativeLayout that
 * holds the player view from createPlayer(), a logo label, a mute toggle, a countdown that doubles
 * as the close button, and one bottom content view. That bottom view is a banner tip bar, an icon
 * tip bar or a plain description text. Subclasses supply the player and call the protected steps
 * in order: loadIcon before layoutViews, so the label gets its logo size, then recordDuration and
 * updateRemaining before startCountdown; refresh tears the children down and rebuilds them. The
 * countdown ticks on a main-looper Handler, and once elapsed time reaches showThreshold the
 * countdown view accepts close clicks. Every touchable view writes into one shared touchCoords
 * array, and clicks go to AdEventListener2 as launch-app or video-click events depending on
 * altClickMode, which onMaterialMatched switches on.
 */
package com.oppo.mobad.biz.ui.creative.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.app.util.AppUtils;
import com.oppo.cmn.an.c.display.DisplayUtils;
import com.oppo.cmn.an.image.BitmapLoader;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.module.ui.cmn.CmnTextView;
import com.oppo.mobad.biz.ui.click.ClickArea;
import com.oppo.mobad.biz.ui.creative.rewardvideo.action.RewardVideoActions;
import com.oppo.mobad.biz.ui.creative.rewardvideo.tipbar.BannerTipBar;
import com.oppo.mobad.biz.ui.creative.rewardvideo.tipbar.IconTipBar;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.biz.ui.listener.AdEventListener2;
import com.oppo.mobad.biz.ui.widget.reward.dialog.RewardDialog;
import com.oppo.mobad.biz.ui.widget.reward.dialog.SensorController;
import com.oppo.mobad.biz.ui.widget.round.video.FadeAnimator;
import com.oppo.mobad.utils.MobAdUtils;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Implements the dialog key listener so the back key can close the video, and RewardVideoActions
 * so both tip bars, built with this object, report their clicks through onAreaClick.
 */
public abstract class RewardVideoCreative implements DialogInterface.OnKeyListener, RewardVideoActions {

    /**
     * Black full-screen container; every other view of the creative is its child, and
     * refreshTipBar binds it as the AREA_LAYOUT click target.
     */
    protected RelativeLayout rootLayout;

    /**
     * The player's own view, centred in rootLayout by the constructor.
     */
    protected View playerView;

    /**
     * Top-left logo label; loadIcon gives it either the ad's logo drawable as background or a
     * fallback drawable plus the logo text.
     */
    protected TextView labelText;

    protected ImageView soundToggle;

    /**
     * Top-right countdown; a click on it closes the video only after isTimeElapsed holds and
     * clickEnabled has been set.
     */
    protected CmnTextView countdownText;

    protected CmnTextView descriptionText;

    /**
     * Icon-style tip bar, used as contentView when viewType is 1.
     */
    protected IconTipBar tipBarSecondary;

    /**
     * Views returned by the tip bars' getView, hidden from construction until showContent makes
     * the selected one visible.
     */
    private View tipBarPrimaryView;

    private View tipBarSecondaryView;

    /**
     * Banner-style tip bar, used as contentView when viewType is 2.
     */
    private BannerTipBar tipBarPrimary;

    /**
     * The single bottom view picked by selectTipBarView; null when the tip bar type is neither 0
     * nor 1 or when selection throws.
     */
    protected View contentView;

    /**
     * Whole seconds left; set from the player by updateRemaining and decremented once per tick by
     * countdownTask.
     */
    protected int remainingSeconds;

    /**
     * Seconds of playback required before closing is allowed; it defaults to 0, which allows
     * closing from the first tick unless a subclass assigns it.
     */
    protected int showThreshold;

    /**
     * Video length in whole seconds from recordDuration; zero or less makes buildCountdownText
     * return empty text.
     */
    private long totalSeconds;

    protected FadeAnimator player;

    /**
     * Set true only inside buildCountdownText once time has elapsed, and never cleared again after
     * construction.
     */
    protected boolean clickEnabled;

    protected Context appContext;

    protected AdItemData adItem;

    protected MaterialFileData materialFile;

    /**
     * Switched on by onMaterialMatched; it sends all clicks to onLaunchApp and switches
     * buildDescription to its launch text.
     */
    protected boolean altClickMode;

    /**
     * Shared [downX, downY, upX, upY] of the latest touch on any bound view, in that view's
     * coordinates, handed by reference to the callbacks.
     */
    protected int[] touchCoords;

    /**
     * Current mute state, kept in step with the player volume and the toggle icon.
     */
    protected boolean soundOn;

    // Which view is shown as contentView: 0 description text, 1 icon tip bar, 2 banner tip bar
    protected int viewType;

    protected WeakReference<Activity> activityRef;

    /**
     * Guards layoutViews against adding the children twice; refresh clears it after removing them.
     */
    private boolean layoutAdded;

    /**
     * Makes startCountdown and stopCountdown idempotent, so the tick task is never posted twice.
     */
    private boolean countdownRunning;

    protected AdEventListener2 adCallback;

    /**
     * Logo drawable stored by loadIcon; whether it is null decides the label size in
     * genLabelTextLayout.
     */
    private Drawable iconDrawable;

    /**
     * Dialog created only when the activity is still reachable; this object is its key listener.
     */
    private SensorController sensorController;

    protected Handler handler;

    private Runnable countdownTask;

    /**
     * Called from the base constructor, before any subclass field initializers run, so
     * implementations cannot rely on subclass instance state.
     */
    protected abstract FadeAnimator createPlayer();

    /**
     * Builds every child view up front and hides them, but adds only the player view to the root;
     * layoutViews attaches the rest later.
     */
    public RewardVideoCreative(WeakReference<Activity> weakReference, AdEventListener2 adClickHandler) {
        this.touchCoords = new int[4];
        this.soundOn = false;
        // Main-looper handler, so countdown ticks touch views on the UI thread whichever thread
        // starts the countdown.
        this.handler = new Handler(Looper.getMainLooper());
        this.layoutAdded = false;
        this.clickEnabled = false;
        this.countdownRunning = false;
        this.altClickMode = false;
        this.viewType = 0;
        // Updates the countdown text once per second until it reaches zero
        this.countdownTask = new Runnable() {

            @Override
            public void run() {
                // Renders before decrementing, so the tick that finds zero still shows the final
                // text.
                if (remainingSeconds >= 0) {
                    SpannableStringBuilder countText = buildCountdownText();
                    RewardVideoCreative.this.countdownText.setText(countText);
                }
                // Decrements, reports progress and reschedules only while time remains; for
                // example, from 3 it shows 3, 2, 1 and 0 over about three seconds and then stops
                // posting itself, though countdownRunning stays true until stopCountdown.
                if (remainingSeconds > 0) {
                    remainingSeconds--;
                    adCallback.onVideoPlayProcess(playerView, adItem, materialFile, player.getPosition());
                    handler.postDelayed(this, 1000);
                }
            }
        };
        this.activityRef = weakReference;
        this.appContext = this.activityRef.get().getApplicationContext();
        this.adCallback = adClickHandler;
        this.player = createPlayer();
        // The player starts muted, matching the initial soundOn of false.
        this.player.setVolume(0.0f);
        this.tipBarPrimary = new BannerTipBar(this.appContext, this);
        this.tipBarSecondary = new IconTipBar(this.appContext, this);
        if (this.activityRef.get() != null) {
            this.sensorController = new RewardDialog(this.activityRef.get());
            this.sensorController.setOnKeyListener(this);
        }
        this.labelText = new TextView(this.appContext);
        this.labelText.setPadding(DisplayUtils.dpToPx(this.appContext, 2.0f), DisplayUtils.dpToPx(this.appContext, 2.0f), DisplayUtils.dpToPx(this.appContext, 2.0f), DisplayUtils.dpToPx(this.appContext, 2.0f));
        this.labelText.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        // Text size unit 2 is TypedValue.COMPLEX_UNIT_SP, so the label is 8sp.
        this.labelText.setTextSize(2, 8.0f);
        this.labelText.setGravity(Gravity.CENTER);
        this.labelText.setMaxEms(6);
        this.labelText.setEllipsize(TextUtils.TruncateAt.END);
        this.labelText.setSingleLine();
        this.labelText.setVisibility(View.GONE);
        this.soundToggle = new ImageView(this.appContext);
        this.soundToggle.setScaleType(ImageView.ScaleType.FIT_XY);
        this.soundToggle.setImageDrawable(BitmapLoader.loadDrawable(this.appContext, StringDecoder.decode("", "")));
        this.soundToggle.setVisibility(View.GONE);
        this.soundToggle.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Actions 0 and 1 are ACTION_DOWN and ACTION_UP: down fills slots 0-1, up fills
                // slots 2-3, and returning false lets the click listener still fire.
                if (motionEvent.getAction() == 0 || 1 == motionEvent.getAction()) {
                    switch(motionEvent.getAction()) {
                        case 0:
                            touchCoords[0] = (int) motionEvent.getX();
                            touchCoords[1] = (int) motionEvent.getY();
                            break;
                        case 1:
                            touchCoords[2] = (int) motionEvent.getX();
                            touchCoords[3] = (int) motionEvent.getY();
                            break;
                    }
                }
                return false;
            }
        });
        this.soundToggle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Flips the state first; both branches then set the volume and icon, and the
                // callback receives the new state.
                RewardVideoCreative.this.soundOn = !RewardVideoCreative.this.soundOn;
                if (RewardVideoCreative.this.soundOn) {
                    RewardVideoCreative.this.player.setVolume(1.0f);
                    RewardVideoCreative.this.soundToggle.setImageDrawable(BitmapLoader.loadDrawable(RewardVideoCreative.this.appContext, StringDecoder.decode("", "")));
                    RewardVideoCreative.this.soundOn = true;
                } else {
                    RewardVideoCreative.this.player.setVolume(0.0f);
                    RewardVideoCreative.this.soundToggle.setImageDrawable(BitmapLoader.loadDrawable(RewardVideoCreative.this.appContext, StringDecoder.decode("", "")));
                    RewardVideoCreative.this.soundOn = false;
                }
                adCallback.onVolumeSwitchClick(RewardVideoCreative.this.soundToggle, RewardVideoCreative.this.touchCoords, adItem, materialFile, player.getPosition(), RewardVideoCreative.this.soundOn);
            }
        });
        this.countdownText = new CmnTextView(this.appContext, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        this.countdownText.setGravity(Gravity.CENTER);
        this.countdownText.setTextSize(2, 13.0f);
        this.countdownText.setSingleLine();
        this.countdownText.setVisibility(View.GONE);
        this.countdownText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == 0 || 1 == motionEvent.getAction()) {
                    switch(motionEvent.getAction()) {
                        case 0:
                            touchCoords[0] = (int) motionEvent.getX();
                            touchCoords[1] = (int) motionEvent.getY();
                            break;
                        case 1:
                            touchCoords[2] = (int) motionEvent.getX();
                            touchCoords[3] = (int) motionEvent.getY();
                            break;
                    }
                }
                return false;
            }
        });
        this.countdownText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Closing needs the elapsed test to hold now and clickEnabled, which
                // buildCountdownText sets on a render after the threshold is reached.
                if (isTimeElapsed() && clickEnabled) {
                    adCallback.onVideoClose(RewardVideoCreative.this.countdownText, RewardVideoCreative.this.touchCoords, adItem, materialFile, player.getPosition());
                }
            }
        });
        this.descriptionText = new CmnTextView(this.appContext, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        this.descriptionText.setGravity(Gravity.CENTER);
        this.descriptionText.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        this.descriptionText.setTextSize(2, 15.0f);
        this.descriptionText.setSingleLine();
        this.descriptionText.setVisibility(View.GONE);
        // Both tip bar views start hidden; only the one chosen as contentView is added to the root
        // and made visible.
        this.tipBarPrimaryView = this.tipBarPrimary.getView();
        this.tipBarPrimaryView.setVisibility(View.GONE);
        this.tipBarSecondaryView = this.tipBarSecondary.getView();
        this.tipBarSecondaryView.setVisibility(View.GONE);
        this.rootLayout = new RelativeLayout(this.appContext);
        AppUtils.setBackground(this.rootLayout, new ColorDrawable(Color.BLACK));
        // -1 by -1 is MATCH_PARENT in both directions.
        this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        this.playerView = this.player.getView();
        // MATCH_PARENT wide and WRAP_CONTENT high; rule 13 is CENTER_IN_PARENT, so the player sits
        // vertically centred with black above and below.
        RelativeLayout.LayoutParams playerLayoutParams = new RelativeLayout.LayoutParams(-1, -2);
        playerLayoutParams.addRule(13);
        this.rootLayout.addView(this.playerView, playerLayoutParams);
    }

    /**
     * Builds the styled countdown text: with time left it shows the number, plus a trailing part
     * in its own colour once closing is allowed, and at zero it shows a fixed text. It returns
     * empty text when totalSeconds is not positive or remainingSeconds is negative.
     */
    private SpannableStringBuilder buildCountdownText() {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if ((totalSeconds > 0)) {
            int unit = 0;
            if (remainingSeconds > unit) {
                String countText = Integer.toString(remainingSeconds) + StringDecoder.decode("", "");
                if (isTimeElapsed()) {
                    // Side effect: the first render after the threshold enables the close click on
                    // countdownText.
                    this.clickEnabled = true;
                    sb.append(countText + StringDecoder.decode("", ""));
                    // The number and the appended part get separate colour spans, split at
                    // countText.length().
                    sb.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("", ""))), 0, countText.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sb.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("", ""))), countText.length(), sb.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    sb.append(countText);
                    sb.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("", ""))), 0, countText.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                if ((remainingSeconds == 0)) {
                    sb.append(StringDecoder.decode("", ""));
                    sb.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("", ""))), 0, 2, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return sb;
    }

    /**
     * Picks the bottom view and sets viewType: in portrait with valid material, tip bar type 0
     * binds the banner (viewType 2) and type 1 binds the icon bar (viewType 1); any other type
     * returns null and leaves viewType unchanged. Landscape, or missing material, uses
     * descriptionText (viewType 0). Exceptions such as an empty material list are logged and give
     * null.
     */
    private View selectTipBarView() {
        View contentView = null;
        try {
            if (DisplayUtils.isPortrait(this.appContext) && hasValidMaterial()) {
                if (adItem != null) {
                    switch(adItem.getMaterialDataList().get(0).getTipBarType()) {
                        case 0:
                            viewType = 2;
                            tipBarPrimary.bindData(adItem);
                            contentView = this.tipBarPrimaryView;
                            break;
                        case 1:
                            viewType = 1;
                            tipBarSecondary.bindData(adItem);
                            contentView = this.tipBarSecondaryView;
                            break;
                    }
                }
            } else {
                viewType = 0;
                contentView = this.descriptionText;
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        return contentView;
    }

    /**
     * Checks that the first material of the tip bar's type has a first file with a non-blank URL:
     * image files for type 0, icon files for type 1. Other types, null lists and thrown exceptions
     * all give false.
     */
    private boolean hasValidMaterial() {
        boolean isValid = false;
        try {
            if (adItem != null) {
                switch(adItem.getMaterialDataList().get(0).getTipBarType()) {
                    case 0:
                        List<MaterialFileData> imageMaterials = adItem.getMaterialDataList().get(0).getImageFileList();
                        isValid = imageMaterials != null && imageMaterials.size() > 0 && imageMaterials.get(0) != null && !MobAdUtils.isBlank(imageMaterials.get(0).getUrl());
                        break;
                    case 1:
                        List<MaterialFileData> iconMaterials = adItem.getMaterialDataList().get(0).getIconFileList();
                        isValid = iconMaterials != null && iconMaterials.size() > 0 && iconMaterials.get(0) != null && !MobAdUtils.isBlank(iconMaterials.get(0).getUrl());
                        break;
                }
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        Log2.debug(StringDecoder.decode("", ""), new StringBuilder().append(StringDecoder.decode("", "")).append(isValid).toString());
        return isValid;
    }

    /**
     * Compares seconds already played with showThreshold; for example, with totalSeconds 30 and
     * showThreshold 5 it turns true once remainingSeconds falls to 25.
     */
    private boolean isTimeElapsed() {
        boolean isElapsed = false;
        if (totalSeconds - remainingSeconds >= showThreshold) {
            isElapsed = true;
        }
        Log2.debug(StringDecoder.decode("", ""), new StringBuilder().append(StringDecoder.decode("", "")).append(isElapsed).toString());
        return isElapsed;
    }

    /**
     * Rewrites the description text and rebinds click areas for the current viewType; it must run
     * after layoutViews, since it uses contentView and viewType from selectTipBarView.
     */
    private void refreshTipBar() {
        if (adItem != null) {
            showDescription(adItem);
            View descView;
            switch(viewType) {
                case 0:
                    // In viewType 0 the content view is descriptionText itself, acting as the
                    // action button.
                    descView = contentView;
                    bindClickArea(descView, ClickArea.AREA_BUTTON);
                    break;
                case 1:
                    // The icon bar gets two targets: its action view, which also gets the
                    // description text, as AREA_BUTTON, and the whole bar as AREA_DESCRIPTION.
                    if (tipBarSecondary != null && tipBarSecondary.getActionView() != null) {
                        tipBarSecondary.setActionText(buildDescription(adItem));
                        View iconView = tipBarSecondary.getActionView();
                        bindClickArea(iconView, ClickArea.AREA_BUTTON);
                        descView = contentView;
                        bindClickArea(descView, ClickArea.AREA_DESCRIPTION);
                    }
                    break;
                case 2:
                    descView = contentView;
                    bindClickArea(descView, ClickArea.AREA_DESCRIPTION);
                    break;
            }
            // The root is bound in every case, so taps outside the other views report AREA_LAYOUT.
            bindClickArea(rootLayout, ClickArea.AREA_LAYOUT);
        }
    }

    /**
     * Attaches label, mute toggle, countdown and the selected content view once, using the current
     * orientation; exceptions are only logged.
     */
    protected final void layoutViews() {
        try {
            if (!this.layoutAdded) {
                RelativeLayout.LayoutParams layoutParams;
                Log2.debug(StringDecoder.decode("", ""), new StringBuilder().append(StringDecoder.decode("", "")).append(this.iconDrawable != null ? (Object) this.iconDrawable : (Object) StringDecoder.decode("", "")).toString());
                this.rootLayout.addView(this.labelText, genLabelTextLayout());
                // A 30dp square pinned bottom-left: rule 9 is ALIGN_PARENT_LEFT and rule 12 is
                // ALIGN_PARENT_BOTTOM.
                layoutParams = new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(this.appContext, 30.0f), DisplayUtils.dpToPx(this.appContext, 30.0f));
                layoutParams.addRule(9);
                layoutParams.addRule(12);
                if (DisplayUtils.isPortrait(this.appContext)) {
                    layoutParams.leftMargin = DisplayUtils.dpToPx(this.appContext, 13.0f);
                    if (hasValidMaterial()) {
                        // 70dp lifts the toggle above the 57dp full-width tip bar that
                        // genContentViewLayout places at the bottom in this case.
                        layoutParams.bottomMargin = DisplayUtils.dpToPx(this.appContext, 70.0f);
                    } else {
                        layoutParams.bottomMargin = DisplayUtils.dpToPx(this.appContext, 13.0f);
                    }
                } else {
                    layoutParams.leftMargin = DisplayUtils.dpToPx(this.appContext, 17.0f);
                    layoutParams.bottomMargin = DisplayUtils.dpToPx(this.appContext, 15.0f);
                }
                this.rootLayout.addView(this.soundToggle, layoutParams);
                this.rootLayout.addView(this.countdownText, genCountdownTextLayout());
                // The content view is chosen here, not in the constructor, so it follows the
                // orientation and material at layout time.
                this.contentView = selectTipBarView();
                if (this.contentView != null) {
                    this.rootLayout.addView(this.contentView, genContentViewLayout());
                }
                this.layoutAdded = true;
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    /**
     * Gives a view the shared touch recording and a click that reports the given area; null views
     * are ignored. The click always passes descriptionText as the view argument, whichever view
     * was bound.
     */
    protected final void bindClickArea(View binder, final ClickArea adClickArea) {
        if (binder != null) {
            binder.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == 0 || 1 == motionEvent.getAction()) {
                        switch(motionEvent.getAction()) {
                            case 0:
                                touchCoords[0] = (int) motionEvent.getX();
                                touchCoords[1] = (int) motionEvent.getY();
                                break;
                            case 1:
                                touchCoords[2] = (int) motionEvent.getX();
                                touchCoords[3] = (int) motionEvent.getY();
                                break;
                        }
                    }
                    return false;
                }
            });
            binder.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (altClickMode) {
                        adCallback.onLaunchApp(RewardVideoCreative.this.descriptionText, RewardVideoCreative.this.touchCoords, adItem, materialFile, player.getPosition());
                    } else {
                        adCallback.onVideoClick(RewardVideoCreative.this.descriptionText, RewardVideoCreative.this.touchCoords, adItem, materialFile, player.getPosition(), adClickArea);
                    }
                }
            });
        }
    }

    @Override
    public final void onAreaClick(View clickedView, int[] touchCoords, ClickArea adClickArea) {
        try {
            if (this.adCallback != null) {
                if (altClickMode) {
                    adCallback.onLaunchApp(clickedView, touchCoords, adItem, materialFile, player.getPosition());
                } else {
                    adCallback.onVideoClick(clickedView, touchCoords, adItem, materialFile, player.getPosition(), adClickArea);
                }
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    /**
     * Sets descriptionText to the text from buildDescription, which may be empty.
     */
    protected final void showDescription(AdItemData adItem) {
        descriptionText.setText(buildDescription(adItem));
    }

    /**
     * Maps the first material's interaction type, 1 to 6, to a text and leaves other types empty;
     * altClickMode overrides this with one fixed text. An empty material list throws
     * IndexOutOfBoundsException here.
     */
    private String buildDescription(AdItemData adItem) {
        String description = "";
        if (adItem != null) {
            MaterialData materialData = adItem.getMaterialDataList().get(0);
            if (materialData != null) {
                if (!altClickMode) {
                    switch (materialData.getInteractionType()) {
                        case 1:
                            description = StringDecoder.decode("", "");
                            break;
                        case 2:
                            description = StringDecoder.decode("", "");
                            break;
                        case 3:
                            description = StringDecoder.decode("", "");
                            break;
                        case 4:
                            description = StringDecoder.decode("", "");
                            break;
                        case 5:
                            description = StringDecoder.decode("", "");
                            break;
                        case 6:
                            description = StringDecoder.decode("", "");
                            break;
                    }
                } else {
                    description = StringDecoder.decode("", "");
                }
            }
        }
        Log2.debug(StringDecoder.decode("", ""), new StringBuilder().append(StringDecoder.decode("", "")).append(description).toString());
        return description;
    }

    /**
     * Compares the first material's app package with the given string; on a match it turns on
     * altClickMode and calls refreshTipBar, so the description text changes and clicks rebound
     * after this launch the app.
     */
    public final void onMaterialMatched(String md5) {
        if (adItem != null && adItem.getMaterialDataList() != null && adItem.getMaterialDataList().size() > 0) {
            MaterialData materialData = adItem.getMaterialDataList().get(0);
            if (materialData != null && !MobAdUtils.isBlank(materialData.getAppPackage()) && materialData.getAppPackage().equals(md5)) {
                this.altClickMode = true;
                refreshTipBar();
            }
        }
    }

    /**
     * Sets the mute state only when it changes, updating volume and icon; unlike the toggle's
     * click, it does not notify adCallback.
     */
    public final void setSoundOn(boolean on) {
        if (soundToggle != null) {
            if (on) {
                if (!soundOn) {
                    player.setVolume(1.0f);
                    soundToggle.setImageDrawable(BitmapLoader.loadDrawable(appContext, StringDecoder.decode("", "")));
                    soundOn = true;
                }
            } else {
                if (soundOn) {
                    player.setVolume(0.0f);
                    soundToggle.setImageDrawable(BitmapLoader.loadDrawable(appContext, StringDecoder.decode("", "")));
                    soundOn = false;
                }
            }
        }
    }

    /**
     * Makes the selected content view visible; it does nothing when no content view was chosen.
     */
    protected final void showContent() {
        if (contentView != null && contentView.getVisibility() != View.VISIBLE) {
            contentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs only when the ad asks for a logo: a loadable logo URL gives the label that drawable as
     * background, otherwise a fallback background plus the logo text when it is not blank.
     */
    protected final void loadIcon(AdItemData adItem) {
        if (adItem != null) {
            if (adItem.isShowLogo()) {
                Drawable iconDrawable = null;
                if ((adItem != null) && adItem.getLogoFile() != null && !MobAdUtils.isBlank(adItem.getLogoFile().getUrl())) {
                    iconDrawable = AppUtils.loadDrawable(adItem.getLogoFile().getUrl());
                }
                Log2.debug(StringDecoder.decode("", ""), new StringBuilder().append(StringDecoder.decode("", "")).append(iconDrawable == null ? StringDecoder.decode("", "") : iconDrawable).toString());
                // Stored even when null, so genLabelTextLayout can size the label for a logo or
                // for text.
                this.iconDrawable = iconDrawable;
                if (this.iconDrawable != null) {
                    AppUtils.setBackground(this.labelText, this.iconDrawable);
                } else {
                    AppUtils.setBackground(this.labelText, BitmapLoader.loadDrawable(this.appContext, StringDecoder.decode("", "")));
                    if (!MobAdUtils.isBlank(adItem.getLogoText())) {
                        labelText.setText(adItem.getLogoText());
                    }
                }
            }
        }
    }

    protected final void resetTipBars() {
        this.tipBarPrimary.reset();
        this.tipBarSecondary.reset();
    }

    /**
     * Integer division drops the fraction; for example, a duration of 30500 ms gives 30 seconds.
     */
    protected final void recordDuration() {
        this.totalSeconds = this.player.getDuration() / 1000l;
        Log2.debug(StringDecoder.decode("", ""), new StringBuilder().append(StringDecoder.decode("", "")).append(this.totalSeconds).toString());
    }

    protected final void updateRemaining() {
        // For example, totalSeconds 30 at position 12400 ms gives 30 - 12 = 18.
        this.remainingSeconds = (int) (this.totalSeconds - (this.player.getPosition() / 1000l));
        Log2.debug(StringDecoder.decode("", ""), new StringBuilder().append(StringDecoder.decode("", "")).append(this.remainingSeconds).toString());
    }

    /**
     * Removes the attached children and clears layoutAdded, then resets the tip bars, lays out
     * again, rebinds clicks and shows content, so a changed orientation or material picks a new
     * content view. Failures in either half are logged, not thrown.
     */
    public final void refresh() {
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        try {
            if (this.layoutAdded) {
                this.rootLayout.removeView(this.labelText);
                this.rootLayout.removeView(this.soundToggle);
                this.rootLayout.removeView(this.countdownText);
                if (this.contentView != null) {
                    this.rootLayout.removeView(this.contentView);
                }
                this.layoutAdded = false;
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        try {
            resetTipBars();
            layoutViews();
            refreshTipBar();
            showContent();
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    /**
     * Posts the tick task at once; synchronized with stopCountdown so the running flag and the
     * posted task stay in step.
     */
    protected final synchronized void startCountdown() {
        Log2.debug(StringDecoder.decode("", ""), new StringBuilder().append(StringDecoder.decode("", "")).append(this.countdownRunning).toString());
        if (!this.countdownRunning) {
            this.handler.post(this.countdownTask);
            this.countdownRunning = true;
        }
    }

    protected final synchronized void stopCountdown() {
        Log2.debug(StringDecoder.decode("", ""), new StringBuilder().append(StringDecoder.decode("", "")).append(this.countdownRunning).toString());
        if (this.countdownRunning) {
            // Removing the callbacks cancels any pending delayed tick, which also stops the
            // self-rescheduling loop.
            this.handler.removeCallbacks(this.countdownTask);
            this.countdownRunning = false;
        }
    }

    public final View getRootLayout() {
        return this.rootLayout;
    }

    /**
     * The label is a fixed 33 by 15 dp when a logo drawable exists, otherwise WRAP_CONTENT, and
     * sits top-left (rules 9 and 10, ALIGN_PARENT_LEFT and ALIGN_PARENT_TOP) with larger margins
     * in portrait.
     */
    private RelativeLayout.LayoutParams genLabelTextLayout() {
        RelativeLayout.LayoutParams layoutParams = null;
        int iconHeight;
        int iconWidth;
        int topMargin;
        int leftMargin;
        if (this.iconDrawable != null) {
            iconWidth = DisplayUtils.dpToPx(this.appContext, 33.0f);
            iconHeight = DisplayUtils.dpToPx(this.appContext, 15.0f);
            layoutParams = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
        } else {
            layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        }
        layoutParams.addRule(9);
        layoutParams.addRule(10);
        if (DisplayUtils.isPortrait(this.appContext)) {
            leftMargin = DisplayUtils.dpToPx(this.appContext, 13.0f);
            layoutParams.leftMargin = leftMargin;
            topMargin = DisplayUtils.dpToPx(this.appContext, 43.0f);
        } else {
            leftMargin = DisplayUtils.dpToPx(this.appContext, 17.0f);
            layoutParams.leftMargin = leftMargin;
            topMargin = DisplayUtils.dpToPx(this.appContext, 35.0f);
        }
        layoutParams.topMargin = topMargin;
        return layoutParams;
    }

    /**
     * The countdown is a fixed 85 by 32 dp pinned top-right (rule 11 is ALIGN_PARENT_RIGHT, rule
     * 10 ALIGN_PARENT_TOP), with margins that depend on orientation.
     */
    private RelativeLayout.LayoutParams genCountdownTextLayout() {
        RelativeLayout.LayoutParams layoutParams = null;
        int countdownWidth;
        int margin;
        int countdownHeight;
        int topMargin;
        int joinedMargin;
        countdownWidth = DisplayUtils.dpToPx(this.appContext, 85.0f);
        countdownHeight = DisplayUtils.dpToPx(this.appContext, 32.0f);
        layoutParams = new RelativeLayout.LayoutParams(countdownWidth, countdownHeight);
        layoutParams.addRule(11);
        layoutParams.addRule(10);
        if (DisplayUtils.isPortrait(this.appContext)) {
            margin = DisplayUtils.dpToPx(this.appContext, 13.0f);
            layoutParams.rightMargin = margin;
            topMargin = DisplayUtils.dpToPx(this.appContext, 33.0f);
        } else {
            joinedMargin = DisplayUtils.dpToPx(this.appContext, 17.0f);
            layoutParams.rightMargin = joinedMargin;
            topMargin = DisplayUtils.dpToPx(this.appContext, 26.0f);
        }
        layoutParams.topMargin = topMargin;
        return layoutParams;
    }

    /**
     * In portrait with valid material the tip bar spans the full width, 57dp high, at the bottom
     * centre (rule 14 is CENTER_HORIZONTAL); otherwise a 92 by 30 dp box sits bottom-right with
     * orientation-dependent margins.
     */
    private RelativeLayout.LayoutParams genContentViewLayout() {
        RelativeLayout.LayoutParams layoutParams;
        int rightMargin;
        int bottomMargin;
        if (DisplayUtils.isPortrait(this.appContext)) {
            if (hasValidMaterial()) {
                layoutParams = new RelativeLayout.LayoutParams(-1, DisplayUtils.dpToPx(this.appContext, 57.0f));
                layoutParams.addRule(12);
                layoutParams.addRule(14);
            } else {
                layoutParams = new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(this.appContext, 92.0f), DisplayUtils.dpToPx(this.appContext, 30.0f));
                layoutParams.addRule(11);
                layoutParams.addRule(12);
                rightMargin = DisplayUtils.dpToPx(this.appContext, 13.0f);
                layoutParams.rightMargin = rightMargin;
                bottomMargin = DisplayUtils.dpToPx(this.appContext, 13.0f);
                layoutParams.bottomMargin = bottomMargin;
            }
        } else {
            layoutParams = new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(this.appContext, 92.0f), DisplayUtils.dpToPx(this.appContext, 30.0f));
            layoutParams.addRule(12);
            layoutParams.addRule(11);
            rightMargin = DisplayUtils.dpToPx(this.appContext, 17.0f);
            layoutParams.rightMargin = rightMargin;
            bottomMargin = DisplayUtils.dpToPx(this.appContext, 15.0f);
            layoutParams.bottomMargin = bottomMargin;
        }
        return layoutParams;
    }

    /**
     * Dismisses the sensor dialog when one was created.
     */
    protected final void startSensor() {
        if (this.sensorController != null) {
            this.sensorController.dismiss();
        }
    }

    /**
     * Shows the sensor dialog when one was created; its key events then come to onKey.
     */
    protected final void stopSensor() {
        if (this.sensorController != null) {
            this.sensorController.show();
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean handled = false;
        try {
            Log2.debug(StringDecoder.decode("", ""), new StringBuilder().append(StringDecoder.decode("", "")).append(keyCode).toString());
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && adItem != null && materialFile != null) {
                adCallback.onVideoClose(null, null, adItem, materialFile, player.getPosition());
                handled = true;
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        return handled;
    }
}
