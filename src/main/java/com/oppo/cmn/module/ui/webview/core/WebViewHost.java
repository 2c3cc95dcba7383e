package com.oppo.cmn.module.ui.webview.core;

import android.view.KeyEvent;

/** The H5 page's view as its host activity sees it: the activity hands it its key presses. */
public interface WebViewHost {
    boolean onKeyDown(int keyCode, KeyEvent event);
}
