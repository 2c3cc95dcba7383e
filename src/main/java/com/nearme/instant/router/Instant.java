package com.nearme.instant.router;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.nearme.instant.router.callback.Callback;
import com.nearme.instant.router.request.BaseRequest;
import com.nearme.instant.router.request.RequestConfig;
import com.nearme.instant.router.request.RequestTask;

import java.util.Map;

/**
 * The quick-app router: a request to the quick-app platform is made with a {@link Builder}.
 */
public final class Instant {

    /**
     * Builds a request for the quick-app platform: the caller's id and key, the quick app's url,
     * the "from" string and the callback that gets the platform's answer.
     */
    public static final class Builder {
        private final RequestConfig config = new RequestConfig();

        public Builder(String appId, String appKey) {
            config.params.put(StringDecoder.decode("", ""), appId);
            config.params.put(StringDecoder.decode("", ""), appKey);
        }

        public final Builder setRequestUrl(String url) {
            config.uri = url;
            return this;
        }

        public final Builder setCallback(Callback callback) {
            config.callback = callback;
            return this;
        }

        public final Builder setFrom(String from) {
            config.headers.put(StringDecoder.decode("", ""), from);
            return this;
        }

        public final BaseRequest build() {
            return new RequestTask(config);
        }
    }

    /**
     * Builds the "from" string a request carries: where the request comes from.
     */
    public static abstract class FromBuilder {
        public abstract FromBuilder set(String key, String value);

        public abstract FromBuilder setTraceId(String value);

        public abstract FromBuilder setScene(String value);

        public abstract String build();
    }

    /**
     * Receives the router's statistic events.
     */
    public interface IStatisticsProvider {
        void onStat(Map statMap);
    }
}
