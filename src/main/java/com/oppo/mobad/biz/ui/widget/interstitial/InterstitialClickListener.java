package com.oppo.mobad.biz.ui.widget.interstitial;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.oppo.mobad.biz.ui.click.ClickArea;
import com.oppo.mobad.biz.ui.data.AdItemData;

/** What an interstitial's dialog and creatives tell its ad: shown, closed, an area clicked, the back key. */
public interface InterstitialClickListener {
    void onAdShow(View view, AdItemData adItemData);

    /** The close control was clicked. */
    void onAdClick(View view, int[] coords, AdItemData adItemData);

    void onAdClick(View view, int[] coords, AdItemData adItemData, ClickArea clickArea);

    void onBackKey(KeyEvent keyEvent, AdItemData adItemData);

    /** A touch on the ad's layout; true consumes it. */
    default boolean onAdTouch(MotionEvent event, AdItemData adItemData) {
        return false;
    }
}
