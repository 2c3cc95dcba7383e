package com.oppo.mobad.api.params;

import android.view.View;

/**
 * What the app gives its splash ad: the title and description of the bottom bar (or a view of its own in their
 * place), how long the request may take (ms), and whether a placeholder shows while it runs.
 */
public final class SplashAdParams {
    public final String title;
    public final String desc;
    public final View bottomArea;
    public final long fetchTimeout;
    public final boolean showPreLoadPage;

    private SplashAdParams(Builder builder) {
        this.title = builder.title;
        this.desc = builder.desc;
        this.bottomArea = builder.bottomArea;
        this.fetchTimeout = builder.fetchTimeout;
        this.showPreLoadPage = builder.showPreLoadPage;
    }

    public static final class Builder {
        private String title;
        private String desc;
        private View bottomArea;
        private long fetchTimeout;
        private boolean showPreLoadPage;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder setBottomArea(View bottomArea) {
            this.bottomArea = bottomArea;
            return this;
        }

        public Builder setFetchTimeout(long fetchTimeout) {
            this.fetchTimeout = fetchTimeout;
            return this;
        }

        public Builder setShowPreLoadPage(boolean showPreLoadPage) {
            this.showPreLoadPage = showPreLoadPage;
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams(this);
        }
    }
}
