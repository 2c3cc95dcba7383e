package com.oppo.mobad.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.oppo.cmn.module.ui.webview.WebViewInitParams;
import com.oppo.cmn.module.ui.webview.core.WebViewPresenter;
import com.oppo.cmn.module.ui.webview.widget.WebViewContainer;

/**
 * The screen of an ad's landing page: shows the url it is started with (the intent's data) in the H5 container.
 * Back goes back in the page's history, then closes it; the container's close button closes it.
 */
public final class AdActivity extends Activity implements WebViewPresenter {
    private WebViewContainer container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new WebViewContainer(this, new WebViewInitParams.Builder().setListener(this).build());
        container.attach();
        container.loadUrl(getIntent().getDataString());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return container.getWebView().onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onClose() {
        finish();
    }

    @Override
    protected void onDestroy() {
        container.detach();
        super.onDestroy();
    }
}
