package com.oppo.mobad.interapi.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.an.log.LogInitParams;
import com.oppo.mobad.LocalHost;
import com.oppo.mobad.activity.AdActivity;
import com.oppo.mobad.api.listener.ISplashAdListener;
import com.oppo.mobad.api.params.SplashAdParams;
import com.oppo.mobad.biz.proto.AdInfo;
import com.oppo.mobad.biz.proto.AdResponse;
import com.oppo.mobad.biz.proto.MaterialInfo;
import com.oppo.mobad.biz.tasks.entity.AdFetchResult;
import com.oppo.mobad.biz.ui.click.ClickArea;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.biz.ui.widget.splash.SplashAdControllerTest;
import com.oppo.mobad.tasks.DefaultAdFetcher;
import com.oppo.mobad.utils.MobAdUtils2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** SplashAdImpl: its request, the branches of the fetch result, and the creative's events, as the app hears them. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdImplTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> calls = new ArrayList<>();
    private final ISplashAdListener listener = new ISplashAdListener() {
        public void onAdShow() { calls.add("show"); }
        public void onAdClick() { calls.add("click"); }
        public void onAdDismissed() { calls.add("dismissed"); }
        public void onAdFailed(String msg) { calls.add("failed " + msg); }
    };

    @After
    public void resetSdk() throws Exception {
        ReflectionHelpers.setStaticField(Class.forName("com.oppo.mobad.utils.AppConfig"), "initialized", false);
        Log2.init(new LogInitParams.Builder().build());
    }

    private SplashAdImpl newAd() {
        SplashAdImpl ad = new SplashAdImpl(activity, "pos", listener,
                new SplashAdParams.Builder().setBottomArea(new View(activity)).setFetchTimeout(3000).build());
        shadowOf(Looper.getMainLooper()).idle();
        return ad;
    }

    private AdData adData(int creativeType, long expTime) {
        AdData data = SplashAdControllerTest.adData(creativeType);
        data.setExpTime(expTime);
        return data;
    }

    private List<String> result(SplashAdImpl ad, int code, AdData data) {
        calls.clear();
        ad.onResult(code, "", data);
        return new ArrayList<>(calls);
    }

    @Test
    public void onceInitDoneTheRequestStopsAtTheNetworkCheck() throws Exception {
        MobAdUtils2.markInitialized();
        // DisplayUtils asks for the window service under a hidden name: no screen size for the request's AppDetail;
        // the connectivity service's name is hidden too, so the network check fails
        newAd();
        RecordingAd.await(() -> !calls.isEmpty());
        assertEquals(List.of("failed 10100"), calls);
    }

    @Test
    public void eachFetchResultTakesItsBranchAndReachesTheAppOnce() {
        SplashAdImpl ad = newAd();
        // not initialised: 11000, but the message's two keys are hidden strings, so its text overwrites the code
        assertEquals(List.of("failed 0"), calls);
        long future = System.currentTimeMillis() + 600_000;
        assertEquals(List.of("failed -1"), result(ad, -1, null));
        assertEquals(List.of("failed 10003"), result(ad, 10000, adData(2, System.currentTimeMillis() - 1000)));
        assertEquals(List.of("failed 10206"), result(ad, 10000, adData(2, future)));
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // a full-screen video whose file is not cached (the cache check also needs the storage state, a hidden string)
        AdData video = adData(11, future);
        MaterialFileData file = new MaterialFileData();
        file.setUrl("http://127.0.0.1/splash.mp4");
        video.getAdItemList().get(0).getMaterialDataList().get(0).setVideoFileList(Collections.singletonList(file));
        assertEquals(List.of("failed 10207"), result(ad, 10000, video));
        // no splash creative for type 7: the render fails and the splash is dismissed
        assertEquals(List.of("dismissed"), result(newAd(), 10000, adData(7, future)));
    }

    @Test
    public void aGoodAdRendersAndTheCreativesEventsReachTheApp() {
        Log2.init(new LogInitParams.Builder().setDebug(true).build());
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        SplashAdImpl ad = newAd();
        AdData data = adData(2, System.currentTimeMillis() + 600_000);
        // the image creative stops at its label's hidden colour (CreativeAdView): nothing shows, the app hears nothing
        assertTrue(result(ad, 10000, data).isEmpty());
        assertEquals(1, SplashAdControllerTest.labelColourStops());
        // what the creative would send: shown, its button clicked, its image clicked, skipped, its countdown run out
        AdItemData item = data.getAdItemList().get(0);
        MaterialData material = item.getMaterialDataList().get(0);
        material.setInteractionType(1);
        View view = new View(activity);
        ad.onAdShow(view, item);
        ad.onAdAreaClick(view, new int[4], item, ClickArea.BUTTON);
        ad.onAdAreaClick(view, new int[4], item, ClickArea.IMAGE);
        ad.onAdClick(view, new int[4], item);
        ad.onSplashFinish(item);
        ad.onAdFailed("");
        assertEquals(List.of("show", "click", "dismissed"), calls);
    }

    @Test
    public void pictureAndVideoClicksOpenTheAdOnlyWhereTheAnswerGivesThemAnAction() throws Exception {
        SplashAdImpl ad = newAd();
        // two ads of the answer: one whose picture and video act (a page), one whose answer leaves them 0
        List<AdInfo> ads = new ArrayList<>();
        for (MaterialInfo.InteractionType type : new MaterialInfo.InteractionType[] {MaterialInfo.InteractionType.SURFING, null}) {
            ads.add(new AdInfo.Builder().materialList(List.of(new MaterialInfo.Builder().extraActionType(type)
                    .videoActionType(type).targetUrl("http://127.0.0.1/page").build())).build());
        }
        AdResponse response = new AdResponse.Builder().code(0).adSource("src").adList(ads).build();
        List<AdItemData> items = ((AdData) LocalHost.call(new DefaultAdFetcher(activity), "buildLimitedAdData",
                new AdFetchResult(response), false)).getAdItemList();
        View view = new View(activity);
        for (ClickArea area : new ClickArea[] {ClickArea.PICTURE, ClickArea.VIDEO}) {
            calls.clear();
            ad.onAdAreaClick(view, new int[4], items.get(0), area);
            assertEquals(List.of("click"), calls);
            Intent page = shadowOf(activity.getApplication()).getNextStartedActivity();
            assertEquals(AdActivity.class.getName(), page.getComponent().getClassName());
            assertEquals("http://127.0.0.1/page", page.getDataString());

            calls.clear();
            ad.onAdAreaClick(view, new int[4], items.get(1), area);
            assertTrue(calls.isEmpty());
            assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
        }
    }
}
