/*
 * A caller takes an id from newRequestId and passes it to execute, which picks an executor,
 * records it under that id and sends the request. release must follow with the same id, to drop
 * the record and let that executor shut the connection; Downloader calls it in a finally block.
 * The executor is chosen per request from whatever init last stored.
 */
package com.oppo.cmn.an.net;

import android.content.Context;

import com.oppo.cmn.an.net.syncexecutor.SyncNetExecutor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/** Sends requests through the app's HTTP/HTTPS executor when it gave one at init, else through a {@link SyncNetExecutor}. */
public final class NetClient {
    /**
     * Ids start at 1 and rise by one per call, across all threads.
     */
    private static final AtomicLong REQUEST_IDS = new AtomicLong();
    private static final NetExecutor DEFAULT_EXECUTOR = new SyncNetExecutor();
    private static final Map<Long, NetExecutor> RUNNING = new ConcurrentHashMap<Long, NetExecutor>();
    private static volatile NetInitParams initParams;

    private NetClient() {
    }

    public static void init(NetInitParams params) {
        initParams = params;
    }

    public static long newRequestId() {
        return REQUEST_IDS.incrementAndGet();
    }

    public static NetResponse execute(Context context, long requestId, NetRequest request) {
        NetExecutor executor = executorFor(request);
        RUNNING.put(requestId, executor);
        return executor.execute(context, requestId, request);
    }

    public static void release(long requestId) {
        NetExecutor executor = RUNNING.remove(requestId);
        // An unknown or already released id does nothing, so a second release is harmless.
        if (executor != null) {
            executor.shutDown(requestId);
        }
    }

    private static NetExecutor executorFor(NetRequest request) {
        NetInitParams params = initParams;
        if (params != null && request != null) {
            // Protocol 1 picks the HTTPS executor; any other value, 0 included, picks the HTTP
            // one.
            NetExecutor executor = request.protocol == 1
                    ? params.iHttpsExecutor : params.iHttpExecutor;
            if (executor != null) {
                return executor;
            }
        }
        // Used when init was never called, the request is null, or the app gave no executor for
        // that protocol.
        return DEFAULT_EXECUTOR;
    }
}
