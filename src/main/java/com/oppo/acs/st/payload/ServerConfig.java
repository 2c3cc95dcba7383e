package com.oppo.acs.st.payload;

import com.cm.free.TaoistVsZombies.StringDecoder;

import java.util.List;

/**
 * 服务配置
 */
public class ServerConfig {
    public final List<String> hosts;
    public final List<String> domains;
    public final List<String> blockedPaths;
    public final int minVersion;
    public final int maxVersion;
    public final int retries;
    public final int timeoutMillis;
    public final int batchSize;
    public final long ttlMillis;

    private ServerConfig(ServerConfigBuilder builder) {
        this.minVersion = builder.minVersion;
        this.maxVersion = builder.maxVersion;
        this.hosts = builder.hosts;
        this.domains = builder.domains;
        this.blockedPaths = builder.blockedPaths;
        this.ttlMillis = builder.ttlMillis;
        this.retries = builder.retries;
        this.timeoutMillis = builder.timeoutMillis;
        this.batchSize = builder.batchSize;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("", "") + minVersion +
                StringDecoder.decode("", "") + maxVersion +
                StringDecoder.decode("", "") + hosts +
                StringDecoder.decode("", "") + domains +
                StringDecoder.decode("", "") + blockedPaths +
                StringDecoder.decode("", "") + ttlMillis +
                StringDecoder.decode("", "") + retries +
                StringDecoder.decode("", "") + timeoutMillis +
                StringDecoder.decode("", "") + batchSize +
                '}';
    }

    /**
     * ServerConfig 构建器类
     */
    public static class ServerConfigBuilder {
        public List<String> hosts;
        public List<String> domains;
        public List<String> blockedPaths;
        public int minVersion;
        public int maxVersion;
        public int retries;
        public int timeoutMillis;
        public int batchSize;
        public long ttlMillis;

        public ServerConfigBuilder setHosts(List<String> hosts) {
            this.hosts = hosts;
            return this;
        }

        public ServerConfigBuilder setDomains(List<String> domains) {
            this.domains = domains;
            return this;
        }

        public ServerConfigBuilder setBlockedPaths(List<String> blockedPaths) {
            this.blockedPaths = blockedPaths;
            return this;
        }

        public ServerConfigBuilder setMinVersion(int minVersion) {
            this.minVersion = minVersion;
            return this;
        }

        public ServerConfigBuilder setMaxVersion(int maxVersion) {
            this.maxVersion = maxVersion;
            return this;
        }

        public ServerConfigBuilder setRetries(int retries) {
            this.retries = retries;
            return this;
        }

        public ServerConfigBuilder setTimeoutMillis(int timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
            return this;
        }

        public ServerConfigBuilder setBatchSize(int batchSize) {
            this.batchSize = batchSize;
            return this;
        }

        public ServerConfigBuilder setTtlMillis(long ttlMillis) {
            this.ttlMillis = ttlMillis;
            return this;
        }

        public ServerConfig build() {
            return new ServerConfig(this);
        }
    }
}
