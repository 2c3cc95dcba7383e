package com.oppo.cmn.module.ui.webview.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.module.ui.webview.WebViewInitParams;
import com.oppo.cmn.module.ui.webview.core.WebViewHost;
import com.oppo.cmn.module.ui.webview.core.WebViewPresenter;
import com.oppo.mobad.utils.MobAdUtils;

/**
 *
 * H5页面容器
 *
 */
public final class WebViewContainer {

    private static final String TAG = StringDecoder.decode("", "");

    private ViewGroup contentView;
    private WebViewContainer2 layer;
    private View rootView;

    public WebViewContainer() {
    }

    /**
     * 构造函数
     * 
     * @param activity 当由Activity方式启动h5页面时传入
     * @param initParams h5页面信息
     */
    public WebViewContainer(Activity activity, WebViewInitParams initParams) {
        this();
        this.contentView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        this.presenter = initParams.listener;
        this.layer = new WebViewContainer2(activity, initParams);
        this.rootView = this.layer.getView();
    }

    /**
     * 将H5页面加入父容器中
     */
    public final void attach() {
        Log2.debug(TAG, StringDecoder.decode("", ""));
        if ((null != this.rootView)) {
            if (null == this.rootView.getParent()) {
                ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                this.contentView.addView(this.rootView, layoutParams);
            }
            if (presenter != null) {
                presenter.onAttach();
            }
        }
    }

    /**
     * 加载h5页面地址
     * 
     * @param url h5页面地址
     */
    public final void loadUrl(String url) {
        if (!MobAdUtils.isBlank(url)) {
            this.layer.loadUrl(url);
        }
        Log2.debug(TAG, StringDecoder.decode("", "") + (null == url ? StringDecoder.decode("", "") : url));
    }

    /**
     * 将H5页面从父容器中移除
     */
    public final void detach() {
        Log2.debug(TAG, StringDecoder.decode("", ""));
        if (null != this.rootView) {
            this.contentView.removeView(this.rootView);
            if (null != this.layer) {
                this.layer.destroyWebView();
            }
        }
    }

    /**
     * 获取WebView层
     * 
     * @return WebView层
     */
    public final WebViewHost getWebView() {
        return this.layer;
    }

    private WebViewPresenter presenter;

    public final void destroy(){
        layer.destroyWebView();
    }
}
