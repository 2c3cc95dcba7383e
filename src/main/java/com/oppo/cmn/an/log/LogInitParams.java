/*
 * Immutable logging settings for Log2.init, made through Builder, whose setters each store one
 * value and return the builder for chaining; build copies the values into final fields.
 */
package com.oppo.cmn.an.log;

public final class LogInitParams {
    public final boolean debug;
    public final String baseTag;
    public final ILog iLog;
    public final boolean printFile;

    private LogInitParams(Builder builder) {
        this.debug = builder.debug;
        this.baseTag = builder.baseTag;
        this.iLog = builder.iLog;
        this.printFile = builder.printFile;
    }

    public static final class Builder {
        private boolean debug;
        /**
         * Starts empty, so Log2 uses tags unchanged unless a base tag is set; debug starts false,
         * so Log2 writes nothing by default.
         */
        private String baseTag = "";
        private ILog iLog;
        private boolean printFile;

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setBaseTag(String baseTag) {
            this.baseTag = baseTag;
            return this;
        }

        public Builder setILog(ILog iLog) {
            this.iLog = iLog;
            return this;
        }

        public Builder setPrintFile(boolean printFile) {
            this.printFile = printFile;
            return this;
        }

        public LogInitParams build() {
            return new LogInitParams(this);
        }
    }
}
