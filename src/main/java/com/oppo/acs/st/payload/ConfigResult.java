package com.oppo.acs.st.payload;

import com.cm.free.TaoistVsZombies.StringDecoder;

/**
 * 配置结果
 */
public class ConfigResult {
    public final int code;
    public final String message;
    public final ConfigBundle bundle;

    private ConfigResult(ConfigResultBuilder builder) {
        this.code = builder.code;
        this.message = builder.message;
        this.bundle = builder.bundle;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("", "") + code +
                StringDecoder.decode("", "") + message + '\'' +
                StringDecoder.decode("", "") + bundle +
                '}';
    }

    /**
     * ConfigResult 构建器类
     */
    public static class ConfigResultBuilder {
        public int code;
        public String message;
        public ConfigBundle bundle;

        public ConfigResultBuilder setCode(int code) {
            this.code = code;
            return this;
        }

        public ConfigResultBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public ConfigResultBuilder setBundle(ConfigBundle bundle) {
            this.bundle = bundle;
            return this;
        }

        public ConfigResult build() {
            return new ConfigResult(this);
        }
    }
}
