package com.oppo.mobad.biz.ui.widget.feed;

import android.view.View;

import com.oppo.mobad.biz.ui.click.ClickArea;
import com.oppo.mobad.biz.ui.data.AdItemData;

/** Events of a native template in {@link AdContainer}: render result (0 rendered, else an error), show, close, click. */
public interface AdClickListener {
    void onRenderResult(int resultCode);

    void onAdShow(View view, AdItemData adItemData);

    void onAdClose(View view, int[] coordinate, AdItemData adItemData);

    void onAdClick(View view, int[] coordinate, AdItemData adItemData, ClickArea clickArea);
}
