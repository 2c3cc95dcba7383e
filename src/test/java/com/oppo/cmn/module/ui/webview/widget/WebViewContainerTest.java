package com.oppo.cmn.module.ui.webview.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.oppo.cmn.module.ui.webview.WebViewInitParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** WebViewContainer builds the H5 page (WebViewContainer2) for an activity, attaches it and loads a URL into it. */
@RunWith(RobolectricTestRunner.class)
public class WebViewContainerTest {

    @Test
    public void pageStopsAtTheHiddenIconAssetName() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);

        // the title bar's icon asset name is hidden: BitmapLoader gives no drawable and the page's constructor fails
        NullPointerException stop = assertThrows(NullPointerException.class,
                () -> new WebViewContainer(activity, new WebViewInitParams.Builder().build()));
        assertEquals(WebViewContainer2.class.getName(), stop.getStackTrace()[0].getClassName());
        assertTrue(stop.getMessage().contains("\"leftIcon\" is null"));
        assertEquals(0, content.getChildCount());
    }
}
