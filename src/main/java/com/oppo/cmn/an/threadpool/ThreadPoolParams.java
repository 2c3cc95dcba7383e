/*
 * Immutable set of three pools for ThreadPoolTool.init, built with Builder. A pool left unset
 * stays null, and ThreadPoolTool then creates its own default for that role on first use.
 */
package com.oppo.cmn.an.threadpool;

import java.util.concurrent.ExecutorService;

/** The pools the app may hand in at init; a pool it leaves out is made by {@link ThreadPoolTool}. */
public final class ThreadPoolParams {
    /**
     * Runs tasks passed to ThreadPoolTool.execute.
     */
    public final ExecutorService bizExecutorService;
    /**
     * Runs tasks passed to ThreadPoolTool.executeTask.
     */
    public final ExecutorService ioExecutorService;
    /**
     * Runs tasks passed to ThreadPoolTool.executeNetTask and executeFutureTask.
     */
    public final ExecutorService netExecutorService;

    private ThreadPoolParams(Builder builder) {
        this.bizExecutorService = builder.bizExecutorService;
        this.ioExecutorService = builder.ioExecutorService;
        this.netExecutorService = builder.netExecutorService;
    }

    public static final class Builder {
        private ExecutorService bizExecutorService;
        private ExecutorService ioExecutorService;
        private ExecutorService netExecutorService;

        public Builder setBizExecutorService(ExecutorService executorService) {
            this.bizExecutorService = executorService;
            return this;
        }

        public Builder setIOExecutorService(ExecutorService executorService) {
            this.ioExecutorService = executorService;
            return this;
        }

        public Builder setNetExecutorService(ExecutorService executorService) {
            this.netExecutorService = executorService;
            return this;
        }

        public ThreadPoolParams build() {
            return new ThreadPoolParams(this);
        }
    }
}
