/*
 * Drives MobAdManager's init and exit under Robolectric. Before each test the AdCacheManager and
 * SystemEventManager singletons are cleared by reflection, so getInstance builds new ones. After
 * each test, init runs again with default params and AppConfig's initialized flag is set false, so
 * later tests start without this test's log level, executor, pools or download handler. The init
 * test writes every listener result, fake HTTP call, fake download and pool thread name into seen
 * and checks them as one ordered list. The exit test sets up by hand what a successful init would,
 * then checks what exit releases.
 */
package com.oppo.mobad.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;

import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.an.net.NetClient;
import com.oppo.cmn.an.net.NetRequest;
import com.oppo.cmn.an.net.NetResponse;
import com.oppo.cmn.an.threadpool.ThreadPoolTool;
import com.oppo.cmn.module.download.DownloadRequest;
import com.oppo.cmn.module.download.Downloader;
import com.oppo.mobad.api.params.IDownloadResponse;
import com.oppo.mobad.api.params.IHttpExecutor;
import com.oppo.mobad.api.params.INetRequest;
import com.oppo.mobad.api.params.INetResponse;
import com.oppo.mobad.interapi.ad.RecordingAd;
import com.oppo.mobad.mgr.AdCacheManager;
import com.oppo.mobad.mgr.SystemEventManager;
import com.oppo.mobad.receiver.SystemBR;
import com.oppo.mobad.utils.MobAdUtils2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** The app's calls: init (set-up from the params, then the checks) and exit. */
@RunWith(RobolectricTestRunner.class)
public class MobAdManagerTest {
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Copy-on-write because the pool task at the end of the init test adds to it from the app-biz
     * thread while the test thread reads it.
     */
    private final List<String> seen = new CopyOnWriteArrayList<String>();
    private final com.oppo.mobad.api.listener.IInitListener listener = new com.oppo.mobad.api.listener.IInitListener() {
        @Override
        public void onSuccess() {
            seen.add("success");
        }

        @Override
        public void onFailed(String msg) {
            // init fails with an empty message in both calls here, so each failure shows up as
            // "failed " with a trailing space.
            seen.add("failed " + msg);
        }
    };

    @Before
    public void newManagers() {
        ReflectionHelpers.setStaticField(AdCacheManager.class, "instance", null);
        ReflectionHelpers.setStaticField(SystemEventManager.class, "instance", null);
    }

    @After
    public void sdkDefaults() throws ClassNotFoundException {
        MobAdManager.getInstance().init(context, null, new InitParams.Builder().build(), null);
        // markInitialized in the exit test sets this flag; clearing it stops other tests from
        // starting as initialised.
        ReflectionHelpers.setStaticField(Class.forName("com.oppo.mobad.utils.AppConfig"), "initialized", false);
    }

