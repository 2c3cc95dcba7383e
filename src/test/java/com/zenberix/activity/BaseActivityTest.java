/*
 * Tests the splash screen's permission flow under Robolectric: the permissions asked at start are
 * all denied, a dialog appears after a delay, and its confirm button either asks again or opens
 * the app's settings, depending on whether Android would show a rationale. Both tests share the
 * helper that drives the denial and waits for the dialog.
 */
package com.zenberix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.cm.free.TaoistVsZombies.R;
import com.oppo.mobad.activity.OppoLandSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** The splash screen asks for the permissions as BaseActivity does; the permission names are hidden strings (blank). */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Reads the request the activity made during setup (code 100, three permissions) and answers
     * it with -1, PERMISSION_DENIED, for all three. The dialog must not exist after 9 seconds on
     * the main looper and must be showing after one more, so its delay is between 9 and 10
     * seconds.
     */
    private AlertDialog deniedDialog(OppoLandSplashActivity activity) {
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertEquals(3, request.requestedPermissions.length);
        activity.onRequestPermissionsResult(100, request.requestedPermissions, new int[] {-1, -1, -1});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertNotNull((TextView) dialog.findViewById(R.id.tv_msg));
        return dialog;
    }

    @Test
    public void deniedPermissionsBringTheDialogWhoseButtonAsksAgain() {
        OppoLandSplashActivity activity = Robolectric.buildActivity(OppoLandSplashActivity.class).setup().get();
        AlertDialog dialog = deniedDialog(activity);
        // A rationale of true means the user has not chosen never to ask again, so the button asks
        // again; this second request carries two permissions, not three.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale("", true);

        dialog.findViewById(R.id.btn_sure).performClick();

        assertFalse(dialog.isShowing());
        PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
        assertEquals(2, again.requestedPermissions.length);
    }

    @Test
    public void permanentlyDeniedSendsToTheAppSettings() {
        OppoLandSplashActivity activity = Robolectric.buildActivity(OppoLandSplashActivity.class).setup().get();
        AlertDialog dialog = deniedDialog(activity);

        // With no rationale set, Android treats the denial as permanent, so the button starts the
        // app's settings for a result under the same code 100, and the permission stays denied.
        dialog.findViewById(R.id.btn_sure).performClick();

        assertEquals(100, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertEquals(PackageManager.PERMISSION_DENIED, activity.checkSelfPermission(""));
    }
}
