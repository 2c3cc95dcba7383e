package com.cm.free.TaoistVsZombies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.android.gs.mad.GsAdResult;
import com.android.gs.oppo.AdIds;
import com.android.gs.oppo.AdIds.AdIdEntry;
import com.android.gs.oppo.AdIds.AdIdType;
import com.oppo.cmn.third.stat.StatsReporter;
import com.oppo.mobad.activity.VideoActivity;
import com.oppo.mobad.api.listener.IRewardVideoAdListener;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.interapi.ad.InterstitialAd2;
import com.oppo.mobad.interapi.ad.RecordingAd;
import com.oppo.mobad.utils.MobAdUtils2;
import com.unity3d.player.UnityPlayerNativeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The game's ad calls. The hidden SDK that would post each slot's config to the handlers is not there, so the tests
 * post it. Its JSON keys are hidden (blank): every setting is the value under the key "". The ids' separators are
 * blank too, so no id list parses; the tests hand the list the config names to the slot's AdIds as a config with real
 * separators would have left it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {
    private final List<GsAdResult> results = new ArrayList<>();
    private final AdResultCallback callback = results::add;
    private final OppoAdManager manager = new OppoAdManager();
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        StatsReporter.enableDebugLog();
    }

    @After
    public void tearDown() throws Exception {
        ReflectionHelpers.setStaticField(Class.forName("com.oppo.mobad.utils.AppConfig"), "initialized", false);
    }

    /** The handlers of showNativeAd, showBannerAd, showInterstitialAd, showSplashAd and showRewardAd. */
    private Handler handler(int slot, String fallbackIds) {
        Looper looper = Looper.getMainLooper();
        switch (slot) {
            case 0: return new BannerAdCallback(manager, looper, callback, activity, fallbackIds, container);
            case 1: return new NativeAdCallback(manager, looper, callback, activity, fallbackIds, container);
            case 2: return new SplashAdCallback(manager, looper, callback, activity, fallbackIds);
            case 3: return new InterstitialAdCallback(manager, looper, callback, activity, fallbackIds);
            default: return new AdConfigHandler(manager, looper, callback, activity, fallbackIds);
        }
    }

    private AdIds ids(int slot, String config, AdIdType... types) {
        AdIds ids = new AdIds[] {manager.nativeIds, manager.bannerIds, manager.interstitialIds, manager.rewardIds,
                manager.splashIds}[slot];
        List<AdIdEntry> list = new ArrayList<>();
        for (AdIdType type : types) {
            list.add(new AdIdEntry("pos-" + type, type.ordinal()));
        }
        ids.cachedIds = config;
        ids.setIds(list);
        return ids;
    }

    private static void post(Handler handler, Object config) {
        handler.obtainMessage(0, config).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String lastReport() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("STManager");
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void configWithoutBodyOrIdsFailsUnparsedIdsStopAndDisabledSlotHasNoAd() {
        for (int slot = 0; slot < 5; slot++) {
            results.clear();
            post(handler(slot, ""), null);
            post(handler(slot, ""), "{}");
            assertTrue(lastReport(), lastReport().contains("\"result\":\"FAILED\""));
            // the separators of the id list are hidden (blank): "x" splits into "x" alone, the id's type (parts[1])
            // is missing and the handler stops in its catch, which reports it and calls the game back with FAILED
            post(handler(slot, "x"), "{}");
            assertTrue(lastReport(), lastReport().contains("\"msg\":\"Index 1 out of bounds for length 1\""));
            ids(slot, "x", AdIdType.values());
            post(handler(slot, "x"), "{}");
            assertTrue(lastReport(), lastReport().contains("\"result\":\"NO_AD\""));
            assertEquals(Arrays.asList(GsAdResult.FAILED, GsAdResult.FAILED, GsAdResult.FAILED, GsAdResult.NO_AD), results);
        }
    }

    @Test
    public void goodSlotStartsTheSdkAdOfItsIdAndEachConfigTakesTheNextId() {
        for (int slot = 0; slot < 2; slot++) {
            ids(slot, "1", AdIdType.BANNER, AdIdType.NATIVE_BANNER);
            // the banner's label colour is a hidden (blank) string: new BannerAd throws, the handler reports it and
            // calls the game back with FAILED
            post(handler(slot, ""), "{\"\":1}");
            assertTrue(lastReport(), lastReport().contains("\"msg\":\"String index out of range: 0\""));
            post(handler(slot, ""), "{\"\":1}");
            assertNotNull(manager.nativeBannerAd);
            post(handler(slot, ""), "{\"\":1}");
            assertNull(manager.nativeBannerAd);
        }
        for (int slot = 2; slot < 4; slot++) {
            ids(slot, "1", AdIdType.INTERSTITIAL, AdIdType.NATIVE_INTERSTITIAL);
            post(handler(slot, ""), "{\"\":1}");
            assertNotNull(manager.interstitialAd);
            post(handler(slot, ""), "{\"\":1}");
            assertNull(manager.interstitialAd);
            assertNotNull(manager.nativeInterstitialAd);
            post(handler(slot, ""), "{\"\":1}");
            assertNotNull(manager.interstitialAd);
            assertNull(manager.nativeInterstitialAd);
        }
        ids(4, "1", AdIdType.INTERSTITIAL, AdIdType.VIDEO, AdIdType.BANNER);
        post(handler(4, ""), "{\"\":1}");
        assertNotNull(manager.interstitialAd);
        post(handler(4, ""), "{\"\":1}");
        assertNull(manager.interstitialAd);
        assertNotNull(manager.rewardVideoAd);
        post(handler(4, ""), "{\"\":1}");
        assertTrue(lastReport(), lastReport().contains("\"msg\":\"String index out of range: 0\""));
        // one FAILED for each banner that could not be made: two in each banner slot, one in the reward slot
        assertEquals(Collections.nCopies(5, GsAdResult.FAILED), results);
    }

    @Test
    public void startedAdsEventsReachTheGame() throws Exception {
        MobAdUtils2.markInitialized();
        ids(2, "1", AdIdType.INTERSTITIAL);
        // with the SDK initialised, loading stops at the network check (the connectivity service's name is hidden)
        post(handler(2, ""), "{\"\":1}");
        RecordingAd.await(() -> !results.isEmpty());
        InterstitialAd2 interstitial = ReflectionHelpers.getField(manager.interstitialAd, "interstitialAd");
        interstitial.onAdShow(new View(activity), new AdItemData());
        interstitial.onAdClick(new View(activity), new int[4], new AdItemData());
        assertEquals(Arrays.asList(GsAdResult.FAILED, GsAdResult.SUCCESS, GsAdResult.CLOSED), results);

        results.clear();
        ids(0, "1", AdIdType.NATIVE_BANNER);
        post(handler(0, ""), "{\"\":1}");
        RecordingAd.await(() -> !results.isEmpty());
        assertEquals(List.of(GsAdResult.FAILED), results);
    }

    @Test
    public void rewardVideoEventsReachTheGameAndTheLoadedVideoIsShown() throws Exception {
        MobAdUtils2.markInitialized();
        ids(4, "1", AdIdType.VIDEO);
        // loading stops at the network check (the connectivity service's name is hidden)
        post(handler(4, ""), "{\"\":1}");
        RecordingAd.await(() -> !results.isEmpty());
        assertEquals(List.of(GsAdResult.FAILED), results);
        results.clear();
        Object video = ReflectionHelpers.getField(manager.rewardVideoAd, "adInteraction");
        IRewardVideoAdListener sdk = ReflectionHelpers.callInstanceMethod(video, "getListener");
        sdk.onAdSuccess();
        assertEquals(VideoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        sdk.onVideoPlayStart();
        sdk.onAdClick(5);
        sdk.onLandingPageOpen();
        sdk.onLandingPageClose();
        sdk.onVideoPlayComplete();
        sdk.onReward();
        sdk.onVideoPlayClose(9);
        sdk.onVideoPlayError("e");
        sdk.onAdFailed("f");
        // AdConfigHandler's wrapper adds REWARDED to the load's SUCCESS, before onReward's own
        assertEquals(Arrays.asList(GsAdResult.SUCCESS, GsAdResult.REWARDED, GsAdResult.CLICKED, GsAdResult.COMPLETED,
                GsAdResult.REWARDED, GsAdResult.CLOSED, GsAdResult.FAILED, GsAdResult.FAILED), results);
    }

    @Test
    public void pendingBannerCountIsTheLastConfigsOrADefault() {
        OppoAdManager shared = OppoAdManager.getInstance();
        post(new BannerAdCallback(shared, Looper.getMainLooper(), callback, activity, "", container), "{\"\":8000}");
        assertEquals(8000, AdHelper.getPendingBannerCount());
        post(new SplashAdCallback(shared, Looper.getMainLooper(), callback, activity, ""), "{}");
        int picked = AdHelper.getPendingBannerCount();
        assertTrue(picked >= 5000 && picked < 7000);
        assertEquals(picked, AdHelper.getPendingBannerCount());
    }

    @Test
    public void showCallsStopAtTheHiddenSdkClassAndTheApplicationInitsThem() {
        assertEquals("app-id", AdHelper.appId);
        assertEquals(UnityPlayerNativeActivity.class, AdHelper.adActivityClass);
        AdHelper.showRewardAd(activity, callback, "pos");
        AdHelper.showInterstitialAd(activity, callback, "pos");
        AdHelper.showSplashAd(activity, callback, "pos");
        AdHelper.showNativeAd(activity, container, callback, "pos");
        AdHelper.showBannerAd(activity, container, callback, "pos");
        shadowOf(Looper.getMainLooper()).idle();
        // AdSdkLoader's target class is a hidden (blank) string: Class.forName("") fails and AdSdkLoader swallows
        // it, so no config reaches the handlers and the game hears nothing
        assertEquals(List.of(), results);
    }

    @Test
    public void windowListenerUtilStopsAtTheHiddenFieldAndClassNames() {
        FrameLayout root = new FrameLayout(activity);
        View child = new View(activity);
        root.addView(child);
        child.setOnClickListener(v -> { });
        child.setOnTouchListener((v, e) -> false);
        Map<View, View.OnClickListener> clicks = new HashMap<>();
        Map<View, View.OnTouchListener> touches = new HashMap<>();
        // View's listener field names are hidden (blank): no field "" is found and nothing is collected
        WindowListenerUtil.collectClickListeners(root, clicks);
        WindowListenerUtil.collectTouchListeners(root, touches);
        assertEquals(Map.of(), clicks);
        assertEquals(Map.of(), touches);
        // so is the window manager's class name: no root views
        assertNull(WindowListenerUtil.getRootViewNames());
        assertNull(WindowListenerUtil.getRootViewByName("main"));
    }
}
