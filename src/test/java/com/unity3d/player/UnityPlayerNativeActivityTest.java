/*
 * Builds the Unity game activity under Robolectric and checks that its UnityPlayer is the first
 * child of the content view. It then drives the lifecycle, window focus and a key press through
 * the activity and reads back, on the player, the flags and the last event each one should have
 * set.
 */
package com.unity3d.player;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerNativeActivityTest {

    @Test
    public void gameScreenHostsThePlayerAndPassesItsEvents() {
        ActivityController<UnityPlayerNativeActivity> controller =
                Robolectric.buildActivity(UnityPlayerNativeActivity.class).setup();
        UnityPlayerNativeActivity activity = controller.get();
        UnityPlayer player = activity.mUnityPlayer;
        // android.R.id.content is the frame that setContentView fills, so child 0 is the view the
        // activity set as its content.
        assertSame(player, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));

        controller.pause();
        assertTrue(player.paused);
        controller.resume();
        assertFalse(player.paused);

        activity.onWindowFocusChanged(true);
        assertTrue(player.windowFocused);

        KeyEvent key = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.dispatchKeyEvent(key));
        assertSame(key, player.lastEvent);

        // Pause and stop run before destroy, in Android's order; the quit flag is read only once
        // destroy has run.
        controller.pause().stop().destroy();
        assertTrue(player.quit);
    }
}
