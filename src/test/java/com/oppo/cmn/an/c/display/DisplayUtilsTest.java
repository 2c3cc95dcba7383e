package com.oppo.cmn.an.c.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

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

        // the window service's name is hidden: no WindowManager, so no display metrics and no rotation
        assertEquals(0, DisplayUtils.getRotationDegrees(context));
        assertThrows(NullPointerException.class, () -> DisplayUtils.getScreenWidth(context));
        assertThrows(NullPointerException.class, () -> DisplayUtils.getScreenHeight(context));
        assertThrows(NullPointerException.class, () -> DisplayUtils.getDensity(context));
    }
}
