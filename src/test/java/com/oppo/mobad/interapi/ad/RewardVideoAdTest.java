/*
 * Tests RewardVideoAd against a LocalHost that serves the landing and tracking urls, with the SDK
 * marked initialized. answer builds one-ad AdData through DefaultAdFetcher's buildAdData, and
 * loaded feeds it straight to the ad's RewardVideoAdImpl through onResult, so no network load is
 * needed. The listener writes every callback into heard. The tests cover a real load failing its
 * network check, the play-mode and material checks, showing the video screen with the impl's video
 * events, and the rewards for a download ad's install and launch. tearDown closes the host made in
 * setUp and clears the init flag and debug logging.
 */
package com.oppo.mobad.interapi.ad;

import static com.oppo.mobad.LocalHost.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.an.log.LogInitParams;
import com.oppo.mobad.LocalHost;
import com.oppo.mobad.activity.AdActivity;
import com.oppo.mobad.activity.VideoActivity;
import com.oppo.mobad.api.ad.RewardVideoAd;
import com.oppo.mobad.api.listener.IRewardVideoAdListener;
import com.oppo.mobad.biz.proto.AdInfo;
import com.oppo.mobad.biz.proto.AdResponse;
import com.oppo.mobad.biz.proto.MaterialFile;
import com.oppo.mobad.biz.proto.MaterialInfo;
import com.oppo.mobad.biz.proto.VideoTrackEvent;
import com.oppo.mobad.biz.tasks.entity.AdFetchResult;
import com.oppo.mobad.biz.ui.click.ClickArea;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.biz.ui.listener.AdEventListener2;
import com.oppo.mobad.tasks.DefaultAdFetcher;
import com.oppo.mobad.utils.CallbackRegistry;
import com.oppo.mobad.utils.MobAdUtils2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/** The reward video ad: load, show and the events of its video screen, as the app's listener hears them. */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdTest {
    /**
     * The package the download materials name, which the last test later installs in the shadow
     * package manager.
     */
    private static final String PKG = "com.example.game";
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> heard = new ArrayList<String>();
    /**
     * Created in setUp for each test and closed in tearDown; its hits list records the requests
     * that reached it.
     */
    private LocalHost host;

    /**
     * Each callback becomes one string, with positions and reward data appended, so the ordered
     * list shows both which events fired and their arguments. For example, onReward with no data
     * becomes "reward[]".
     */
    private final IRewardVideoAdListener listener = new IRewardVideoAdListener() {
        public void onAdSuccess() { heard.add("success"); }
        public void onAdFailed(String msg) { heard.add("failed:" + msg); }
        public void onAdClick(long position) { heard.add("click:" + position); }
        public void onVideoPlayStart() { heard.add("start"); }
        public void onVideoPlayComplete() { heard.add("complete"); }
        public void onVideoPlayError(String msg) { heard.add("error:" + msg); }
        public void onVideoPlayClose(long position) { heard.add("close:" + position); }
        public void onLandingPageOpen() { heard.add("open"); }
        public void onLandingPageClose() { heard.add("closed"); }
        public void onReward(Object... data) { heard.add("reward" + Arrays.toString(data)); }
    };

    @Before
    public void setUp() throws Exception {
        MobAdUtils2.markInitialized(); // as the SDK's init (MobAdManagerImpl) leaves it, which its own test covers
        host = new LocalHost(app);
    }

    @After
    public void tearDown() throws Exception {
        host.close();
        // Resets the flag that markInitialized set, reaching AppConfig by name.
        ReflectionHelpers.setStaticField(Class.forName("com.oppo.mobad.utils.AppConfig"), "initialized", false);
        // Returns Log2 to default parameters after the show test turns debug logging on.
        Log2.init(new LogInitParams.Builder().build());
    }

    /** The server's answer as DefaultAdFetcher turns it into the ad data (the network hop itself stops, see load). */
    private AdData answer(AdInfo.PlayMode playMode, AdInfo.RewardScene scene, MaterialInfo.InteractionType action, boolean video) throws Exception {
        // One url, used for exposure start and end, clicks and the video start event, so any
        // tracking request would land on /track.
        List<String> track = Collections.singletonList(host.url("/track"));
        // Every ad is a VIDEO_TIP_BAR creative lasting 20000 ms; its action, play mode and reward
        // scene come from the arguments.
        MaterialInfo.Builder material = new MaterialInfo.Builder().creativeType(MaterialInfo.CreativeType.VIDEO_TIP_BAR)
                .actionType(action).appPackage(PKG).targetUrl(host.url("/landing")).videoDuration(20000L)
                .expStartUrls(track).expEndUrls(track).clickUrls(track)
                .videoTrackEvents(Collections.singletonList(new VideoTrackEvent.Builder()
                        .videoTrackType(VideoTrackEvent.VideoTrackType.VIDEO_START).trackUrls(track).build()));
        // Without a video file the load reports 10400, as loadChecksThePlayModeAndTheMaterial
        // expects.
        if (video) {
            material.videoFileList(Collections.singletonList(new MaterialFile.Builder().url(host.url("/v.mp4")).md5("m").build()));
        }
        AdInfo ad = new AdInfo.Builder().posId("pos").playMode(playMode).rewardScene(scene)
                .materialList(Collections.singletonList(material.build())).build();
        // Expiry is one hour ahead of now.
        AdResponse response = new AdResponse.Builder().code(0).adSource("src").expTime(System.currentTimeMillis() + 3600000L)
                .adList(Collections.singletonList(ad)).build();
        // buildAdData is reached by name through LocalHost.call; unlike answer in
        // CreativeClickTest, it takes only the fetch result.
        return (AdData) call(new DefaultAdFetcher(app), "buildAdData", new AdFetchResult(response));
    }

    /**
     * Reads RewardVideoAd's adInteraction field by reflection.
     */
    private RewardVideoAdImpl loaded(RewardVideoAd ad, AdData adData) throws Exception {
        Field field = RewardVideoAd.class.getDeclaredField("adInteraction");
        field.setAccessible(true);
        RewardVideoAdImpl impl = (RewardVideoAdImpl) field.get(ad);
        // Passes the answer's own code and message, as a finished load would; the idle below then
        // delivers whatever the impl posted, such as onAdSuccess.
        impl.onResult(adData.getCode(), adData.getMsg(), adData);
        shadowOf(Looper.getMainLooper()).idle();
        return impl;
    }

    private List<String> heardAfterLoad(String posId, AdData adData) throws Exception {
        // heard is cleared first, so the returned list, which is heard itself, holds only this
        // load's callbacks.
        heard.clear();
        loaded(new RewardVideoAd(app, posId, listener), adData);
        return heard;
    }

    @Test
    public void loadStopsAtTheNetworkCheck() throws Exception {
        // the window service's name is hidden: the request has no screen size; the connectivity service's is hidden
        // too, so the network check fails
        new RewardVideoAd(app, "load", listener).loadAd(null);
        // The load ends on the SDK's own threads. await sleeps 10 ms and idles the main looper, up
        // to 3000 times, until the listener hears something.
        RecordingAd.await(() -> !heard.isEmpty());
        assertEquals(List.of("failed:10100"), heard);
    }

    @Test
    public void loadChecksThePlayModeAndTheMaterial() throws Exception {
        AdInfo.RewardScene launch = AdInfo.RewardScene.LAUNCH;
        MaterialInfo.InteractionType surfing = MaterialInfo.InteractionType.SURFING;
        RewardVideoAd ad = new RewardVideoAd(app, "modes", listener);
        // A streamed video with a file under the launch scene loads: the listener hears success,
        // the impl is ready and its reward type is 3.
        RewardVideoAdImpl impl = loaded(ad, answer(AdInfo.PlayMode.PLAY_STREAM, launch, surfing, true));
        assertEquals(Arrays.asList("success"), heard);
        assertTrue(impl.isReady());
        assertEquals(3, impl.getRewardType());

        // A streamed ad with no video file fails with 10400.
        assertEquals(Arrays.asList("failed:10400"), heardAfterLoad("nofile", answer(AdInfo.PlayMode.PLAY_STREAM, launch, surfing, false)));
        // the cache's directory names are hidden, so a cached video is never found
        assertEquals(Arrays.asList("failed:10401"), heardAfterLoad("cache", answer(AdInfo.PlayMode.PLAY_CACHE, launch, surfing, true)));
        // AdData with code 10002 and no items passes its code on as 10002.
        assertEquals(Arrays.asList("failed:10002"), heardAfterLoad("noad", new AdData(10002, "")));
    }

    @Test
    public void showOpensTheVideoScreenWhoseEventsReachTheApp() throws Exception {
        AdData adData = answer(AdInfo.PlayMode.PLAY_STREAM, AdInfo.RewardScene.PLAY_COMPLETE, MaterialInfo.InteractionType.SURFING, true);
        RewardVideoAd ad = new RewardVideoAd(app, "show", listener);
        loaded(ad, adData);
        heard.clear();

        ad.showAd();
        // The shadow application keeps the started intent instead of launching the screen, so the
        // test can read it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        // the extras' names are hidden: all five share the blank name, which keeps the callback key
        AdEventListener2 events = CallbackRegistry.getListener(intent.getStringExtra(""));
        // The key carried in the intent leads back through CallbackRegistry to the same impl,
        // which then serves as the screen's event listener.
        assertTrue(events instanceof RewardVideoAdImpl);
        // the screen's text colours are hidden: Color.parseColor("") throws in the icon tip bar, the screen closes
        Log2.init(new LogInitParams.Builder().setDebug(true).build());
        // The activity is only created, not resumed, and is already finishing after onCreate.
        // Debug logging keeps the stack trace that the pattern below looks for.
        assertTrue(Robolectric.buildActivity(VideoActivity.class, intent).create().get().isFinishing());
        // The trace must show parseColor called directly from IconTipBar.buildViews.
        Pattern stop = Pattern.compile("at android\\.graphics\\.Color\\.parseColor\\(.*\\n\\s*at "
                + "com\\.oppo\\.mobad\\.biz\\.ui\\.creative\\.rewardvideo\\.tipbar\\.IconTipBar\\.buildViews");
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> stop.matcher(log.msg).find()));

        AdItemData item = adData.getAdItems().get(0);
        MaterialFileData file = item.getMaterials().get(0).getVideoFileList().get(0);
        events.onVideoPlayStart(null, item, file);
        events.onVideoPlayProcess(null, item, file, 5000L);
        events.onVolumeSwitchClick(null, new int[4], item, file, 6000L, true);
        // The screen's events are driven by hand on the impl. Of start, progress at 5000, a volume
        // switch at 6000 and a background click at 7000, the app hears only start, and the
        // background click opens nothing.
        events.onVideoClick(null, new int[4], item, file, 7000L, ClickArea.BACKGROUND);
        assertNull(shadowOf(app).getNextStartedActivity());
        // A button click at 8000 reaches the app as click:8000 and also opens AdActivity on the
        // answer's landing url.
        events.onVideoClick(null, new int[4], item, file, 8000L, ClickArea.BUTTON);
        Intent landing = shadowOf(app).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), landing.getComponent().getClassName());
        assertEquals(host.url("/landing"), landing.getDataString());
        // Under the PLAY_COMPLETE scene, completion yields complete and then a reward with no
        // data.
        events.onVideoPlayComplete(null, item, file);
        events.onVideoClose(null, new int[4], item, file, 20000L);
        // The app's onVideoPlayError receives the code 10402 as its message.
        events.onVideoPlayError(10402, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("start", "click:8000", "complete", "reward[]", "close:20000", "error:10402"), heard);
        // the tracking urls' placeholder marker is hidden: expanding them throws, so none is requested
        assertEquals(Arrays.asList(), host.hits);
    }

    @Test
    public void installAndLaunchRewardAsTheRewardSceneSays() throws Exception {
        MaterialInfo.InteractionType download = MaterialInfo.InteractionType.DOWNLOAD;
        RewardVideoAdImpl onInstall = loaded(new RewardVideoAd(app, "install", listener),
                answer(AdInfo.PlayMode.PLAY_STREAM, AdInfo.RewardScene.INSTALL_COMPLETE, download, true));
        RewardVideoAdImpl onLaunch = loaded(new RewardVideoAd(app, "launch", listener),
                answer(AdInfo.PlayMode.PLAY_STREAM, AdInfo.RewardScene.LAUNCH, download, true));
        heard.clear();
        // Each impl gets a button click at 1000 and then the install of PKG. Only the
        // INSTALL_COMPLETE ad rewards, with the package as its data; the LAUNCH ad only reports
        // its click.
        for (RewardVideoAdImpl impl : Arrays.asList(onInstall, onLaunch)) {
            AdItemData item = impl.getAdItem();
            impl.onVideoClick(null, new int[4], item, impl.getMaterialFile(), 1000L, ClickArea.BUTTON);
            impl.onDownloadFinished(PKG); // the app's install, as AdCacheManager passes it on
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("click:1000", "reward[" + PKG + "]", "click:1000"), heard);

        heard.clear();
        PackageInfo installed = new PackageInfo();
        installed.packageName = PKG;
        // Once PKG is installed, a launch on both ads yields a single reward carrying the package,
        // and no click is reported for a launch.
        shadowOf(app.getPackageManager()).installPackage(installed);
        for (RewardVideoAdImpl impl : Arrays.asList(onInstall, onLaunch)) {
            impl.onLaunchApp(null, new int[4], impl.getAdItem(), impl.getMaterialFile(), 2000L);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("reward[" + PKG + "]"), heard);
    }
}
