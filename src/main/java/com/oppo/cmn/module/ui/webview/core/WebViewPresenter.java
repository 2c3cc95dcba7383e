package com.oppo.cmn.module.ui.webview.core;

/** Told when the H5 page is attached to its activity and when the user closes it. */
public interface WebViewPresenter {
    void onAttach();

    void onClose();
}
