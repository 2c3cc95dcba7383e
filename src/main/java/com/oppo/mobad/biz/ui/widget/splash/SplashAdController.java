package com.oppo.mobad.biz.ui.widget.splash;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.c.audio.VolumeUtils;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.module.ui.cmn.KeyEventHandler;
import com.oppo.cmn.module.ui.cmn.ActivityWindowCallback;
import com.oppo.mobad.biz.ui.creative.splash.SplashAppInfoBar;
import com.oppo.mobad.biz.ui.creative.splash.SplashContainer;
import com.oppo.mobad.biz.ui.creative.splash.SplashIconTextCreative;
import com.oppo.mobad.biz.ui.creative.splash.SplashImageCreative;
import com.oppo.mobad.biz.ui.creative.splash.SplashPictureAd;
import com.oppo.mobad.biz.ui.creative.splash.SplashVideoCreative;
import com.oppo.mobad.biz.ui.creative.splash.TextImageSplashCreative;
import com.oppo.mobad.biz.ui.creative.splash.ImageSplashCreative;
import com.oppo.mobad.biz.ui.creative.splash.VideoSplashCreative;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.biz.ui.data.AdDisplayConfig;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Shows a splash ad over the activity's content view. showSplash adds a full-screen container,
 * then showAd swaps it for the creative chosen by layout type and material creative type. The
 * activity is held weakly and checked before each use.
 */
public final class SplashAdController implements KeyEventHandler {
    private WeakReference<Activity> activityRef;

    private ViewGroup contentView;

    private View adView;

    private RelativeLayout splashLayout;

    private SplashContainer splashHolder;

    private RelativeLayout creativeLayout;

    /**
     * These fields keep each built creative so that release and the volume keys can reach it. A
     * later showAd with the same type overwrites the earlier one.
     */
    private SplashIconTextCreative type3Splash;

    private SplashImageCreative type2Splash;

    private VideoSplashCreative type4Splash;

    private SplashVideoCreative type11Splash;

    private SplashPictureAd type5Splash;

    private TextImageSplashCreative type3ReverseSplash;

    private ImageSplashCreative type2ReverseSplash;

    private AdInteractionListener callback;

    private AdDisplayConfig splashInfo;

    private Window.Callback originalWindowCallback;

    /**
     * If the activity is already gone, contentView and adView stay null. adView is the config's
     * custom view when one is set, otherwise the root of a SplashAppInfoBar. The same view is
     * handed to whichever creative is built.
     */
    public SplashAdController(WeakReference<Activity> activityRef, AdDisplayConfig adShowConfig,
                              AdInteractionListener interactionListener) {
        this.activityRef = activityRef;
        this.splashInfo = adShowConfig;
        this.callback = interactionListener;
        if (this.activityRef.get() != null) {
            contentView = (ViewGroup) this.activityRef.get().getWindow().getDecorView().findViewById(android.R.id.content);
            boolean enable = this.splashInfo.getCustomView() != null;
            Log2.debug(StringDecoder.decode("NBgIBwEdJAJOXwIcLQsCGQ==", "ghdfrusk*8"),
                    StringDecoder.decode("DwkXJQcGBwRHeRcYKAkVGiUCT09a", "ghdfrusk*8") + enable);
            if (enable) {
                this.adView = this.splashInfo.getCustomView();
            } else {
                this.adView = new SplashAppInfoBar(this.activityRef.get(), this.splashInfo).getRootView();
            }
        }
    }

    /**
     * Replaces the activity window's callback so that volume keys reach onKeyEvent. Only the video
     * creatives, types 4 and 11, install it.
     */
    private void setupWindowCallback() {
        if (activityRef.get() != null) {
            if (originalWindowCallback == null) {
                originalWindowCallback = activityRef.get().getWindow().getCallback();
            }
            ActivityWindowCallback callback = new ActivityWindowCallback(activityRef.get(), this);
            activityRef.get().getWindow().setCallback(callback);
        }
    }

    /**
     * Releases every creative built so far, then removes whichever layout is on screen: the
     * creative layout if one was built, otherwise the splash container. Exceptions are logged,
     * never thrown.
     */
    public final void release() {
        try {
            if (originalWindowCallback != null && activityRef.get() != null) {
                activityRef.get().getWindow().setCallback(originalWindowCallback);
                originalWindowCallback = null;
            }
            if (type5Splash != null) {
                type5Splash.release();
            }
            if (type2Splash != null) {
                type2Splash.release();
            }
            if (type3Splash != null) {
                type3Splash.release();
            }
            if (type4Splash != null) {
                type4Splash.release();
            }
            if (type11Splash != null) {
                type11Splash.release();
            }
            if (type2ReverseSplash != null) {
                type2ReverseSplash.release();
            }
            if (type3ReverseSplash != null) {
                type3ReverseSplash.release();
            }
            if (creativeLayout != null) {
                contentView.removeView(creativeLayout);
            } else if (splashLayout != null) {
                contentView.removeView(splashLayout);
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("NBgIBwEdJAJOXwIcLQsCGQ==", "ghdfrusk*8"), "", e);
        }
    }

