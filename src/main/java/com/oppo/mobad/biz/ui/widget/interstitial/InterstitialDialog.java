package com.oppo.mobad.biz.ui.widget.interstitial;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.c.display.DisplayUtils;
import com.oppo.cmn.an.log.Log2;
import com.oppo.mobad.biz.ui.creative.interstitial.InterstitialImageCreative2;
import com.oppo.mobad.biz.ui.creative.interstitial.InterstitialTextImageCreative;
import com.oppo.mobad.biz.ui.creative.interstitial.RightImageCreative;
import com.oppo.mobad.biz.ui.creative.interstitial.ThreeImageCreative;
import com.oppo.mobad.biz.ui.creative.interstitial.TopImageCreative;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;

import java.util.List;

/**
 * Shows an interstitial ad in a translucent AdDialog, rebuilding its content from the first ad
 * item on each show call. Touches, the back key and show events are reported to the listener.
 */
public final class InterstitialDialog implements DialogInterface.OnKeyListener, DialogInterface.OnShowListener {

    private InterstitialClickListener listener;

    private RelativeLayout contentLayout;

    /**
     * Each creative is created on first use of its type and rebound on later shows.
     */
    private InterstitialImageCreative2 typeTwoView;

    private TopImageCreative typeSixView;

    private RightImageCreative typeSevenView;

    private ThreeImageCreative typeEightView;

    private AdDialog dialog;

    private Activity activity;

    private InterstitialTextImageCreative typeThreeView;

    private AdItemData currentItem;

    /**
     * The dialog theme follows whether the host activity is full screen, so the dialog shows or
     * hides the status bar the same way the activity does.
     */
    public InterstitialDialog(Activity context, InterstitialClickListener listener) {
        this.activity = context;
        this.listener = listener;
        int theme;
        if (DisplayUtils.isFullScreen(activity)) {
            theme = android.R.style.Theme_Translucent_NoTitleBar_Fullscreen;
        } else {
            theme = android.R.style.Theme_Translucent_NoTitleBar;
        }
        dialog = new AdDialog(activity, theme);
        dialog.setOnKeyListener(this);
        dialog.setOnShowListener(this);
    }

    /**
     * Releases every creative built so far and closes the dialog if it is open. Exceptions are
     * logged, not thrown. The creative objects are kept, so a later show can rebind them.
     */
    public final void release() {
        try {
            if (typeTwoView != null) {
                typeTwoView.release();
            }
            if (typeThreeView != null) {
                typeThreeView.release();
            }
            if (typeSixView != null) {
                typeSixView.release();
            }
            if (typeSevenView != null) {
                typeSevenView.release();
            }
            if (typeEightView != null) {
                typeEightView.release();
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("LgYQAwAGBwJeUQYEMw8WEhYfY1UXBA==", "ghdfrusk*8"), "", e);
        }
    }

