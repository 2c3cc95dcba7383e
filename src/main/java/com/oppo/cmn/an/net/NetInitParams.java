package com.oppo.cmn.an.net;

/** The HTTP and HTTPS executors the app may hand in at init; {@link NetClient} sends through them when given. */
public final class NetInitParams {
    public final NetExecutor iHttpExecutor;
    public final NetExecutor iHttpsExecutor;

    private NetInitParams(Builder builder) {
        this.iHttpExecutor = builder.iHttpExecutor;
        this.iHttpsExecutor = builder.iHttpsExecutor;
    }

    public static final class Builder {
        private NetExecutor iHttpExecutor;
        private NetExecutor iHttpsExecutor;

        public Builder setIHttpExecutor(NetExecutor executor) {
            this.iHttpExecutor = executor;
            return this;
        }

        public Builder setIHttpsExecutor(NetExecutor executor) {
            this.iHttpsExecutor = executor;
            return this;
        }

        public NetInitParams build() {
            return new NetInitParams(this);
        }
    }
}
