package com.oppo.mobad;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.google.common.util.concurrent.MoreExecutors;
import com.oppo.cmn.an.net.NetClient;
import com.oppo.cmn.an.threadpool.ThreadPoolParams;
import com.oppo.cmn.an.threadpool.ThreadPoolTool;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

/**
 * For the ad request tests: a server on 127.0.0.1 that records each request and answers 200 with a few bytes, the
 * SDK's ad and config server settings pointed at it, and the app's thread pools (init params) run on the caller's thread.
 */
public final class LocalHost implements AutoCloseable {
    public final List<String> hits = new CopyOnWriteArrayList<String>();
    private final HttpServer server;

    public LocalHost(Context context) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            hits.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            exchange.sendResponseHeaders(200, 3);
            exchange.getResponseBody().write(new byte[] {1, 2, 3});
            exchange.close();
        });
        server.start();
        android.os.Bundle metaData = shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData;
        metaData.putString("mobad.ad_url", url("/ad"));
        metaData.putString("mobad.config_url", url("/config"));
        ExecutorService direct = MoreExecutors.newDirectExecutorService();
        ThreadPoolTool.init(new ThreadPoolParams.Builder().setBizExecutorService(direct)
                .setIOExecutorService(direct).setNetExecutorService(direct).build());
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        server.stop(0);
        NetClient.init(null);
        ThreadPoolTool.init(new ThreadPoolParams.Builder().build());
    }

    /** Calls a private step of the SDK by name (a Class target for a static one). */
    public static Object call(Object target, String name, Object... args) throws Exception {
        Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
        for (Method method : type.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                method.setAccessible(true);
                return method.invoke(target instanceof Class ? null : target, args);
            }
        }
        throw new NoSuchMethodException(name);
    }
}
