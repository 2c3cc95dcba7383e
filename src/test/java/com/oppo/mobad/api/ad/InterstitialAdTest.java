/*
 * Tests the interstitial ad on a Robolectric activity. The SDK is marked initialised before each
 * test and the flag is cleared by reflection after. A listener writes each callback as a string
 * into events. adOfType builds an AdData with result code 10000, one item and one material of a
 * chosen creative type and expiry, and hands it straight to InterstitialAd2.onResult, skipping the
 * network fetch. The tests check the exact callback sequence for a failed load, for a ready ad and
 * an expired one, and for an SDK that is not initialised.
 */
package com.oppo.mobad.api.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.oppo.mobad.api.listener.IInterstitialAdListener;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.interapi.ad.InterstitialAd2;
import com.oppo.mobad.interapi.ad.RecordingAd;
import com.oppo.mobad.utils.MobAdUtils2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {
    private final List<String> events = new ArrayList<>();
    private final IInterstitialAdListener listener = new IInterstitialAdListener() {
        public void onAdReady() { events.add("ready"); }
        public void onAdShow() { events.add("show"); }
        public void onAdClick() { events.add("click"); }
        public void onAdClose() { events.add("close"); }
        public void onAdFailed(String msg) { events.add("failed " + msg); }
    };
    private Activity activity;

    @Before
    public void setUp() {
        // Marks the SDK initialised by hand so that loadAd and showAd get past the init check,
        // which withoutInitNothingRuns shows stopping both.
        MobAdUtils2.markInitialized();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        ReflectionHelpers.setStaticField(Class.forName("com.oppo.mobad.utils.AppConfig"), "initialized", false);
    }

    private static AdData adOfType(int creativeType, long expTime) {
        MaterialData material = new MaterialData();
        material.setCreativeType(creativeType);
        AdItemData item = new AdItemData();
        item.setMaterialDataList(List.of(material));
        AdData adData = new AdData(10000, "");
        adData.setExpTime(expTime);
        adData.setAdItemList(List.of(item));
        return adData;
    }

    @Test
    public void loadStopsAtTheNetworkCheck() throws Exception {
        InterstitialAd ad = new InterstitialAd(activity, "pos-load");
        ad.setAdListener(listener);
        // the request's screen size comes from the window service, whose name is a hidden (blank) string: the
        // request has none; the connectivity service's name is hidden too, so the network check fails
        ad.loadAd();
        // Waits for the load's failure before showAd, which, with no ad loaded, reports 10006.
        RecordingAd.await(() -> !events.isEmpty());
        ad.showAd();
        assertEquals(List.of("failed 10100", "failed 10006"), events);
    }

    @Test
    public void answeredAdGetsReadyAndShowStopsWhileTheCreativeIsBuilt() {
        InterstitialAd2 ad = new InterstitialAd2(activity, "pos-show");
        ad.setAdListener(listener);
        // A non-10000 code is reported as failed with the code and message run together: 10100 and
        // no network give failed 10100no network.
        ad.onResult(10100, "no network", null);
        ad.onResult(10000, "", adOfType(2, System.currentTimeMillis() + 60_000));
        assertEquals(List.of("failed 10100no network", "ready"), events);
        ad.showAd();
        // the creative's label colour is a hidden (blank) string: Color.parseColor("") throws, InterstitialDialog
        // catches it and no dialog comes up
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(List.of("failed 10100no network", "ready"), events);
        events.clear();
        // Expired one millisecond ago, the ad still gets ready from onResult; only showAd checks
        // the expiry, and it reports 10003.
        ad.onResult(10000, "", adOfType(2, System.currentTimeMillis() - 1));
        ad.showAd();
        assertEquals(List.of("ready", "failed 10003"), events);
    }

    @Test
    public void withoutInitNothingRuns() throws Exception {
        InterstitialAd ad = new InterstitialAd(activity, "pos-uninit");
        ad.setAdListener(listener);
        // Clears the initialised flag after the ad is built, so both loadAd and showAd return
        // without any callback.
        tearDown();
        ad.loadAd();
        ad.showAd();
        assertEquals(List.of(), events);
    }
}
