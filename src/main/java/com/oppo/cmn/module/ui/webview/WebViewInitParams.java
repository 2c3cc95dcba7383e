package com.oppo.cmn.module.ui.webview;

import com.oppo.cmn.module.ui.webview.core.WebViewPresenter;

import java.util.Map;

/** What an H5 page is opened with: the JavaScript interfaces to add by name, and the presenter told of attach/close. */
public final class WebViewInitParams {
    public final Map<String, Object> jsInterfaces;
    public final WebViewPresenter listener;

    private WebViewInitParams(Builder builder) {
        this.jsInterfaces = builder.jsInterfaces;
        this.listener = builder.listener;
    }

    public static final class Builder {
        private Map<String, Object> jsInterfaces;
        private WebViewPresenter listener;

        public Builder setJsInterfaces(Map<String, Object> jsInterfaces) {
            this.jsInterfaces = jsInterfaces;
            return this;
        }

        public Builder setListener(WebViewPresenter listener) {
            this.listener = listener;
            return this;
        }

        public WebViewInitParams build() {
            return new WebViewInitParams(this);
        }
    }
}
