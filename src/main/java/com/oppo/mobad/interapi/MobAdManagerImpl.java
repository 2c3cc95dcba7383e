/*
 * Implements the SDK's manager API. When parameters are given, init first wires the app's optional
 * logger, HTTP and HTTPS executors, thread pools and download handler into the SDK's shared
 * modules through adapters. It then requires a supported API level, a context, an appId, two
 * permission groups and startable ad components before it starts stats and location, marks the SDK
 * initialized, notifies the listener and queues the background cleanups. exit stops what init
 * started, but only after that mark is set. The static converters translate requests and responses
 * between the app's types and the SDK's types, mapping null to null.
 */
package com.oppo.mobad.interapi;

import android.content.Context;
import android.os.Build;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.location.LocationHelper;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.an.log.LogInitParams;
import com.oppo.cmn.an.net.NetClient;
import com.oppo.cmn.an.net.NetInitParams;
import com.oppo.cmn.an.net.NetRequest;
import com.oppo.cmn.an.net.NetResponse;
import com.oppo.cmn.an.sys.SystemInfo;
import com.oppo.cmn.an.threadpool.ThreadPoolParams;
import com.oppo.cmn.an.threadpool.ThreadPoolTool;
import com.oppo.cmn.module.download.Downloader;
import com.oppo.cmn.module.download.DownloadRequest;
import com.oppo.cmn.module.download.DownloadResponse;
import com.oppo.cmn.third.stat.StatsReporter;
import com.oppo.mobad.api.IMobAdManager;
import com.oppo.mobad.api.params.IDownloadResponse;
import com.oppo.mobad.api.params.ILog;
import com.oppo.mobad.api.params.INetRequest;
import com.oppo.mobad.api.params.INetResponse;
import com.oppo.mobad.mgr.AdCacheManager;
import com.oppo.mobad.mgr.SystemEventManager;
import com.oppo.mobad.utils.MobAdUtils;
import com.oppo.mobad.utils.MobAdUtils2;

