package com.oppo.cmn.an.c.display;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screen data the ad request sends (width, height, density, rotation) come from DisplayUtils. */
@RunWith(RobolectricTestRunner.class)
public class DisplayUtilsTest {

    @Test
    public void screenDataStopAtTheHiddenWindowServiceName() {
        Context context = RuntimeEnvironment.getApplication();

        // the window service's name is hidden: no WindowManager, so no display metrics and no rotation; each value
        // is 0 rather than a NullPointerException to its caller
        assertEquals(0, DisplayUtils.getRotationDegrees(context));
        assertEquals(0, DisplayUtils.getScreenWidth(context));
        assertEquals(0, DisplayUtils.getScreenHeight(context));
        assertEquals(0.0f, DisplayUtils.getDensity(context), 0.0f);
    }
}
