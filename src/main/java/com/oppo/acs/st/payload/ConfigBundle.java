package com.oppo.acs.st.payload;

import com.cm.free.TaoistVsZombies.StringDecoder;

import java.util.Map;

/**
 * 配置包装类，用于传递配置信息
 */
public class ConfigBundle {
    public final ServerConfig config;
    public final Map<String, PageInfo> pages;

    private ConfigBundle(ConfigBundleBuilder builder) {
        this.config = builder.config;
        this.pages = builder.pages;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("", "") + config +
                StringDecoder.decode("", "") + pages +
                '}';
    }

    /**
     * ConfigBundle 构建器类
     */
    public static class ConfigBundleBuilder {
        public ServerConfig config;
        public Map<String, PageInfo> pages;

        public ConfigBundleBuilder setConfig(ServerConfig config) {
            this.config = config;
            return this;
        }

        public ConfigBundleBuilder setPages(Map<String, PageInfo> pages) {
            this.pages = pages;
            return this;
        }

        public ConfigBundle build() {
            return new ConfigBundle(this);
        }
    }
}
