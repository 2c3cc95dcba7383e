package com.oppo.mobad.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;
import android.net.Uri;

import com.oppo.cmn.module.ui.webview.widget.WebViewContainer2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The landing page of an ad: AdActivity with the page's URL. */
@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {

    @Test
    public void landingPageStopsAtTheWebContainersHiddenIconName() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdActivity.class)
                .setData(Uri.parse("http://127.0.0.1/landing"));
        // WebViewContainer2 loads its close icon from the assets under a hidden (blank) name: no icon to size
        NullPointerException stop = assertThrows(NullPointerException.class,
                () -> Robolectric.buildActivity(AdActivity.class, intent).setup());
        assertEquals(WebViewContainer2.class.getName(), stop.getStackTrace()[0].getClassName());
        assertEquals("<init>", stop.getStackTrace()[0].getMethodName());
    }
}
