package com.oppo.cmn.an.location;

import static org.junit.Assert.assertArrayEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The latitude and longitude the ad request sends come from LocationHelper. */
@RunWith(RobolectricTestRunner.class)
public class LocationHelperTest {

    @Test
    public void locationStopsAtTheHiddenLocationServiceName() {
        Context context = RuntimeEnvironment.getApplication();

        LocationHelper.start(context);

        // the location service's name is hidden: no LocationManager, so the coordinates stay {0, 0} ("no location")
        assertArrayEquals(new double[] {0.0, 0.0}, LocationHelper.getLocation(context), 0.0);
    }
}
