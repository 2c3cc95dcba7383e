package com.oppo.mobad.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.cm.free.TaoistVsZombies.AppStartTest;
import com.galtenor.msds.nearme.gamecenter.i2.app.StartActivity;
import com.oppo.mobad.utils.MobAdUtils2;
import com.unity3d.player.UnityPlayerNativeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.stream.Collectors;

/** From the start screen to the game: the splash screen asks for the permissions, inits the ad SDK, loads its ad. */
@RunWith(RobolectricTestRunner.class)
public class OppoLandSplashActivityTest {

    @Test
    public void initFailsOnTheBlankPermissionNamesAndTheFailedSplashOpensTheGame() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).get();
        start.getSharedPreferences("ccdata", Context.MODE_PRIVATE).edit().putBoolean("state", true).commit();
        Intent toSplash = AppStartTest.awaitNextStarted(Robolectric.buildActivity(StartActivity.class).setup().get());

        OppoLandSplashActivity splash = Robolectric.buildActivity(OppoLandSplashActivity.class, toSplash).setup().get();
        assertEquals(100, shadowOf(splash).getLastRequestedPermission().requestCode);
        Intent toGame = AppStartTest.awaitNextStarted(splash);

        assertEquals(UnityPlayerNativeActivity.class.getName(), toGame.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // init takes the app id setting, then fails at the permission check (the names are hidden strings), so the
        // ad fails as not initialised (11000, whose code is lost under the message's hidden keys)
        assertEquals("app-id", ReflectionHelpers.getStaticField(Class.forName("com.oppo.mobad.utils.AppConfig"), "appId"));
        assertFalse(MobAdUtils2.isInitialized());
        assertEquals("ad SDK init failed: |splash ad failed: 0", ShadowLog.getLogsForTag("OppoLandSplashActivity").stream()
                .map(log -> log.msg).collect(Collectors.joining("|")));
    }
}
