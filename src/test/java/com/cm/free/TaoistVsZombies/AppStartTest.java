/*
 * Drives the app with Robolectric from its launch activity through every activity it goes on to
 * start, and records each screen's simple class name. For each screen it prints the visible texts
 * and views and the log lines tagged with that activity's simple name. awaitNextStarted idles the
 * main looper and polls the activity's queue of started intents until an explicit one turns up.
 * The describe pair walks the content view and any dialog of that activity that is showing. The
 * chain stops when a screen starts nothing further, and the last screen must be the game screen
 * class.
 */
package com.cm.free.TaoistVsZombies;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtenor.msds.nearme.gamecenter.i2.app.StartActivity;
import com.unity3d.player.UnityPlayerNativeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The program's start: launches StartActivity as the launcher would, follows each activity it starts and prints
 * each screen reached, what it shows and what it logged (the splash screen: the ad SDK's init and the splash ad).
 * The README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startReachesTheGameScreen() throws Exception {
        List<String> screens = new ArrayList<>();
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // onCreate work has already run here.
        Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        while (activity != null) {
            screens.add(activity.getClass().getSimpleName());
            System.out.println("screen: " + activity.getClass().getName() + " shows " + describe(activity));
            // Waiting comes before reading the logs because the activity's posted and background
            // work only logs while the looper is idled.
            Intent next = awaitNextStarted(activity);
            for (ShadowLog.LogItem log : ShadowLog.getLogsForTag(activity.getClass().getSimpleName())) {
                System.out.println("  " + log.msg);
            }
            // The started intent is handed to buildActivity so the new screen receives its extras;
            // Class.forName throws if the component's class is not on the test classpath.
            activity = next == null ? null : (Activity) Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        // screens is never empty here, because the first activity is always added before the loop
        // can end.
        assertEquals(UnityPlayerNativeActivity.class.getSimpleName(), screens.get(screens.size() - 1));
    }

    public static Intent awaitNextStarted(Activity activity) throws InterruptedException {
        // Allows up to 3000 rounds of 10 ms, about 30 seconds plus idling time, for background
        // work to start the next screen.
        for (int i = 0; i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next;
            // Drains the whole queue and skips implicit intents, which have no component, so the
            // first explicit start is returned.
            while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
                if (next.getComponent() != null) {
                    return next;
                }
            }
            // After 51 rounds, about half a second, an activity that has not called finish() is
            // taken to stay on screen, and the method returns null; a finishing one gets the full
            // wait.
            if (!activity.isFinishing() && i > 50) {
                return null;
            }
            Thread.sleep(10);
        }
        return null;
    }

    private static String describe(Activity activity) {
        StringBuilder out = new StringBuilder();
        describe(activity.getWindow().getDecorView().findViewById(android.R.id.content), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the most recent dialog is checked, and it is counted only when its base context is
        // this activity, so a dialog from an earlier screen is not listed.
        if (dialog != null && dialog.isShowing() && ((ContextWrapper) dialog.getContext()).getBaseContext() == activity) {
            out.append(" dialog ").append(dialog.getClass().getSimpleName());
            describe(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        // Returning before the recursion drops a hidden view's whole subtree, not just the view
        // itself.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        } else if (!(view instanceof ViewGroup) || view.getParent() instanceof ViewGroup
                && ((ViewGroup) view.getParent()).getId() == android.R.id.content) {
            out.append(' ').append(view.getClass().getSimpleName());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
