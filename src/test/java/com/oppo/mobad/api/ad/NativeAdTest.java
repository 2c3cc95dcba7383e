/*
 * Builds ad data in memory and hands it to the native and template controllers. file, item and
 * adData nest material files, one material per item and the items into an AdData with code 10000.
 * Every item has a fixed title, description, two images, an icon, a logo, showInterval 1 and
 * clickLimit 1. Each listener turns every callback into a string in events and adds delivered ads
 * to loaded, so a test reaches an ad by its index and checks the exact sequence of codes. setUp
 * marks the SDK initialised before each test.
 */
package com.oppo.mobad.api.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.oppo.mobad.activity.AdActivity;
import com.oppo.mobad.api.listener.INativeRewardAdListener;
import com.oppo.mobad.api.listener.INativeTempletAdListener;
import com.oppo.mobad.api.params.INativeAdData;
import com.oppo.mobad.api.params.INativeTempletAdView;
import com.oppo.mobad.api.params.NativeAdError;
import com.oppo.mobad.api.params.NativeAdSize;
import com.oppo.mobad.biz.tasks.entity.AppDetail;
import com.oppo.mobad.biz.ui.click.ClickArea;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.biz.ui.widget.feed.AdClickListener;
import com.oppo.mobad.interapi.ad.NativeAdController;
import com.oppo.mobad.interapi.ad.NativeTempletAdController;
import com.oppo.mobad.tasks.DefaultAdFetcher;
import com.oppo.mobad.utils.MobAdUtils2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Native and native template ads. Their load stops at hidden service names (window, connectivity), so the tests
 * show those stops and then hand the controllers the fetcher's result at {@code onResult}.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {
    /**
     * One hour past class-load time, used as the expiry of ads meant to be valid.
     */
    private static final long VALID = System.currentTimeMillis() + 3600000L;
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();
    /**
     * Delivered ads in arrival order, across all results of a test, so later results start at
     * higher indexes.
     */
    private final List<Object> loaded = new ArrayList<>();

    @Before
    public void setUp() {
        MobAdUtils2.markInitialized();
    }

    private static MaterialFileData file(String name) {
        MaterialFileData file = new MaterialFileData();
        file.setUrl("http://127.0.0.1/" + name);
        return file;
    }

    private static AdItemData item(int creativeType, int interactionType, String pkgName) {
        MaterialData md = new MaterialData();
        md.setCreativeType(creativeType);
        md.setInteractionType(interactionType);
        md.setTitle("Title");
        md.setDesc("Desc");
        md.setAppPackage(pkgName);
        md.setTargetUrl("http://127.0.0.1/landing");
        md.setImageFileList(Arrays.asList(file("img1"), file("img2")));
        md.setIconFileList(Collections.singletonList(file("icon")));
        AdItemData item = new AdItemData();
        item.setMaterialDataList(Collections.singletonList(md));
        item.setLogoFile(file("logo"));
        item.setShowInterval(1);
        item.setClickLimit(1);
        return item;
    }

    private static AdData adData(long expTime, AdItemData... items) {
        AdData adData = new AdData(10000, "");
        adData.setExpTime(expTime);
        adData.setAdItemList(Arrays.asList(items));
        return adData;
    }

    /**
     * Up to 500 rounds of 10 ms, about 5 s, ending early once count events are in. Each round runs
     * the main looper's queued tasks so that callbacks posted there arrive. The final check needs
     * exactly count, so an extra callback fails the test just as a missing one does.
     */
    private void await(int count) throws InterruptedException {
        for (int i = 0; i < 500 && events.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, events.size());
    }

    private String last() {
        return events.get(events.size() - 1);
    }

    private final INativeRewardAdListener nativeListener = new INativeRewardAdListener() {
        @Override
        public void onAdSuccess(List<INativeAdData> list) {
            loaded.addAll(list);
            events.add("success " + list.size());
        }

        @Override
        public void onAdFailed(NativeAdError error) {
            events.add("failed " + error.code);
        }

        @Override
        public void onAdError(NativeAdError error, INativeAdData data) {
            events.add("error " + error.code);
        }

        @Override
        public void onInstallCompleted(String pkgName) {
            events.add("installed " + pkgName);
        }

        @Override
        public void onReward(String pkgName) {
            events.add("reward " + pkgName);
        }

        @Override
        public void onRewardFail(String pkgName, int code) {
            events.add("rewardFail " + pkgName + " " + code);
        }
    };

    private final INativeTempletAdListener templetListener = new INativeTempletAdListener() {
        @Override
        public void onAdSuccess(List<INativeTempletAdView> list) {
            loaded.addAll(list);
            events.add("success " + list.size());
        }

        @Override
        public void onAdFailed(NativeAdError error) {
            events.add("failed " + error.code);
        }

        @Override
        public void onRenderSuccess(INativeTempletAdView view) {
            events.add("rendered");
        }

        @Override
        public void onRenderFailed(NativeAdError error, INativeTempletAdView view) {
            events.add("renderFailed " + error.code);
        }

        @Override
        public void onAdShow(INativeTempletAdView view) {
            events.add("show");
        }

        @Override
        public void onAdClick(INativeTempletAdView view) {
            events.add("click");
        }

        @Override
        public void onAdClose(INativeTempletAdView view) {
            events.add("close");
        }
    };

    @Test
    public void nativeAdLoadsAndCountsOneShowAndOneClickWithinTheValidMinutes() throws Exception {
        // the request's screen size comes from the window service, whose name is hidden: the request has none; the
        // connectivity service's name is hidden too, so the network check fails
        new NativeAd(context, "pos", nativeListener).loadAd(null);
        await(1);
        assertEquals("failed 10100", last());
        events.clear();
        NativeAdController controller = new NativeAdController(context, "pos", nativeListener);
        View view = new View(context);
        // One item with creative type 6 and interaction type 1; its success 1 is awaited rather
        // than checked at once.
        controller.onResult(10000, "", adData(VALID, item(6, 1, "com.example.game")));
        await(1);
        assertEquals("success 1", last());
        INativeAdData data = (INativeAdData) loaded.get(0);
        assertEquals("Title", data.getTitle());
        assertEquals("Desc", data.getDesc());
        assertEquals(6, data.getCreativeType());
        assertEquals(1, data.getInteractionType());
        assertEquals("http://127.0.0.1/img2", data.getImgFiles().get(1).getUrl());
        assertEquals("http://127.0.0.1/icon", data.getIconFiles().get(0).getUrl());
        assertEquals("http://127.0.0.1/logo", data.getLogoFile().getUrl());
        assertTrue(data.isAdValid());

        // A click before any show is refused with 10202. The show and click that follow add no
        // event, so the count stays at 2, and the click starts AdActivity.
        data.onAdClick(view);
        assertEquals("error 10202", last());
        data.onAdShow(view);
        data.onAdClick(view);
        assertEquals(2, events.size());
        assertEquals(AdActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        // A second show gets 10200 and a second click gets 10203, after which isAdValid is false.
        data.onAdShow(view);
        assertEquals("error 10200", last());
        data.onAdClick(view);
        assertEquals("error 10203", last());
        assertFalse(data.isAdValid());

        // A second result with items a and b: events become success 1, 10202, 10200, 10203 and
        // success 2, and loaded[1] is a, loaded[2] is b.
        controller.onResult(10000, "", adData(VALID, item(6, 1, "a"), item(6, 1, "b")));
        await(5);
        INativeAdData late = (INativeAdData) loaded.get(1);
        INativeAdData shownThenLate = (INativeAdData) loaded.get(2);
        shownThenLate.onAdShow(view);
        // Two minutes later, a's first show is refused with 10201, and b's click, two minutes
        // after its show, is refused with 10204.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        late.onAdShow(view);
        assertEquals("error 10201", last());
        shownThenLate.onAdClick(view);
        assertEquals("error 10204", last());

        // After getLastShowTime, the same click on b adds no event, so the count stays at 7.
        controller.getLastShowTime();
        shownThenLate.onAdClick(view);
        assertEquals(7, events.size());
    }

    @Test
    public void nativeAdLoadFailures() throws Exception {
        NativeAdController controller = new NativeAdController(context, "pos", nativeListener);
        // past the task entity, the fetcher's network check reads the connectivity service, whose name is hidden
        new DefaultAdFetcher(context).fetchAd("pos", new AppDetail(), controller, 30000L, false);
        // The controller given as the fetch's callback passes its failure to the native listener
        // as failed 10100.
        await(1);
        assertEquals("failed 10100", last());
        // Already a second past its expiry, this data is answered with failed 10003 instead of a
        // success.
        controller.onResult(10000, "", adData(System.currentTimeMillis() - 1000L, item(6, 1, "a")));
        await(2);
        assertEquals("failed 10003", last());
    }

    @Test
    public void nativeRewardFollowsTheRewardMode() throws Exception {
        // The extra argument is the reward mode: with 1 an install report brings a reward, and
        // with 2 (below) only a successful launchApp does.
        NativeAdController installMode = new NativeAdController(context, "pos-install", 1, nativeListener);
        installMode.onResult(10000, "", adData(VALID, item(2, 2, "com.example.game")));
        await(1);
        INativeAdData data = (INativeAdData) loaded.get(0);
        // Show and click come before the install report, which then yields installed and then
        // reward as the second and third events.
        data.onAdShow(null);
        data.onAdClick(null);
        // the host (AdCacheManager) tells the handler whose download ad was clicked that its app is installed
        installMode.onDownloadFinished("com.example.game");
        await(3);
        assertEquals("reward com.example.game", last());
        // the last reward's time goes to preferences whose file name is hidden: it is never kept, so every install rewards
        installMode.onDownloadFinished("com.example.game");
        // A second report again yields installed and then reward, at indexes 3 and 4.
        await(5);
        assertEquals(Arrays.asList("installed com.example.game", "reward com.example.game"), events.subList(3, 5));

        NativeAdController launchController = new NativeAdController(context, "pos-launch", 2, nativeListener);
        launchController.onResult(10000, "", adData(VALID, item(2, 2, "com.example.other")));
        await(6);
        // In mode 2 the install report alone gives installed com.example.other and no reward, for
        // 7 events.
        launchController.onDownloadFinished("com.example.other");
        await(7);
        assertEquals("installed com.example.other", last());
        INativeAdData launchMode = (INativeAdData) loaded.get(1);
        // launchApp returns false while the package is missing from the package manager. Once the
        // shadow has it installed, launchApp returns true and adds the reward as the eighth event.
        assertFalse(launchMode.launchApp());
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = "com.example.other";
        shadowOf(context.getPackageManager()).installPackage(pkg);
        assertTrue(launchMode.launchApp());
        assertEquals("reward com.example.other", last());
        assertEquals(8, events.size());
    }

    @Test
    public void templetAdRendersItsTemplateToTheAppsSizeAndReportsShowClickClose() throws Exception {
        // 300 by 200 dp; each rendered view's layout params must equal these sizes times the
        // display density, rounded.
        NativeAdSize size = new NativeAdSize.Builder().setWidthInDp(300).setHeightInDp(200).build();
        new NativeTempletAd(context, "pos", size, templetListener).loadAd(null);
        await(1);
        assertEquals("failed 10100", last());
        events.clear();
        NativeTempletAdController controller = new NativeTempletAdController(context, "pos", size, templetListener);
        AdItemData item = item(6, 1, "a");
        // Four items with creative types 6, 7, 8 and 2, delivered together as success 4 and stored
        // in that order in loaded.
        controller.onResult(10000, "", adData(VALID, item, item(7, 1, "a"), item(8, 1, "a"), item(2, 1, "a")));
        await(1);
        assertEquals("success 4", last());
        float density = context.getResources().getDisplayMetrics().density;
        // Only the first three creative types are rendered in this loop; the type 2 item is
        // rendered on its own after it.
        for (int i = 0; i < 3; i++) {
            INativeTempletAdView view = (INativeTempletAdView) loaded.get(i);
            view.render();
            ViewGroup.LayoutParams lp = view.getAdView().getLayoutParams();
            assertEquals(Math.round(300 * density), lp.width);
            assertEquals(Math.round(200 * density), lp.height);
            // the template's creative first sets a hidden (blank) colour: Color.parseColor throws in CreativeAdView,
            // AdContainer catches it, and nothing is rendered or reported
            assertEquals(0, ((ViewGroup) view.getAdView()).getChildCount());
            assertEquals(1, events.size());
        }
        ((INativeTempletAdView) loaded.get(3)).render();
        // Rendering the type 2 item reports 10303 instead, as the second event.
        assertEquals("renderFailed 10303", last());

        // from here the test makes the template's calls
        AdClickListener template = (AdClickListener) loaded.get(0);
        // The test plays the template's callbacks on item with a plain view as root: render result
        // 0 reports rendered, and a show reports show.
        View root = new View(context);
        template.onRenderResult(0);
        template.onAdShow(root, item);
        // A CONTENT-area click reports nothing and a BUTTON-area click reports click; await(8)
        // below only holds because the CONTENT click added no event.
        template.onAdClick(root, new int[4], item, ClickArea.CONTENT);
        assertEquals(Arrays.asList("rendered", "show"), events.subList(2, 4));
        template.onAdClick(root, new int[4], item, ClickArea.BUTTON);
        assertEquals("click", last());
        template.onAdClose(root, new int[4], item);
        assertEquals("close", last());
        // A non-zero render result, 3 here, reports 10302, making 7 events.
        template.onRenderResult(3);
        assertEquals("renderFailed 10302", last());

        // Unlike the plain native ad, an expired result still arrives here as success 1 (event 8,
        // loaded[4]); rendering it then reports 10300.
        controller.onResult(10000, "", adData(System.currentTimeMillis() - 1000L, item(6, 1, "a")));
        await(8);
        ((INativeTempletAdView) loaded.get(4)).render();
        assertEquals("renderFailed 10300", last());
        // A non-10000 code with no data reaches the listener as failed with that same code.
        controller.onResult(10004, "", null);
        await(10);
        assertEquals("failed 10004", last());
    }
}
