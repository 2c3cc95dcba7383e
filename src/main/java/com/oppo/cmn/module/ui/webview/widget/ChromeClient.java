/*
 * Logs page events from a WebView and reacts to some of them for a WebViewContainer2. Storage
 * quota requests are granted at twice the size asked for, and page progress drives the container's
 * progress bar, which is hidden once loading reaches 100. The only state held is the container
 * reference, and it reads the container's progressBar field, which the container creates before it
 * installs this client.
 */
package com.oppo.cmn.module.ui.webview.widget;

import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;

class ChromeClient extends WebChromeClient {

    /**
     * Shared with PageClient; this class only reads its progressBar.
     */
    private final WebViewContainer2 container;

    ChromeClient(WebViewContainer2 container) {
        this.container = container;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage msg) {
        Log2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + msg.lineNumber()
                + StringDecoder.decode("", "") + msg.sourceId()
                + StringDecoder.decode("", "") + msg.message());
        return super.onConsoleMessage(msg);
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota,
            WebStorage.QuotaUpdater quotaUpdater) {
        Log2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + url);
        // Grants twice the page's estimated size, so an estimate of 5 MB becomes a 10 MB quota;
        // the current quota and totalQuota play no part.
        quotaUpdater.updateQuota(estimatedDatabaseSize * 2);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        Log2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + newProgress);
        // WebView reports 0 to 100 here; values below 100 only move the bar, and 100 or more also
        // hides it.
        container.progressBar.setProgress(newProgress);
        if (newProgress >= 100) {
            if (container.progressBar != null) {
                container.progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        Log2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        // Same doubling as for databases: spaceNeeded of 3 MB grants 6 MB, whatever totalUsedQuota
        // is.
        quotaUpdater.updateQuota(spaceNeeded * 2);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        Log2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + title);
        super.onReceivedTitle(view, title);
    }
}
