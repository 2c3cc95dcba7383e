package com.oppo.ads.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.oppo.request.ParamsBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/** LaunchDispatcher picks a launcher by the jump's source and starts the intent that launcher builds. */
@RunWith(RobolectricTestRunner.class)
public class LaunchDispatcherTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static Map<String, Object> jump(String source) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        ParamsBuilder.create(map).setName("market").setSource(source).setType("/detail").put("id", "42");
        return map;
    }

    /** An app activity that takes the VIEW-like intent ActivityLauncher builds for this URL. */
    private void installActivityFor(String url) {
        ResolveInfo target = new ResolveInfo();
        target.activityInfo = new ActivityInfo();
        target.activityInfo.packageName = "com.market";
        target.activityInfo.name = "com.market.DetailActivity";
        // the action and the MIME type are hidden: both blank
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("").setDataAndType(Uri.parse(url), ""), target);
    }

    @Test
    public void dispatchStartsTheActivityThatTakesTheJumpUrl() {
        // the URL's separators and the value encoding are hidden: name, source, type and the keys run together
        installActivityFor("marketweb/detailidtarget");

        assertTrue(LaunchDispatcher.dispatchLaunch(app, jump("web")));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.market.DetailActivity", started.getComponent().getClassName());
        assertEquals("marketweb/detailidtarget", started.getDataString());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
    }

    @Test
    public void blankSourcePicksTheTargetAppLauncherWhichFindsNoApp() {
        // ActivityLauncher would start this one (a blank source gives a blank URL)
        installActivityFor("");

        // the sources are hidden: a blank one picks ColorOsLauncher; its target apps' names are hidden, none is installed
        assertFalse(LaunchDispatcher.dispatchLaunch(app, jump("")));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