    /**
     * Only the first ad item and its first material are used. Type 1 accepts creative types 2, 3,
     * 4, 5 and 11, and type 2 accepts 2 and 3. Anything else reports onRenderFailed. Errors are
     * logged, not thrown.
     */
    public final void showAd(AdData data, int type) {
        try {
            Log2.debug(StringDecoder.decode("NBgIBwEdJAJOXwIcLQsCGQ==", "ghdfrusk*8"),
                    StringDecoder.decode("FAALEVIUFy9LTAZV", "ghdfrusk*8")
                            + (data != null ? data.toString() : StringDecoder.decode("CR0ICg==", "ghdfrusk*8")));
            if (data != null) {
                List<AdItemData> list = data.getAdItems();
                if (list != null && list.size() > 0) {
                    AdItemData itemData = list.get(0);
                    MaterialData material = itemData.getMaterials().get(0);
                    if (itemData != null && material != null) {
                        // adView may still sit inside the splash container. An Android view can
                        // have only one parent, so it is detached before a creative receives it.
                        if (splashLayout != null) {
                            if (adView != null) {
                                splashLayout.removeView(adView);
                            }
                        }
                        if (creativeLayout != null) {
                            if (contentView != null) {
                                contentView.removeView(creativeLayout);
                            }
                            creativeLayout = null;
                            if (adView != null && adView.getParent() instanceof ViewGroup) {
                                ((ViewGroup) adView.getParent()).removeView(adView);
                            }
                        }
                        if (1 == type) {
                            switch (material.getCreativeType()) {
                                case 2:
                                    type2Splash =
                                            new SplashImageCreative(activityRef.get(), callback, adView);
                                    type2Splash.bindAd(itemData);
                                    creativeLayout = type2Splash.getRootLayout();
                                    break;
                                case 3:
                                    type3Splash =
                                            new SplashIconTextCreative(activityRef.get(), callback, adView);
                                    type3Splash.bindAd(itemData);
                                    creativeLayout = type3Splash.getRootLayout();
                                    break;
                                case 4:
                                    setupWindowCallback();
                                    type4Splash = new VideoSplashCreative(activityRef.get(), callback, adView);
                                    type4Splash.loadVideo(itemData);
                                    creativeLayout = type4Splash.getRootLayout();
                                    break;
                                case 11:
                                    setupWindowCallback();
                                    type11Splash = new SplashVideoCreative(activityRef.get(), callback, adView);
                                    type11Splash.bindAd(itemData);
                                    creativeLayout = type11Splash.getRootLayout();
                                    break;
                                case 5:
                                    type5Splash = new SplashPictureAd(activityRef.get(), callback, adView);
                                    type5Splash.bindData(itemData);
                                    creativeLayout = type5Splash.getRootLayout();
                                    break;
                                default:
                                    callback.onRenderFailed(itemData);
                                    break;
                            }
                        } else if (2 == type) {
                            switch (material.getCreativeType()) {
                                case 2:
                                    type2ReverseSplash =
                                            new ImageSplashCreative(activityRef.get(), callback, adView);
                                    type2ReverseSplash.bindData(itemData);
                                    creativeLayout = type2ReverseSplash.getRootLayout();
                                    break;
                                case 3:
                                    type3ReverseSplash =
                                            new TextImageSplashCreative(activityRef.get(), callback, adView);
                                    type3ReverseSplash.bindData(itemData);
                                    creativeLayout = type3ReverseSplash.getRootLayout();
                                    break;
                                default:
                                    callback.onRenderFailed(itemData);
                                    break;
                            }
                        } else {
                            callback.onRenderFailed(itemData);
                        }
                        // The splash container is removed even when rendering failed. The creative
                        // layout is added only if one exists.
                        if (splashLayout != null) {
                            contentView.removeView(splashLayout);
                        }
                        if (creativeLayout != null) {
                            contentView.addView(creativeLayout);
                            contentView.invalidate();
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("NBgIBwEdJAJOXwIcLQsCGQ==", "ghdfrusk*8"), "", e);
        }
    }

    /**
     * Always returns false. Volume up turns the sound on, and volume down is passed on as a possible mute.
     */
    @Override
    public final boolean onKeyEvent(KeyEvent event) {
        try {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_VOLUME_UP:
                    onVolumeKey(false);
                    break;
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    onVolumeKey(true);
                    break;
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("NBgIBwEdJAJOXwIcLQsCGQ==", "ghdfrusk*8"),
                    StringDecoder.decode("DwkKAh4QOA5TfRENChI=", "ghdfrusk*8"), e);
        }
        return false;
    }

    private void onVolumeKey(boolean mute) {
        try {
            if (activityRef.get() != null) {
                // volume down to level 1 or 0 turns the sound off, anything else turns it on
                if (mute && (1 == VolumeUtils.getVolume(activityRef.get())
                        || VolumeUtils.getVolume(activityRef.get()) == 0)) {
                    dispatchSplashEvent(false);
                } else {
                    dispatchSplashEvent(true);
                }
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("NBgIBwEdJAJOXwIcLQsCGQ==", "ghdfrusk*8"), "", e);
        }
    }

    /**
     * Only one video creative gets the flag, and type 4 wins when both exist. The argument is
     * false for sound off and true for sound on, as onVolumeKey passes it.
     */
    private void dispatchSplashEvent(boolean mute) {
        if (type4Splash != null) {
            type4Splash.setExpanded(mute);
        } else if (type11Splash != null) {
            type11Splash.setExpanded(mute);
        }
    }

    /**
     * Must run before showAd so that showAd has a container to replace. Without a content view
     * nothing is added. The container fills the content view.
     */
    public final void showSplash() {
        if (this.activityRef.get() != null) {
            splashHolder = new SplashContainer(this.activityRef.get(), adView);
            if (contentView != null) {
                this.splashLayout = splashHolder.getContainer();
                if (splashLayout != null) {
                    RelativeLayout.LayoutParams params =
                            new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                    RelativeLayout.LayoutParams.MATCH_PARENT);
                    contentView.addView(splashLayout, params);
                }
            }
        }
    }
}
