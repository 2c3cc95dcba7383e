package com.oppo.mobad.biz.ui.widget.container;

import android.view.KeyEvent;
import android.view.View;

import com.oppo.mobad.biz.ui.click.ClickArea;
import com.oppo.mobad.biz.ui.data.AdItemData;

/** What a banner's view tells its ad: shown, its close icon clicked, an area clicked, the back key. */
public interface BannerCallback {
    void onBindView(View view, AdItemData adItemData);

    /** The close icon was clicked. */
    void onClick(View view, int[] coords, AdItemData adItemData);

    void onAreaClick(View view, int[] coords, AdItemData adItemData, ClickArea clickArea);

    void onBackKey(KeyEvent keyEvent, AdItemData adItemData);
}