    @Test
    public void initSetsUpFromTheParamsThenFailsWithoutAppIdAndOnTheBlankPermissionNames() throws Exception {
        // Stands in for the app's HTTP stack: it records the URL and answers 200 with one header
        // k=v and the two-byte body hi, which are checked through NetClient below.
        IHttpExecutor http = new IHttpExecutor() {
            @Override
            public INetResponse execute(Context context, long taskId, INetRequest request) {
                seen.add(request.getUrl());
                return new INetResponse() {
                    public int getCode() {
                        return 200;
                    }

                    public String getErrMsg() {
                        return "OK";
                    }

                    public long getContentLength() {
                        return 2;
                    }

                    public Map<String, String> getHeaderMap() {
                        return Collections.singletonMap("k", "v");
                    }

                    public InputStream getInputStream() {
                        return new ByteArrayInputStream("hi".getBytes());
                    }
                };
            }

            @Override
            public void shutDown(long taskId) {
            }
        };
        // Records the save path and URL of each request and reports success, so
        // Downloader.download returning true shows that the call reached this handler.
        com.oppo.mobad.api.params.IDownloadHandler downloads = (ctx, request) -> {
            seen.add(request.getSavePath() + " " + request.getNetRequest().getUrl());
            return new IDownloadResponse() {
                public boolean isSuccess() {
                    return true;
                }

                public long contentLength() {
                    return 7;
                }
            };
        };
        // One named thread, so a task run through ThreadPoolTool reports app-biz only if init
        // handed this executor to the pools.
        ExecutorService biz = Executors.newSingleThreadExecutor(r -> new Thread(r, "app-biz"));
        InitParams params = new InitParams.Builder().setDebug(true).setIHttpExecutor(http).setIDownloadHandler(downloads)
                .setBizExecutorService(biz).build();

        // A blank app id: the listener gets a failure and the id is not stored as given.
        MobAdManager.getInstance().init(context, " ", params, listener);
        assertEquals(List.of("failed "), seen);
        assertNotEquals(" ", MobAdUtils2.getAppId());
        // the app id passes; the permission names are hidden (blank), so even granted permissions fail the check
        shadowOf(context).grantPermissions("android.permission.INTERNET", "android.permission.READ_PHONE_STATE");
        MobAdManager.getInstance().init(context, "app1", params, listener);
        assertEquals(List.of("failed ", "failed "), seen);
        assertEquals("app1", MobAdUtils2.getAppId());

        // what init set up from the params before its checks: the log, the app's executor, pools and downloads
        assertTrue(Log2.isDebug());
        NetResponse response = NetClient.execute(context, NetClient.newRequestId(),
                new NetRequest.Builder().setUrl("http://127.0.0.1/a").build());
        assertEquals(200, response.code);
        assertEquals("v", response.headerMap.get("k"));
        assertEquals('h', response.inputStream.read());
        NetRequest file = new NetRequest.Builder().setUrl("http://127.0.0.1/f").build();
        assertTrue(Downloader.download(context, new DownloadRequest.Builder().setNetRequest(file).setSavePath("/s").build()).success);
        ThreadPoolTool.execute(() -> seen.add(Thread.currentThread().getName()));
        // Shutting down and awaiting termination holds the test until the queued pool task has
        // added its thread name, before the final check reads seen.
        biz.shutdown();
        assertTrue(biz.awaitTermination(5, TimeUnit.SECONDS));
        // The order shows each step: two init failures, the fake HTTP call, the fake download,
        // then the pool task on app-biz.
        assertEquals(List.of("failed ", "failed ", "http://127.0.0.1/a", "/s http://127.0.0.1/f", "app-biz"), seen);
    }

    /**
     * Counts only the application's receivers whose object is a SystemBR, so other registrations
     * leave the number unchanged.
     */
    private long systemReceivers() {
        return shadowOf(context).getRegisteredReceivers().stream().filter(w -> w.broadcastReceiver instanceof SystemBR).count();
    }

    @Test
    public void exitReleasesTheHeldAdsAndUnregistersTheReceiver() throws Exception {
        // init never gets past its permission check (hidden names): what its success does is played here
        MobAdUtils2.markInitialized();
        AdCacheManager.getInstance(context).init();
        SystemEventManager.getInstance().registerReceiver(context);
        RecordingAd ad = new RecordingAd(context);
        ad.click("com.game.x", null);
        assertEquals(1, systemReceivers());

        MobAdManager.getInstance().exit(context);

        // exit unregisters the SystemBR registered above, taking the count from 1 to 0.
        assertEquals(0, systemReceivers());
        // the held ads are dropped and so is the cache's listener: after a new start only an ad clicked since hears
        SystemEventManager.getInstance().registerReceiver(context);
        ad.click("com.game.y", null);
        SystemEventManager.getInstance().dispatchEvent(0, "com.game.x");
        SystemEventManager.getInstance().dispatchEvent(0, "com.game.y");
        // Waits for com.game.y's install event before checking that com.game.x, clicked before
        // exit, got none.
        RecordingAd.await(() -> ad.events.contains("installed com.game.y"));
        assertFalse(ad.events.contains("installed com.game.x"));
    }
}