public final class MobAdManagerImpl implements IMobAdManager {
    /**
     * Every permission in this group must be held. It is checked before the second group, and each
     * group's failure is reported with its own message.
     */
    private static final String[] FIRST_REQUIRED_PERMISSIONS = {StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")};
    private static final String[] SECOND_REQUIRED_PERMISSIONS = {StringDecoder.decode("", ""),
            StringDecoder.decode("", "")};
    /**
     * Set before the permission checks, so it holds the application context even when those checks
     * fail.
     */
    Context appContext;

    /**
     * Copies the code, error message, content length, headers and stream into the SDK's response
     * type. A null response maps to null.
     */
    static NetResponse toNetResponse(INetResponse response) {
        if (response != null) {
            return new NetResponse.Builder().setCode(response.getCode()).setErrMsg(response.getErrMsg())
                    .setContentLength(response.getContentLength()).setHeaderMap(response.getHeaderMap())
                    .setInputStream(response.getInputStream()).build();
        }
        return null;
    }

    static DownloadResponse toDownloadResponse(IDownloadResponse response) {
        if (response != null) {
            return new DownloadResponse.Builder().setSuccess(response.isSuccess()).setContentLength(response.contentLength())
                    .build();
        }
        return null;
    }

    /**
     * Wraps the request instead of copying it; the adapter reads the request's fields lazily.
     */
    static com.oppo.mobad.api.params.IDownloadRequest toAppDownloadRequest(MobAdManagerImpl owner, DownloadRequest request) {
        if (request != null) {
            return new DownloadRequestAdapter(owner, request);
        }
        return null;
    }

    static INetRequest toAppNetRequest(MobAdManagerImpl owner, NetRequest request) {
        if (request != null) {
            return new NetRequestAdapter(owner, request);
        }
        return null;
    }

    /**
     * Returns 311 only when the API level is supported, otherwise 0. getSdkVerName follows the
     * same rule and returns "" in that case.
     */
    @Override
    public final int getSdkVerCode() {
        if (MobAdUtils2.isApiLevelSupported()) {
            return 311;
        }
        return 0;
    }

    @Override
    public final void exit(Context context) {
        if (MobAdUtils2.isApiLevelSupported()) {
            try {
                // Does nothing unless init reached markInitialized and a context is given. It then
                // stops location, releases the ad cache and unregisters the receiver, each on the
                // application context.
                if (MobAdUtils2.isInitialized() && context != null) {
                    Context applicationContext = context.getApplicationContext();
                    LocationHelper.stop(applicationContext);
                    AdCacheManager.getInstance(applicationContext).release();
                    SystemEventManager.getInstance().unregisterReceiver(applicationContext);
                }
                return;
            } catch (Exception ex) {
                Log2.debug(StringDecoder.decode("", ""), "", ex);
                return;
            }
        }
    }

    @Override
    public final void init(Context context, String appId, com.oppo.mobad.api.InitParams initParams, com.oppo.mobad.api.listener.IInitListener listener) {
        // Module setup runs whenever initParams is given, even if the checks below later fail or
        // the API level is unsupported. An exception here is swallowed, and init still goes on to
        // the checks.
        if (initParams != null) {
            try {
                LogInitParams.Builder logBuilder = new LogInitParams.Builder().setDebug(initParams.isDebug())
                        .setBaseTag(StringDecoder.decode("", ""));
                ILog logger = initParams.getILog();
                // A missing app logger yields a null ILog. setPrintFile reads the debug flag
                // before this block sets it at the end, so it sees the value left by an earlier
                // call.
                LogInitParams logParams = logBuilder.setILog(logger != null ? new LogAdapter(this, logger) : null).setPrintFile(MobAdUtils2.isDebugEnabled())
                        .build();
                if (initParams.isDebug()) {
                    StatsReporter.enableDebugLog();
                }
                Log2.init(logParams);
                NetInitParams.Builder netBuilder = new NetInitParams.Builder();
                com.oppo.mobad.api.params.IHttpExecutor httpExecutor = initParams.getIHttpExecutor();
                // The HTTP and HTTPS executors are adapted separately; each is null when the app
                // supplies none.
                NetInitParams.Builder netBuilderWithHttp = netBuilder.setIHttpExecutor(httpExecutor != null ? new HttpExecutorAdapter(this, httpExecutor) : null);
                com.oppo.mobad.api.params.IHttpExecutor httpsExecutor = initParams.getIHttpsExecutor();
                NetClient.init(netBuilderWithHttp.setIHttpsExecutor(httpsExecutor != null ? new HttpExecutorAdapter(this, httpsExecutor) : null)
                        .build());
                ThreadPoolTool.init(new ThreadPoolParams.Builder().setBizExecutorService(initParams.getBizExecutorService())
                        .setIOExecutorService(initParams.getIOExecutorService()).setNetExecutorService(initParams.getNetExecutorService()).build());
                com.oppo.mobad.api.params.IDownloadHandler downloadHandler = initParams.getIDownloadHandler();
                Downloader.setDownloadHandler(downloadHandler != null ? new DownloadHandlerAdapter(this, downloadHandler) : null);
                MobAdUtils2.setDebugEnabled(initParams.isDebugEnabled());
            } catch (Exception ex) {
                StringDecoder.decode("", "");
            }
        }
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        if (MobAdUtils2.isApiLevelSupported()) {
            // A null context or a blank appId goes to the failure path after this block, without
            // the permission checks.
            if (context != null && !MobAdUtils.isBlank(appId)) {
                try {
                    this.appContext = context.getApplicationContext();
                    MobAdUtils2.setAppId(appId);
                    // These checks run in a fixed order. Each failure logs a warning and passes
                    // its own message to onFailed; with a null listener the failure is only
                    // logged.
                    if (MobAdUtils2.hasAllPermissions(this.appContext, FIRST_REQUIRED_PERMISSIONS)) {
                        if (MobAdUtils2.hasAllPermissions(this.appContext, SECOND_REQUIRED_PERMISSIONS)) {
                            if (MobAdUtils2.canStartAdActivity(this.appContext)) {
                                if (MobAdUtils2.canStartAdService(this.appContext)) {
                                    Log2.debug(StringDecoder.decode("", ""),
                                            StringDecoder.decode("", ""));
                                    // A null brand is stored as "".
                                    SystemInfo.setBrand(Build.BRAND != null ? Build.BRAND : "");
                                    StatsReporter.initSdk(this.appContext, SystemInfo.getBrand());
                                    LocationHelper.start(this.appContext);
                                    // This mark is what exit checks. It is set before onSuccess,
                                    // so listener code already sees the SDK as initialized.
                                    MobAdUtils2.markInitialized();
                                    if (listener != null) {
                                        // onSuccess runs before the cleanups are queued and before
                                        // the ad cache and system event receiver are set up.
                                        listener.onSuccess();
                                    }
                                    // Background housekeeping of cached files and stored entries
                                    ThreadPoolTool.execute(new StaleCacheFilesCleanup(this, this.appContext));
                                    // Queued with the other two cleanups on the thread pool. None
                                    // of them blocks init, which returns right after the receiver
                                    // is registered.
                                    ThreadPoolTool.execute(new FullCacheCleanup(this));
                                    ThreadPoolTool.execute(new StaleStoredEntriesCleanup(this));
                                    AdCacheManager.getInstance(this.appContext).init();
                                    SystemEventManager.getInstance().registerReceiver(this.appContext);
                                    return;
                                }
                                Log2.warn(StringDecoder.decode("", ""),
                                        StringDecoder.decode("",
                                        ""));
                                if (listener != null) {
                                    listener.onFailed(StringDecoder.decode("",
                                            ""));
                                    return;
                                }
                            } else {
                                Log2.warn(StringDecoder.decode("", ""),
                                        StringDecoder.decode("",
                                        ""));
                                if (listener != null) {
                                    listener.onFailed(StringDecoder.decode("",
                                            ""));
                                    return;
                                }
                            }
                        } else {
                            Log2.warn(StringDecoder.decode("", ""),
                                    StringDecoder.decode("",
                                    ""));
                            if (listener != null) {
                                listener.onFailed(StringDecoder.decode("",
                                        ""));
                                return;
                            }
                        }
                    } else {
                        Log2.warn(StringDecoder.decode("", ""),
                                StringDecoder.decode("",
                                ""));
                        if (listener != null) {
                            listener.onFailed(StringDecoder.decode("",
                                    ""));
                        }
                    }
                    // Reached after a failure in the first permission group, or after any failure
                    // when the listener is null.
                    return;
                } catch (Exception ex) {
                    Log2.debug(StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""), ex);
                    return;
                }
            }
            Log2.warn(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
            if (listener != null) {
                listener.onFailed(StringDecoder.decode("", ""));
                return;
            }
        } else {
            Log2.warn(StringDecoder.decode("", ""),
                    StringDecoder.decode("",
                    ""));
            if (listener != null) {
                listener.onFailed(StringDecoder.decode("",
                        ""));
            }
        }
    }

    @Override
    public final String getSdkVerName() {
        if (MobAdUtils2.isApiLevelSupported()) {
            return StringDecoder.decode("", "");
        }
        return "";
    }

    @Override
    public final boolean isSupported() {
        boolean result = false;
        try {
            // Returns true when either of the two checks passes. An exception leaves the result
            // false, and the final result is logged in every case.
            if (MobAdUtils2.hasRunningProcess() || MobAdUtils2.isOnlineOrUnknown()) {
                result = true;
            }
        } catch (Exception ex) {
            Log2.debug(StringDecoder.decode("", ""), "", ex);
        }
        Log2.debug(StringDecoder.decode("", ""),
                new StringBuilder(StringDecoder.decode("", "")).append(result).toString());
        return result;
    }
}
