package com.oppo.mobad.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import com.oppo.mobad.LocalHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Requesting an ad's tracking URLs: MobAdUtils.requestUrls runs an UrlRequestTask for each. */
@RunWith(RobolectricTestRunner.class)
public class UrlRequestTaskTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void trackingUrlStopsAtItsPlaceholders() throws Exception {
        try (LocalHost host = new LocalHost(context)) {
            String url = host.url("/track?ad=c");
            MobAdUtils.requestUrls(context, Arrays.asList(url), new int[] {10, 20});
            // the placeholder marker is a hidden string: the scan runs past the URL's end, so the URL is never requested
            assertThrows(StringIndexOutOfBoundsException.class, () -> MobAdUtils2.expandPlaceholders(context, url, null, 0L));
            assertEquals(Arrays.asList(), host.hits);
        }
    }
}
