/*
 * Builds in code a full-screen screen for one web page: a title bar with a close button, a WebView
 * inside its own container, a hidden error panel with a reload button, and a thin progress bar.
 * The web container, error panel and progress bar are all laid out below the title bar through its
 * id 1. ChromeClient and PageClient receive this object and use its package-private fields to
 * update progress and swap the page for the error panel. Close requests from the button and the
 * back key reach the presenter's onClose. Callers attach getView, load with loadUrl, tear down
 * with destroyWebView, and can call rebuild to get a fresh WebView.
 */
package com.oppo.cmn.module.ui.webview.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.an.image.BitmapLoader;
import com.oppo.cmn.an.c.display.DisplayUtils;
import com.oppo.cmn.base.reflect.ReflectHelper;
import com.oppo.cmn.module.ui.cmn.CmnTextView;
import com.oppo.cmn.module.ui.webview.WebViewInitParams;
import com.oppo.cmn.module.ui.webview.core.WebViewHost;
import com.oppo.cmn.module.ui.webview.core.WebViewPresenter;
import com.oppo.mobad.utils.MobAdUtils;

import java.util.Map;

public final class WebViewContainer2 implements WebViewHost {
    /**
     * Package-private so PageClient can build its SSL dialog on it; also the context for every
     * view, directory and intent here.
     */
    Activity activity;

    private WebView webView;

    /**
     * Parent of the WebView; PageClient hides it when the error panel is shown.
     */
    RelativeLayout webContainer;

    /**
     * onKeyDown checks whether this is visible to decide that back should close rather than go
     * back.
     */
    RelativeLayout errorView = null;

    /**
     * Written only by PageClient: cleared on page start, set on error, read on finish.
     */
    boolean loadFailed = false;

    private RelativeLayout rootView;

    private TextView closeButton = null;

    /**
     * Updated by ChromeClient on each progress change.
     */
    ProgressBar progressBar = null;

    /**
     * Last URL that loadUrl accepted; the reload button loads it again.
     */
    private String currentUrl;

    /**
     * Optional presenter; close does nothing when it is null.
     */
    private WebViewPresenter listener;

    /**
     * Maps a JavaScript name to the object exposed to the page under that name.
     */
    private Map<String, Object> jsInterfaces;

