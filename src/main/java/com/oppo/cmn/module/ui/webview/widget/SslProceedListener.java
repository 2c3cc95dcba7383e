package com.oppo.cmn.module.ui.webview.widget;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

/** The SSL error dialog's positive button: the page goes on loading despite the error. */
final class SslProceedListener implements DialogInterface.OnClickListener {
    private final SslErrorHandler handler;

    SslProceedListener(WebViewContainer2 container, SslErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.proceed();
    }
}
