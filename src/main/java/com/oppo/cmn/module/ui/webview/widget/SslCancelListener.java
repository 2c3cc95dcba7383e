package com.oppo.cmn.module.ui.webview.widget;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

/** The SSL error dialog's negative button: the load is cancelled. */
final class SslCancelListener implements DialogInterface.OnClickListener {
    private final SslErrorHandler handler;

    SslCancelListener(WebViewContainer2 container, SslErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.cancel();
    }
}
