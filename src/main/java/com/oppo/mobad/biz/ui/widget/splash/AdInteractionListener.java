package com.oppo.mobad.biz.ui.widget.splash;

import android.view.View;

import com.oppo.mobad.biz.ui.click.ClickArea;
import com.oppo.mobad.biz.ui.data.AdItemData;

/** What a splash creative tells its ad: shown, skipped, an area clicked, finished, failed. */
public interface AdInteractionListener {
    void onAdShow(View view, AdItemData adItemData);

    /** The skip button (the countdown) was clicked. */
    void onAdClick(View view, int[] coordinate, AdItemData adItemData);

    void onAdAreaClick(View view, int[] coordinate, AdItemData adItemData, ClickArea clickArea);

    /** The countdown or the video ran out, or a click on an acting area ends the splash. */
    void onSplashFinish(AdItemData adItemData);

    void onAdFailed(String msg);

    /** No creative could be built for the item: ends the splash as a creative's failure does. */
    default void onRenderFailed(AdItemData adItemData) {
        onAdFailed(null);
    }
}
