/*
 * Exercises SplashAdController.showAd with one-item AdData for pairs of layout type and creative
 * type, reading the results from the listener's calls, the activity's content view and the SDK
 * log. With real colour parsing, the known pairs stop inside a creative's constructor and the
 * unknown pairs report onAdFailed. With CreativeClickTest.GreyColors and a window manager handed
 * to DisplayUtils, type 5 shows, and its taps, countdown and release are checked. labelColourStops
 * and adData are public static so other tests can use them.
 */
package com.oppo.mobad.biz.ui.widget.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.oppo.cmn.an.c.display.DisplayUtils;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.an.log.LogInitParams;
import com.oppo.cmn.module.ui.cmn.ActivityWindowCallback;
import com.oppo.mobad.biz.ui.click.ClickArea;
import com.oppo.mobad.biz.ui.creative.CreativeClickTest;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.biz.ui.data.AdDisplayConfig;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/** SplashAdController.showAd: the creative picked by layout type and creative type. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdControllerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Its child count is how the tests tell whether showAd put anything on screen.
     */
    private final ViewGroup content = activity.findViewById(android.R.id.content);
    private final List<String> calls = new ArrayList<>();
    /**
     * Each callback becomes one word: onAdClick is recorded as skip and onAdAreaClick as area.
     * onAdFailed keeps its message, so a null message shows as "failed null".
     */
    private final AdInteractionListener listener = new AdInteractionListener() {
        public void onAdShow(View view, AdItemData item) { calls.add("show"); }
        public void onAdClick(View view, int[] coordinate, AdItemData item) { calls.add("skip"); }
        public void onAdAreaClick(View view, int[] coordinate, AdItemData item, ClickArea area) { calls.add("area"); }
        public void onSplashFinish(AdItemData item) { calls.add("finish"); }
        public void onAdFailed(String msg) { calls.add("failed " + msg); }
    };

    @After
    public void quietLog() {
        // Rebuilds Log2 with default parameters, undoing the debug logging a test switches on. It
        // then clears DisplayUtils' statics as CreativeClickTest does.
        Log2.init(new LogInitParams.Builder().build());
        ReflectionHelpers.setStaticField(DisplayUtils.class, "windowManager", null);
        ReflectionHelpers.setStaticField(DisplayUtils.class, "screenSizes", null);
    }

    /** How many times the SDK's log shows Color.parseColor throwing in a creative's constructor (CreativeAdView). */
    public static long labelColourStops() {
        // Matches a stack trace in which Color.parseColor is called directly from CreativeAdView's
        // constructor; the \n\s*at part requires the two frames to be adjacent.
        Pattern stop = Pattern.compile("at android\\.graphics\\.Color\\.parseColor\\(.*\\n\\s*at "
                + "com\\.oppo\\.mobad\\.biz\\.ui\\.creative\\.CreativeAdView\\.<init>");
        // Counts log entries, not frames, so each failed construction that is logged adds one.
        return ShadowLog.getLogs().stream().filter(log -> stop.matcher(log.msg).find()).count();
    }

    /**
     * Code 10000, with one item holding one material of the given creative type; everything else
     * keeps its default.
     */
    public static AdData adData(int creativeType) {
        MaterialData material = new MaterialData();
        material.setCreativeType(creativeType);
        AdItemData item = new AdItemData();
        item.setMaterialDataList(Collections.singletonList(material));
        AdData data = new AdData(10000, "");
        data.setAdItemList(Collections.singletonList(item));
        return data;
    }

    private SplashAdController controller() {
        AdDisplayConfig config = new AdDisplayConfig();
        // A bottom area view is set, since a config without one makes the constructor throw (see
        // theDefaultBarAndThePlaceholderStopAtHiddenColours).
        config.setBottomArea(new View(activity));
        return new SplashAdController(new WeakReference<>(activity), config, listener);
    }

    @Test
    public void everyCreativeStopsAtTheHiddenLabelColour() {
        // Each creative's label colour (CreativeAdView) is a hidden string: Color.parseColor("") throws, showAd logs it
        Log2.init(new LogInitParams.Builder().setDebug(true).build());
        // Each pair is {layout type, creative type}, and showAd takes the creative data first and
        // the layout type second. Seven pairs, so seven stops are expected in the log.
        int[][] types = {{1, 2}, {1, 3}, {1, 5}, {2, 2}, {2, 3}, {1, 4}, {1, 11}};
        for (int[] type : types) {
            controller().showAd(adData(type[1]), type[0]);
            assertEquals(0, content.getChildCount());
        }
        assertTrue(calls.isEmpty());
        // One stop per pair shows that each pair reached a creative constructor, while none
        // reached the listener.
        assertEquals(types.length, labelColourStops());
        // the video types hand the volume keys to the controller before building the creative
        assertTrue(activity.getWindow().getCallback() instanceof ActivityWindowCallback);
    }

    @Test
    public void unknownTypesReachOnRenderFailed() {
        // Creative 7 on layout 1, creative 5 on layout 2 and creative 2 on layout 3 match no
        // creative. Each reports onAdFailed with a null message and adds nothing to content.
        controller().showAd(adData(7), 1);
        controller().showAd(adData(5), 2);
        controller().showAd(adData(2), 3);
        assertEquals(List.of("failed null", "failed null", "failed null"), calls);
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void theDefaultBarAndThePlaceholderStopAtHiddenColours() {
        // SplashAppInfoBar's background and SplashContainer's are hidden strings
        AdDisplayConfig config = new AdDisplayConfig();
        // With no bottom area the constructor itself throws StringIndexOutOfBoundsException,
        // whereas showSplash on a valid controller throws IllegalArgumentException.
        assertThrows(StringIndexOutOfBoundsException.class,
                () -> new SplashAdController(new WeakReference<>(activity), config, listener));
        assertThrows(IllegalArgumentException.class, () -> controller().showSplash());
    }

    @Test
    @Config(shadows = CreativeClickTest.GreyColors.class)
    public void aPictureTappedTwiceFinishesTheSplashOnceAndAReleasedSplashFinishesNoMore() {
        // past the hidden colours and the window service's hidden name (see CreativeClickTest), type 5 shows
        ReflectionHelpers.setStaticField(DisplayUtils.class, "windowManager", activity.getSystemService(Context.WINDOW_SERVICE));
        AdData data = adData(5);
        AdItemData item = data.getAdItemList().get(0);
        // A 3000 ms countdown, so the five seconds idled below run past its end. The material's
        // extra interaction type is set to 1 before showing.
        item.setCountdown(3000);
        item.getMaterialDataList().get(0).setExtraInteractionType(1);
        SplashAdController controller = controller();
        controller.showAd(data, 1);
        // The picture is the contentLayout of the controller's type5Splash field, reached by
        // reflection.
        View picture = ReflectionHelpers.getField(ReflectionHelpers.getField(controller, "type5Splash"), "contentLayout");
        picture.performClick();
        picture.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Two taps give a single area and a single finish: neither the second tap nor the
        // countdown's end adds another finish.
        assertEquals(List.of("show", "area", "finish"), calls);

        calls.clear();
        controller.showAd(data, 1);
        controller.release();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Showing again and releasing at once leaves only show, so after release the countdown's
        // end reports no finish.
        assertEquals(List.of("show"), calls);
    }
}
