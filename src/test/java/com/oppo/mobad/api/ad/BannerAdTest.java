package com.oppo.mobad.api.ad;

import static org.junit.Assert.assertThrows;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {

    @Test
    public void bannerStopsWhileItsViewsAreBuilt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // CreativeAdView's label colour is a hidden (blank) string: Color.parseColor("") throws in the banner's creatives
        assertThrows(StringIndexOutOfBoundsException.class, () -> new BannerAd(activity, "pos-banner"));
    }
}