    public final void show(AdData data) {
        try {
            Log2.debug(StringDecoder.decode("LgYQAwAGBwJeUQYEMw8WEhYfY1UXBA==", "ghdfrusk*8"),
                    StringDecoder.decode("FAALEVIUFy9LTAZV", "ghdfrusk*8")
                            + (data != null ? data.toString() : StringDecoder.decode("CR0ICg==", "ghdfrusk*8")));
            if (data != null) {
                List<AdItemData> list = data.getAdItems();
                if (list != null && list.size() > 0) {
                    // currentItem is set before the checks below, so touch, back and show
                    // callbacks always see the latest item.
                    this.currentItem = list.get(0);
                    MaterialData material = this.currentItem.getMaterials().get(0);
                    if (this.currentItem != null && material != null) {
                        // All earlier creatives are released and the dialog is closed before
                        // rebinding, so only the new layout is live.
                        if (typeTwoView != null) {
                            typeTwoView.release();
                        }
                        if (typeThreeView != null) {
                            typeThreeView.release();
                        }
                        if (typeSixView != null) {
                            typeSixView.release();
                        }
                        if (typeSevenView != null) {
                            typeSevenView.release();
                        }
                        if (typeEightView != null) {
                            typeEightView.release();
                        }
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // Clearing contentLayout means any creative type other than 2, 3, 6, 7 or
                        // 8 leaves it null. The dialog is then not shown at all, and no failure
                        // callback is made.
                        if (contentLayout != null) {
                            contentLayout = null;
                        }
                        switch (material.getCreativeType()) {
                            case 2:
                                if (typeTwoView == null) {
                                    typeTwoView =
                                            new InterstitialImageCreative2(activity, listener);
                                }
                                typeTwoView.bindData(this.currentItem);
                                contentLayout = typeTwoView.getRootLayout();
                                break;
                            case 3:
                                if (typeThreeView == null) {
                                    typeThreeView =
                                            new InterstitialTextImageCreative(activity, listener);
                                }
                                typeThreeView.bindData(this.currentItem);
                                contentLayout = typeThreeView.getRootLayout();
                                break;
                            case 6:
                                if (typeSixView == null) {
                                    typeSixView = new TopImageCreative(activity, listener);
                                }
                                typeSixView.fillData(this.currentItem);
                                contentLayout = typeSixView.getRootLayout();
                                break;
                            case 7:
                                if (typeSevenView == null) {
                                    typeSevenView = new RightImageCreative(activity, listener);
                                }
                                typeSevenView.fillData(this.currentItem);
                                contentLayout = typeSevenView.getRootLayout();
                                break;
                            case 8:
                                if (typeEightView == null) {
                                    typeEightView = new ThreeImageCreative(activity, listener);
                                }
                                typeEightView.fillData(this.currentItem);
                                contentLayout = typeEightView.getRootLayout();
                                break;
                        }
                        if (contentLayout != null) {
                            // The touch handler reads currentItem when touched, not when attached.
                            // Returning the listener's result lets the listener consume the touch.
                            contentLayout.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public final boolean onTouch(View v, MotionEvent event) {
                                    if (listener != null) {
                                        return listener.onAdTouch(event, currentItem);
                                    }
                                    return false;
                                }
                            });
                            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            // onShow fires after show and reports the layout set here.
                            dialog.setContentView(contentLayout, params);
                            dialog.show();
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("LgYQAwAGBwJeUQYEMw8WEhYfY1UXBA==", "ghdfrusk*8"), "", e);
        }
    }

    /**
     * False while the activity is finishing, and also when the check throws.
     */
    public final boolean isAdShowing() {
        boolean isShown = false;
        try {
            if (!activity.isFinishing() && dialog != null && dialog.isShowing()) {
                isShown = true;
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("LgYQAwAGBwJeUQYEMw8WEhYfY1UXBA==", "ghdfrusk*8"),
                    StringDecoder.decode("Dhs3Dh0CGgVN", "ghdfrusk*8"), e);
        }
        Log2.debug(StringDecoder.decode("LgYQAwAGBwJeUQYEMw8WEhYfY1UXBA==", "ghdfrusk*8"),
                StringDecoder.decode("Dhs3Dh0CGgVNBQ==", "ghdfrusk*8") + isShown);
        return isShown;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean b = false;
        // Key code 4 is the Android back key. Only its ACTION_DOWN is consumed, and only while the
        // ad is showing. The matching up event returns false and goes to the dialog's own
        // handling.
        if (keyCode == 4) {
            try {
                if (isAdShowing()) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (listener != null) {
                            listener.onBackKey(event, this.currentItem);
                        }
                        b = true;
                    }
                }
            } catch (Exception e) {
                Log2.debug(StringDecoder.decode("LgYQAwAGBwJeUQYEMw8WEhYfY1UXBA==", "ghdfrusk*8"), "", e);
            }
        }
        Log2.debug(StringDecoder.decode("LgYQAwAGBwJeUQYEMw8WEhYfY1UXBA==", "ghdfrusk*8"),
                StringDecoder.decode("AwEFCh0SUwREcwIRWQ==", "ghdfrusk*8") + keyCode
                        + StringDecoder.decode("SwMBHzcDFgVeBQ==", "ghdfrusk*8")
                        + (event.toString() == null ? "" : event)
                        + b);
        return b;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        try {
            if (this.listener != null) {
                this.listener.onAdShow(contentLayout, this.currentItem);
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("LgYQAwAGBwJeUQYEMw8WEhYfY1UXBA==", "ghdfrusk*8"), "", e);
        }
        Log2.debug(StringDecoder.decode("LgYQAwAGBwJeUQYEMw8WEhYfY1UXBA==", "ghdfrusk*8"),
                StringDecoder.decode("AwEFCh0SUwREaw8HEw==", "ghdfrusk*8"));
    }
}
