/*
 * Drives clicks on the content and button areas of three interstitial creatives and two native
 * template creatives, all fed the same two-item answer that DefaultAdFetcher builds, and checks
 * which area of each item reaches the app's click listener. The GreyColors shadow makes every
 * Color.parseColor call return grey, so the creatives' constructors get past their colour strings.
 * setUp marks the SDK initialized and hands DisplayUtils the activity's window service; tearDown
 * clears both, so other test classes start from the same statics. clickEach records, per item,
 * which of its two areas made the shared clicks list grow. The last test checks the three-image
 * template's text views and its render and show callbacks.
 */
package com.oppo.mobad.biz.ui.creative;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.oppo.cmn.an.c.display.DisplayUtils;
import com.oppo.mobad.LocalHost;
import com.oppo.mobad.api.listener.IInterstitialAdListener;
import com.oppo.mobad.api.listener.INativeTempletAdListener;
import com.oppo.mobad.api.params.INativeTempletAdView;
import com.oppo.mobad.api.params.NativeAdError;
import com.oppo.mobad.biz.proto.AdInfo;
import com.oppo.mobad.biz.proto.AdResponse;
import com.oppo.mobad.biz.proto.MaterialInfo;
import com.oppo.mobad.biz.tasks.entity.AdFetchResult;
import com.oppo.mobad.biz.ui.click.ClickArea;
import com.oppo.mobad.biz.ui.creative.interstitial.InterstitialImageCreative2;
import com.oppo.mobad.biz.ui.creative.interstitial.InterstitialTextImageCreative;
import com.oppo.mobad.biz.ui.creative.interstitial.TopImageCreative;
import com.oppo.mobad.biz.ui.creative.nativead.NativeThreeImageCreative;
import com.oppo.mobad.biz.ui.creative.nativead.StackedImageCreative;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.AdSizeConfig;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.biz.ui.widget.feed.AdClickListener;
import com.oppo.mobad.interapi.ad.InterstitialAd2;
import com.oppo.mobad.interapi.ad.NativeTempletAdController;
import com.oppo.mobad.tasks.DefaultAdFetcher;
import com.oppo.mobad.utils.MobAdUtils2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Clicks on the creatives' areas, and what a creative binds. Each creative's constructor stops at a hidden (blank) colour and its size at the
 * window service's hidden name (see InterstitialAdTest and NativeAdTest); past those stops (every hidden colour read
 * as grey, the window service handed in) a click on an area reaches the ad's click check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CreativeClickTest.GreyColors.class)
public class CreativeClickTest {
    @Implements(Color.class)
    public static class GreyColors {
        @Implementation
        protected static int parseColor(String colorString) {
            return Color.GRAY;
        }
    }

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own activity,
     * created and resumed by setup().
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Shared by every app-side listener in the tests: each onAdClick appends one entry. clickEach
     * compares the size before and after a click to tell whether that click got through.
     */
    private final List<String> clicks = new ArrayList<>();
    /**
     * Filled by the native template controller's onAdSuccess. Entry i is cast to AdClickListener
     * and used as the click target of the native creative bound to item i.
     */
    private final List<INativeTempletAdView> templates = new ArrayList<>();

    @Before
    public void setUp() {
        // Marks the SDK initialized. tearDown resets this through AppConfig's static initialized
        // field, so the mark does not leak into later test classes.
        MobAdUtils2.markInitialized();
        // Hands DisplayUtils the activity's WindowManager directly, so the creatives' sizing does
        // not depend on looking the service up by name.
        ReflectionHelpers.setStaticField(DisplayUtils.class, "windowManager", activity.getSystemService(Context.WINDOW_SERVICE));
    }

    @After
    public void tearDown() throws Exception {
        // Clears both the window manager and the screen sizes DisplayUtils keeps, so a later test
        // does not reuse a size measured here.
        ReflectionHelpers.setStaticField(DisplayUtils.class, "windowManager", null);
        ReflectionHelpers.setStaticField(DisplayUtils.class, "screenSizes", null);
        // AppConfig is reached by name through Class.forName; setting initialized to false undoes
        // markInitialized from setUp.
        ReflectionHelpers.setStaticField(Class.forName("com.oppo.mobad.utils.AppConfig"), "initialized", false);
    }

    /** The fetcher's items for an answer of two ads: a download, whose button acts, and a page, whose content acts. */
    private List<AdItemData> answer() throws Exception {
        List<AdInfo> ads = new ArrayList<>();
        // The two materials give two ads. The first sets actionType DOWNLOAD and the second only
        // extraActionType SURFING, which is why the expected clicks are the button for item 0 and
        // the content for item 1.
        for (MaterialInfo.Builder material : List.of(new MaterialInfo.Builder().actionType(MaterialInfo.InteractionType.DOWNLOAD),
                new MaterialInfo.Builder().extraActionType(MaterialInfo.InteractionType.SURFING))) {
            ads.add(new AdInfo.Builder().materialList(List.of(material.build())).build());
        }
        AdResponse response = new AdResponse.Builder().code(0).adSource("src").adList(ads).build();
        // LocalHost.call invokes the fetcher's buildLimitedAdData by name, with the fetch result
        // and false, so the items are built the way a fetched answer would be. The response itself
        // is built here, not received.
        return ((AdData) LocalHost.call(new DefaultAdFetcher(activity), "buildLimitedAdData", new AdFetchResult(response), false)).getAdItemList();
    }