    public WebViewContainer2(Activity activity, WebViewInitParams initParams) {
        this.activity = activity;
        this.jsInterfaces = initParams.jsInterfaces;
        this.listener = initParams.listener;

        // Fills its parent, and fitsSystemWindows pads it away from system bars such as the status
        // bar.
        rootView = new RelativeLayout(this.activity);
        rootView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        rootView.setFitsSystemWindows(true);

        LinearLayout titleContainer = new LinearLayout(this.activity);
        // Id 1 is the anchor for the BELOW rules of the web container, error panel and progress
        // bar.
        titleContainer.setId(1);
        LinearLayout.LayoutParams titleContainerParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(this.activity, 43.33f));
        titleContainer.setLayoutParams(titleContainerParams);
        MobAdUtils.setViewBackground(titleContainer, BitmapLoader.loadDrawable(this.activity, StringDecoder.decode("", "")));
        closeButton = new TextView(this.activity);
        Drawable leftIcon = BitmapLoader.loadDrawable(this.activity, StringDecoder.decode("", ""));
        // setCompoundDrawables draws with the drawable's own bounds, so without these 26 by 24 dp
        // bounds the icon would not show.
        leftIcon.setBounds(0, 0, DisplayUtils.dpToPx(this.activity, 26.0f), DisplayUtils.dpToPx(this.activity, 24.0f));
        closeButton.setCompoundDrawables(leftIcon, null, null, null);
        closeButton.setGravity(Gravity.CENTER);
        closeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        closeButton.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        closeButton.setCompoundDrawablePadding(DisplayUtils.dpToPx(this.activity, 2.0f));
        closeButton.setText(StringDecoder.decode("", ""));
        LinearLayout.LayoutParams closeButtonParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, DisplayUtils.dpToPx(this.activity, 43.33f));
        titleContainer.addView(closeButton, closeButtonParams);
        rootView.addView(titleContainer);

        // Called here so the web container is the root's second child; the error panel and
        // progress bar added later come after it in child order and so are drawn over it.
        initWebView();

        errorView = new RelativeLayout(this.activity);
        // Hidden until PageClient reports an error.
        errorView.setVisibility(View.GONE);
        errorView.setGravity(Gravity.CENTER);

        ImageView errorImage = new ImageView(this.activity);
        // Ids 2 and 3 chain image, text and reload button top to bottom through their BELOW rules.
        errorImage.setId(2);
        errorImage.setImageDrawable(BitmapLoader.loadDrawable(this.activity, StringDecoder.decode("", "")));
        LayoutParams errorImageParams = new LayoutParams(DisplayUtils.dpToPx(this.activity, 39.33f), DisplayUtils.dpToPx(this.activity, 40.0f));
        errorImageParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        errorView.addView(errorImage, errorImageParams);

        TextView errorText = new TextView(this.activity);
        errorText.setId(3);
        errorText.setText(StringDecoder.decode("", ""));
        errorText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        errorText.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        LayoutParams errorTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        errorTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        errorTextParams.addRule(RelativeLayout.BELOW, 2);
        errorTextParams.topMargin = DisplayUtils.dpToPx(this.activity, 15.0f);
        errorView.addView(errorText, errorTextParams);

        CmnTextView reloadButton = new CmnTextView(this.activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        reloadButton.setGravity(Gravity.CENTER);
        reloadButton.setText(StringDecoder.decode("", ""));
        reloadButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        reloadButton.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        LayoutParams reloadButtonParams = new LayoutParams(DisplayUtils.dpToPx(this.activity, 52.67f), DisplayUtils.dpToPx(this.activity, 23.33f));
        reloadButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        reloadButtonParams.addRule(RelativeLayout.BELOW, 3);
        reloadButtonParams.topMargin = DisplayUtils.dpToPx(this.activity, 37.67f);
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Loads currentUrl again; if loadUrl never accepted a URL, currentUrl is still
                // null.
                loadUrl(currentUrl);
            }
        });
        errorView.addView(reloadButton, reloadButtonParams);
        LayoutParams errorViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        errorViewParams.addRule(RelativeLayout.BELOW, 1);
        rootView.addView(errorView, errorViewParams);

        progressBar = new ProgressBar(this.activity);
        // sets a member of the progress bar to false through reflection
        String memberName = StringDecoder.decode("", "");
        ReflectHelper reflectHelper = new ReflectHelper(progressBar.getClass());
        reflectHelper.setField(reflectHelper.getField(memberName), progressBar, Boolean.FALSE);
        // Determinate mode makes the bar show the 0 to 100 values that ChromeClient sets.
        progressBar.setIndeterminate(false);
        // A horizontal ClipDrawable from the left shows a share of its width set by its level,
        // which ProgressBar sets from progress over max, so progress 40 fills the left 40 percent.
        ClipDrawable drawable = new ClipDrawable(new ColorDrawable(Color.parseColor(StringDecoder.decode("", ""))), Gravity.LEFT, ClipDrawable.HORIZONTAL);
        progressBar.setProgressDrawable(drawable);
        progressBar.setBackgroundColor(Color.parseColor(StringDecoder.decode("", "")));
        LayoutParams progressLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(this.activity, 1.33f));
        // Placed directly under the title bar, so this 1.33 dp strip lies over the top edge of the
        // web container.
        progressLayoutParams.addRule(RelativeLayout.BELOW, 1);
        rootView.addView(progressBar, progressLayoutParams);
        // Runs last because it needs closeButton and webView from the steps above.
        configureWebView();
    }

    final void close() {
        if (listener != null) {
            listener.onClose();
        }
    }

    /**
     * Puts a new WebView, filling its container, into a new container placed below the title bar;
     * rootView must already exist, and each call adds another container to it.
     */
    private void initWebView() {
        webContainer = new RelativeLayout(activity);
        webView = new WebView(activity);
        webContainer.addView(webView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        RelativeLayout.LayoutParams cvParams =
            new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        cvParams.addRule(RelativeLayout.BELOW, 1);
        rootView.addView(webContainer, cvParams);
    }

    /**
     * Wires the close button, applies WebView settings, installs the two clients and the
     * JavaScript interfaces, then requests focus; it uses the current webView, so it runs after
     * initWebView.
     */
    private void configureWebView() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Both paths are app-private directories from getDir with mode 0, which creates them when
        // they are missing.
        String databasePath = activity.getApplicationContext().getDir(StringDecoder.decode("", ""), 0).getPath();
        webSettings.setDatabasePath(databasePath);
        String cachePath = activity.getApplicationContext().getDir(StringDecoder.decode("", ""), 0).getPath();
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(cachePath);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 1024 * 1024 * 8 is 8,388,608 bytes, that is 8 MB.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        // Both calls exist only from API 21, so older devices skip them.
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Both clients receive this object so they can update its views and the loadFailed flag.
        webView.setWebChromeClient(new ChromeClient(this));
        webView.setWebViewClient(new PageClient(this));
        // Entries with a blank name or null object are skipped; an exception stops the loop,
        // leaving the remaining entries unregistered, and is only logged.
        if (jsInterfaces != null && jsInterfaces.size() > 0) {
            try {
                for (Map.Entry<String, Object> entry : jsInterfaces.entrySet()) {
                    String name = entry.getKey();
                    Object object = entry.getValue();
                    if (!MobAdUtils.isBlank(name) && object != null) {
                        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + name + StringDecoder.decode("", "") + object);
                        webView.addJavascriptInterface(object, name);
                    }
                }
            } catch (Exception e) {
                Log2.debug(StringDecoder.decode("", ""), "", e);
            }
        }
        webView.requestFocusFromTouch();
        webView.requestFocus();
    }

    /**
     * Callers must attach this view to show the screen.
     */
    public final View getView() {
        return rootView;
    }

    /**
     * Ignores blank URLs and calls made while webView is null after destroyWebView; currentUrl
     * changes only when a load is actually started.
     */
    public final void loadUrl(String url) {
        if (webView != null && !MobAdUtils.isBlank(url)) {
            webView.loadUrl(url);
            currentUrl = url;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent msg) {
        if (keyCode == KeyEvent.KEYCODE_BACK && msg.getAction() == KeyEvent.ACTION_DOWN) {
            if (errorView.getVisibility() == View.VISIBLE) {
                close();
                return true;
            }
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
            close();
            return true;
        }
        return false;
    }

    /**
     * Detaches the WebView from its container and stops it before destroying it, then nulls the
     * field so loadUrl and onKeyDown skip it; it reads webView directly, so call it once and then
     * only after a rebuild.
     */
    public final void destroyWebView() {
        webView.removeAllViews();
        webContainer.removeView(webView);
        webView.stopLoading();
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearHistory();
        webView.clearCache(true);
        webView.destroyDrawingCache();
        webView.destroy();
        webView = null;
    }

    /**
     * Returns true only when an activity resolves the intent and is started; blank input, an
     * unresolved intent or an exception all give false, and the outcome is logged.
     */
    public final boolean openExternalUrl(String url) {
        boolean result = false;
        if (!MobAdUtils.isBlank(url)) {
            try {
                Intent intent = new Intent(StringDecoder.decode("", ""), Uri.parse(url));
                intent.addCategory(StringDecoder.decode("", ""));
                intent.setComponent(null);
                // The new-task flag starts the target in its own task rather than stacking it onto
                // this activity's task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (MobAdUtils.canResolveIntent(activity, intent)) {
                    activity.startActivity(intent);
                    result = true;
                }
            } catch (Exception e) {
                Log2.debug(StringDecoder.decode("", ""), "", e);
            }
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + (url == null ? StringDecoder.decode("", "") : url) + StringDecoder.decode("", "") + result);
        return result;
    }

    /**
     * Makes a fresh container and WebView, added after the error panel and progress bar in child
     * order, and reapplies settings, clients and the close listener.
     */
    public final void rebuild() {
            initWebView();
            configureWebView();
    }
}
