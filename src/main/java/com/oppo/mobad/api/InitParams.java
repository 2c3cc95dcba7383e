/*
 * Holds nine values copied once from a Builder into final fields and read back through plain
 * getters, so an InitParams does not change after build(). References left unset stay null and
 * switches left unset stay false, because the Builder's fields start at Java defaults. debug and
 * debugEnabled are separate switches with their own setters and getters.
 */
package com.oppo.mobad.api;

import com.oppo.mobad.api.params.IHttpExecutor;
import com.oppo.mobad.api.params.ILog;

import java.util.concurrent.ExecutorService;

/**
 * The SDK's init params: the log's debug switch and the app's logger, the app's HTTP/HTTPS executors, its net, IO
 * and business pools and its download handler (each used instead of the SDK's own when given), and the SDK's debug
 * switch. Built with {@link Builder}.
 */
public final class InitParams {
    private final boolean debug;
    private final ILog iLog;
    private final IHttpExecutor iHttpExecutor;
    private final IHttpExecutor iHttpsExecutor;
    private final ExecutorService netExecutorService;
    private final ExecutorService ioExecutorService;
    private final ExecutorService bizExecutorService;
    private final com.oppo.mobad.api.params.IDownloadHandler iDownloadHandler;
    private final boolean debugEnabled;

    /**
     * Copies the references, so the executors, logger and download handler are the same objects
     * the Builder held, while later Builder changes do not reach this instance.
     */
    private InitParams(Builder builder) {
        this.debug = builder.debug;
        this.iLog = builder.iLog;
        this.iHttpExecutor = builder.iHttpExecutor;
        this.iHttpsExecutor = builder.iHttpsExecutor;
        this.netExecutorService = builder.netExecutorService;
        this.ioExecutorService = builder.ioExecutorService;
        this.bizExecutorService = builder.bizExecutorService;
        this.iDownloadHandler = builder.iDownloadHandler;
        this.debugEnabled = builder.debugEnabled;
    }

    public final ILog getILog() {
        return iLog;
    }

    public final boolean isDebug() {
        return debug;
    }

    public final IHttpExecutor getIHttpExecutor() {
        return iHttpExecutor;
    }

    public final IHttpExecutor getIHttpsExecutor() {
        return iHttpsExecutor;
    }

    public final ExecutorService getNetExecutorService() {
        return netExecutorService;
    }

    public final ExecutorService getIOExecutorService() {
        return ioExecutorService;
    }

    public final ExecutorService getBizExecutorService() {
        return bizExecutorService;
    }

    public final com.oppo.mobad.api.params.IDownloadHandler getIDownloadHandler() {
        return iDownloadHandler;
    }

    public final boolean isDebugEnabled() {
        return debugEnabled;
    }

    /**
     * Setters return the same Builder so calls chain; the last call for a field wins.
     */
    public static final class Builder {
        private boolean debug;
        private ILog iLog;
        private IHttpExecutor iHttpExecutor;
        private IHttpExecutor iHttpsExecutor;
        private ExecutorService netExecutorService;
        private ExecutorService ioExecutorService;
        private ExecutorService bizExecutorService;
        private com.oppo.mobad.api.params.IDownloadHandler iDownloadHandler;
        private boolean debugEnabled;

        /**
         * Sets only debug; debugEnabled changes only through setDebugEnabled.
         */
        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setILog(ILog iLog) {
            this.iLog = iLog;
            return this;
        }

        /**
         * The HTTP and HTTPS executors are set separately; giving only one leaves the other null.
         */
        public Builder setIHttpExecutor(IHttpExecutor executor) {
            this.iHttpExecutor = executor;
            return this;
        }

        public Builder setIHttpsExecutor(IHttpExecutor executor) {
            this.iHttpsExecutor = executor;
            return this;
        }

        /**
         * The three pools are independent: an app passing only an IO pool leaves net and biz null.
         */
        public Builder setNetExecutorService(ExecutorService executorService) {
            this.netExecutorService = executorService;
            return this;
        }

        public Builder setIOExecutorService(ExecutorService executorService) {
            this.ioExecutorService = executorService;
            return this;
        }

        public Builder setBizExecutorService(ExecutorService executorService) {
            this.bizExecutorService = executorService;
            return this;
        }

        public Builder setIDownloadHandler(com.oppo.mobad.api.params.IDownloadHandler handler) {
            this.iDownloadHandler = handler;
            return this;
        }

        public Builder setDebugEnabled(boolean debugEnabled) {
            this.debugEnabled = debugEnabled;
            return this;
        }

        /**
         * Each call makes a new InitParams from the Builder's current values, so one Builder can
         * produce several param sets.
         */
        public InitParams build() {
            return new InitParams(this);
        }
    }
}
