/*
 * Each role's pool is created lazily by a getter synchronized on the class, so two threads never
 * make two default pools for one role. init replaces all three fields, nulls included, so calling
 * it after a default exists drops that pool. The next call then uses the given pool or creates a
 * new default.
 */
package com.oppo.cmn.an.threadpool;

import com.oppo.mobad.utils.MobAdUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;

/** The SDK's pools: business tasks, I/O tasks and network tasks; those given at init, else the SDK's defaults. */
public final class ThreadPoolTool {
    private static ExecutorService bizExecutor;
    private static ExecutorService ioExecutor;
    private static ExecutorService netExecutor;

    public static synchronized void init(ThreadPoolParams params) {
        // A null params leaves the current pools as they are.
        if (params != null) {
            bizExecutor = params.bizExecutorService;
            ioExecutor = params.ioExecutorService;
            netExecutor = params.netExecutorService;
        }
    }

    private static synchronized ExecutorService biz() {
        if (bizExecutor == null) {
            bizExecutor = MobAdUtils.newTaskExecutor();
        }
        return bizExecutor;
    }

    private static synchronized ExecutorService io() {
        if (ioExecutor == null) {
            ioExecutor = MobAdUtils.newDownloadExecutor();
        }
        return ioExecutor;
    }

    private static synchronized ExecutorService net() {
        if (netExecutor == null) {
            netExecutor = MobAdUtils.newNetworkExecutor();
        }
        return netExecutor;
    }

    public static void execute(Runnable task) {
        biz().execute(task);
    }

    public static void executeTask(Runnable task) {
        io().execute(task);
    }

    public static void executeNetTask(Runnable task) {
        net().execute(task);
    }

    /**
     * Runs on the network pool; the caller waits on the FutureTask itself for the result.
     */
    public static void executeFutureTask(FutureTask<?> task) {
        net().execute(task);
    }
}
