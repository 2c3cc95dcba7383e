package com.oppo.cmn.third.imei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The IMEI the ad request sends comes from ImeiHelper: the saved file, else the system's IMEI. */
@RunWith(RobolectricTestRunner.class)
public class ImeiHelperTest {

    @Test
    public void imeiStopsAtTheHiddenServiceAndClassNames() {
        Application app = RuntimeEnvironment.getApplication();
        // the one permission name left encoded in the code (StringDecoder gives it back as it is)
        shadowOf(app).grantPermissions("BgYAFB0cF0VaXRUFDRUBHBwFBGoiKSA5Ij08JW9nNDwlMjc=");

        // the storage state, the phone class and the telephony service are hidden: no file, no system IMEI
        assertEquals("", ImeiHelper.getImei(app));
        // with no system IMEI the helper polls for one every 3 s
        assertNotNull(ImeiHelper.refreshTimer);
        ImeiHelper.refreshTimer.cancel();
        ImeiHelper.refreshTimer = null;
    }
}
