package com.oppo.mobad.api.params;

/** Settings of a reward video load: how long the fetch may take, in ms. */
public final class RewardVideoAdParams {
    public final long fetchTimeout;

    private RewardVideoAdParams(Builder builder) {
        this.fetchTimeout = builder.fetchTimeout;
    }

    public static final class Builder {
        private final long fetchTimeout = 30000L;

        public RewardVideoAdParams build() {
            return new RewardVideoAdParams(this);
        }
    }
}
