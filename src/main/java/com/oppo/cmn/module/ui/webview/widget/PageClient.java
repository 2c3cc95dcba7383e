/*
 * Tracks page loading for a WebViewContainer2 and switches between the page content and the
 * container's error panel. The container's loadFailed flag links the callbacks: a page start
 * clears it, an error sets it and shows the error panel, and a page finish shows the content only
 * if no error was recorded since the last start. SSL errors go to the user through a dialog whose
 * two buttons receive the handler. URLs that do not start with a given prefix are passed to the
 * container to open in another app instead of loading here.
 */
package com.oppo.cmn.module.ui.webview.widget;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.mobad.utils.MobAdUtils;

class PageClient extends WebViewClient {

    /**
     * Shared with ChromeClient; this class writes loadFailed and the visibility of webContainer
     * and errorView.
     */
    private final WebViewContainer2 container;

    PageClient(WebViewContainer2 container) {
        this.container = container;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Log2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
                + (url == null ? StringDecoder.decode("", "") : url));
        // An error reported between start and finish leaves loadFailed true, so a finish after a
        // failed load keeps the error panel up instead of showing a broken page.
        if (!container.loadFailed) {
            container.webContainer.setVisibility(View.VISIBLE);
            container.errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Log2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
                + (url == null ? StringDecoder.decode("", "") : url));
        // Resetting per load lets a reload from the error panel show the content again once it
        // finishes cleanly.
        container.loadFailed = false;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Log2.warn(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + errorCode
                + StringDecoder.decode("", "")
                + (description == null ? StringDecoder.decode("", "") : description)
                + StringDecoder.decode("", "")
                + (failingUrl == null ? StringDecoder.decode("", "") : failingUrl));

        // Set before any later onPageFinished for this load, which then sees the flag and leaves
        // these visibilities alone.
        container.loadFailed = true;
        container.webContainer.setVisibility(View.GONE);
        container.errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Log2.warn(StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
                + (error != null ? error.toString() : StringDecoder.decode("", "")));
        // With no handler there is nothing to answer, so no dialog is built.
        if (handler != null) {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(container.activity);
                builder.setMessage(StringDecoder.decode("", ""));
                builder.setPositiveButton(StringDecoder.decode("", ""), new SslProceedListener(container, handler));
                builder.setNegativeButton(StringDecoder.decode("", ""), new SslCancelListener(container, handler));
                AlertDialog dialog = builder.create();
                // Back and outside taps cannot dismiss the dialog, so the user has to pick one of
                // the two buttons, whose listeners hold the handler.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            } catch (Exception e) {
                // A failure while building or showing the dialog is only logged; no dialog
                // appears.
                Log2.debug(StringDecoder.decode("", ""), "", e);
            }
        }
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        Log2.warn(StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
                + (event != null ? event.toString() : StringDecoder.decode("", "")));
        super.onUnhandledKeyEvent(view, event);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
                + (url != null ? url : StringDecoder.decode("", "")));
        // A non-blank URL without the prefix is handed to openExternalUrl, and returning true
        // keeps the WebView from loading it even when no app can open it, since that result is not
        // checked.
        if (!MobAdUtils.isBlank(url) && !url.startsWith(StringDecoder.decode("", ""))) {
            container.openExternalUrl(url);
            return true;
        }
        // Blank URLs and URLs with the prefix get the default handling, which lets the WebView
        // load them itself.
        return super.shouldOverrideUrlLoading(view, url);
    }
}
