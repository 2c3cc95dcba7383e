package com.nearme.instant.router.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.nearme.instant.router.callback.Callback;
import com.oppo.mobad.utils.MobAdUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class InstantRouterTest {
    final Application app = RuntimeEnvironment.getApplication();
    final List<Callback.Response> responses = Collections.synchronizedList(new ArrayList<Callback.Response>());
    final Callback callback = new Callback() {
        @Override
        public void onResponse(Response response) {
            responses.add(response);
        }
    };

    Callback.Response await(int n) throws InterruptedException {
        for (int i = 0; i < 300 && responses.size() < n; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return responses.get(n - 1);
    }

    /** The quick-app platform, installed under the package name the router looks up (hidden: blank at run time). */
    void installPlatform() {
        PackageInfo platform = new PackageInfo();
        platform.packageName = "";
        platform.applicationInfo = new ApplicationInfo();
        platform.applicationInfo.packageName = "";
        shadowOf(app.getPackageManager()).installPackage(platform);
    }

    @Test
    public void launchInstantWithoutThePlatformGets104() throws Exception {
        MobAdUtils2.launchInstant(app, "app-id", "app-key", "hap://app/page", callback, "trace");
        Callback.Response response = await(1);
        assertEquals(-8, response.getCode());
        assertEquals("104RA==", response.getMsg()); // RouterException's code, then its hidden separator as given
    }

    @Test
    public void launchInstantInsertsTheRequestAndTheObserverAnswers() throws Exception {
        installPlatform();
        MobAdUtils2.launchInstant(app, "app-id", "app-key", "hap://app/page", callback, "trace");
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        for (int i = 0; i < 300 && resolver.getInsertStatements().isEmpty(); i++) {
            Thread.sleep(10);
        }
        // the provider's uri is built from hidden parts: no authority, so no provider of the platform is reached
        Uri uri = resolver.getInsertStatements().get(0).getUri();
        assertNull(uri.getAuthority());
        assertTrue(resolver.getInsertStatements().get(0).getContentValues().toString().contains("trace"));

        // the platform's change notice: the observer reads the row (none there: -8) and stops observing
        app.getContentResolver().notifyChange(uri, null);
        assertEquals(-8, await(1).getCode());
        assertTrue(resolver.getContentObservers(uri).isEmpty());
    }

    @Test
    public void checksTheParamsAndFallsBackToTheUrlsActivity() throws Exception {
        installPlatform();
        Map params = new HashMap();
        Map none = new HashMap();
        ProviderHelper.submit(app, "hap://app/page", none, params, none, none, callback);
        assertEquals("102RA==null", await(1).getMsg()); // no ctsId in the url

        // as on Android, observing a uri that no provider serves is refused: the router opens the url instead
        params.put("", "app-key");
        // (the uri: scheme, host and params joined by hidden separators; the params' AES key is hidden: null)
        shadowOf(app.getContentResolver()).setRegisterContentProviderException(Uri.parse("hapappnull"),
                new SecurityException("no provider"));
        ProviderHelper.submit(app, "hap://app/page", none, params, none, none, callback);
        assertEquals("no provider", await(2).getMsg()); // no activity for the url

        Intent view = new Intent("", Uri.parse("hap://app/page")); // the hidden VIEW action: blank
        ResolveInfo platformActivity = new ResolveInfo();
        platformActivity.activityInfo = new ActivityInfo();
        platformActivity.activityInfo.packageName = "";
        platformActivity.activityInfo.name = "QuickApp";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(view, platformActivity);
        ProviderHelper.submit(app, "hap://app/page", none, params, none, none, callback);
        assertEquals(1, await(3).getCode());
        assertEquals(Uri.parse("hap://app/page"), shadowOf(app).getNextStartedActivity().getData());
    }
}