    /** For each item: binds a creative, clicks its content area and its button; which of them reached the app. */
    private List<String> clickEach(List<AdItemData> items, Function<Integer, View[]> creative) {
        List<String> acted = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            View[] areas = creative.apply(i);
            String act = "";
            // Area 0 is the content area and area 1 is the button. A click counts only if it added
            // an entry to clicks.
            for (int area = 0; area < 2; area++) {
                int before = clicks.size();
                areas[area].performClick();
                // Example: for the download item, a content click leaves clicks unchanged and a
                // button click adds one, giving "button". An item where both areas act would give
                // "contentbutton", and one where neither does gives "".
                act += clicks.size() > before ? (area == 0 ? "content" : "button") : "";
            }
            acted.add(act);
        }
        return acted;
    }

    private static View field(Object creative, String name) {
        // Reads a private view field of a creative by name through Robolectric's reflection. The
        // name must match the creative's field exactly.
        return ReflectionHelpers.getField(creative, name);
    }

    @Test
    public void areasOfInterstitials2And3AndTemplate8ActAsTheContentAndTheButton() throws Exception {
        List<AdItemData> items = answer();
        // For every creative below, item 0 (download) acts only through its button and item 1
        // (page) only through its content.
        List<String> expected = List.of("button", "content");
        // One InterstitialAd2 serves all three interstitial creatives; its listener's onAdClick is
        // what adds to clicks.
        InterstitialAd2 interstitial = new InterstitialAd2(activity, "pos");
        interstitial.setAdListener(new IInterstitialAdListener() {
            public void onAdReady() { }
            public void onAdShow() { }
            public void onAdClick() { clicks.add("click"); }
            public void onAdClose() { }
            public void onAdFailed(String msg) { }
        });
        assertEquals(expected, clickEach(items, i -> {
            // TopImageCreative is filled with fillData, while the other two interstitials use
            // bindData. Its content area is imageLayout; the others use bottomLayout, with
            // titleLabel as their button.
            TopImageCreative other = new TopImageCreative(activity, interstitial);
            other.fillData(items.get(i));
            return new View[] {field(other, "imageLayout"), field(other, "actionButton")};
        }));
        assertEquals(expected, clickEach(items, i -> {
            InterstitialImageCreative2 two = new InterstitialImageCreative2(activity, interstitial);
            two.bindData(items.get(i));
            return new View[] {field(two, "bottomLayout"), field(two, "titleLabel")};
        }));
        assertEquals(expected, clickEach(items, i -> {
            InterstitialTextImageCreative three = new InterstitialTextImageCreative(activity, interstitial);
            three.bindData(items.get(i));
            return new View[] {field(three, "bottomLayout"), field(three, "titleLabel")};
        }));

        // Code 10000, expiring a minute from now, handed straight to the controller's onResult, so
        // no fetch happens.
        AdData adData = new AdData(10000, "");
        adData.setExpTime(System.currentTimeMillis() + 60000);
        adData.setAdItemList(items);
        new NativeTempletAdController(activity, "pos", null, new INativeTempletAdListener() {
            public void onAdSuccess(List<INativeTempletAdView> list) { templates.addAll(list); }
            public void onAdFailed(NativeAdError error) { }
            public void onAdClick(INativeTempletAdView view) { clicks.add("click"); }
            public void onAdShow(INativeTempletAdView view) { }
            public void onAdClose(INativeTempletAdView view) { }
            public void onRenderSuccess(INativeTempletAdView view) { }
            public void onRenderFailed(NativeAdError error, INativeTempletAdView view) { }
        }).onResult(10000, "", adData);
        // Idling the main looper runs whatever onResult posted, so templates holds the views
        // before the native creatives below index into it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(expected, clickEach(items, i -> {
            // Both native creatives take a zero AdSizeConfig and report clicks to the template
            // view with the same index. Their content area is the root layout.
            StackedImageCreative other = new StackedImageCreative(activity, new AdSizeConfig(0, 0), (AdClickListener) templates.get(i));
            other.bindData(items.get(i));
            return new View[] {other.getRootLayout(), field(other, "actionButton")};
        }));
        assertEquals(expected, clickEach(items, i -> {
            NativeThreeImageCreative eight = new NativeThreeImageCreative(activity, new AdSizeConfig(0, 0), (AdClickListener) templates.get(i));
            eight.bindData(items.get(i));
            return new View[] {eight.getRootLayout(), field(eight, "actionButton")};
        }));
    }

    @Test
    public void threeImageTemplateShowsTitleAndDescInTheirViewsAndRendersWithTwoImages() {
        MaterialData material = new MaterialData();
        material.setTitle("title");
        material.setDesc("desc");
        // Two empty image files: the three-image template is expected to render with just these
        // two and report code 0.
        material.setImageFileList(List.of(new MaterialFileData(), new MaterialFileData()));
        AdItemData item = new AdItemData();
        item.setMaterialDataList(List.of(material));
        List<String> events = new ArrayList<>();
        NativeThreeImageCreative eight = new NativeThreeImageCreative(activity, new AdSizeConfig(0, 0), new AdClickListener() {
            public void onRenderResult(int resultCode) { events.add("render " + resultCode); }
            public void onAdShow(View view, AdItemData adItemData) { events.add("show"); }
            public void onAdClose(View view, int[] coordinate, AdItemData adItemData) { }
            public void onAdClick(View view, int[] coordinate, AdItemData adItemData, ClickArea clickArea) { }
        });
        // No looper run follows, so the render result 0 and then show are reported during bindData
        // itself.
        eight.bindData(item);
        assertEquals(List.of("render 0", "show"), events);
        assertEquals("title", ((TextView) field(eight, "titleView")).getText().toString());
        assertEquals("desc", ((TextView) field(eight, "descView")).getText().toString());
    }
}
