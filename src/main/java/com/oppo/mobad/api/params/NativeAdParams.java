package com.oppo.mobad.api.params;

/** Settings of a native ad request: how long to wait for the answer, in ms. */
public final class NativeAdParams {
    public final long fetchTimeout;

    private NativeAdParams(Builder builder) {
        this.fetchTimeout = builder.fetchTimeout;
    }

    public static final class Builder {
        private long fetchTimeout = 30000L;

        public Builder setFetchTimeout(long fetchTimeout) {
            this.fetchTimeout = fetchTimeout;
            return this;
        }

        public NativeAdParams build() {
            return new NativeAdParams(this);
        }
    }
}
