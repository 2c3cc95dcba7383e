/*
 * Checks that StartActivity unpacks bundled assets on first run into the app's data folder and the
 * external storage obb folder, and sets the "state" flag in the "ccdata" preferences only when
 * unpacking succeeds. In every case it then moves on to the splash activity. A failed unpacking
 * still moves on but leaves the flag false, a set flag skips unpacking, and missing assets skip
 * both the dialog and the flag. It reuses AppStartTest.awaitNextStarted to wait for the background
 * unpacking to hand off.
 */
package com.galtenor.msds.nearme.gamecenter.i2.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.cm.free.TaoistVsZombies.AppStartTest;
import com.oppo.mobad.activity.OppoLandSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void firstRunUnpacksTheAssetsThenOpensTheSplash() throws Exception {
        File dataFile = new File("/data/data/com.cm.free.TaoistVsZombies/data/level1.txt");
        // Deleting the file first means that isFile afterwards can only come from this run's
        // unpacking.
        dataFile.delete();
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // A dialog is showing while the unpacking runs.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        Intent next = AppStartTest.awaitNextStarted(activity);

        assertEquals(OppoLandSplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(dataFile.isFile());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "obb/main.txt").isFile());
        // The flag is written only once both the data file and the obb file are in place.
        assertTrue(activity.getSharedPreferences("ccdata", Context.MODE_PRIVATE).getBoolean("state", false));
    }

    @Test
    public void failedUnpackingStillOpensTheSplashAndIsTriedAgainOnTheNextRun() throws Exception {
        // a file where the obb folder goes: external storage can't take the obb data
        File blocker = new File(Environment.getExternalStorageDirectory(), "obb");
        blocker.getParentFile().mkdirs();
        // createNewFile returns false if something already exists at that path, so the assertion
        // guards the setup itself.
        assertTrue(blocker.createNewFile());
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

        Intent next = AppStartTest.awaitNextStarted(activity);

        assertEquals(OppoLandSplashActivity.class.getName(), next.getComponent().getClassName());
        // With the flag still false, the next launch goes through unpacking again.
        assertFalse(activity.getSharedPreferences("ccdata", Context.MODE_PRIVATE).getBoolean("state", false));
    }

    @Test
    public void laterRunSkipsUnpacking() {
        StartActivity first = Robolectric.buildActivity(StartActivity.class).get();
        // This activity is built without setup, so it is used only to reach the preferences;
        // commit() writes synchronously, so the flag is stored before the second activity reads
        // it.
        first.getSharedPreferences("ccdata", Context.MODE_PRIVATE).edit().putBoolean("state", true).commit();

        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

        assertNull(ShadowDialog.getLatestDialog());
        // The hand-off is read straight from the queue with no waiting, so on this path the next
        // activity is started during setup itself.
        assertEquals(OppoLandSplashActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // No obb folder shows that nothing was unpacked.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "obb").exists());
    }

    @Test
    public void withoutTheAssetsGoesStraightOn() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class);
        // The fields are set before setup because onCreate reads them; both names point at assets
        // that do not exist.
        ReflectionHelpers.setField(controller.get(), "assetsData", "missing.cfbe");
        ReflectionHelpers.setField(controller.get(), "assetsObb", "missing-obb.cfbe");

        StartActivity activity = controller.setup().get();

        assertNull(ShadowDialog.getLatestDialog());
        // The activity finishes straight away, with no dialog and without setting the flag.
        assertTrue(activity.isFinishing());
        assertFalse(activity.getSharedPreferences("ccdata", Context.MODE_PRIVATE).getBoolean("state", false));
    }
}
