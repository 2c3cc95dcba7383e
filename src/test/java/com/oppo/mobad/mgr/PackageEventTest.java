package com.oppo.mobad.mgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.oppo.mobad.biz.proto.MaterialInfo;
import com.oppo.mobad.biz.ui.widget.toast.ToastController;
import com.oppo.mobad.interapi.ad.RecordingAd;
import com.oppo.mobad.receiver.SystemBR;
import com.oppo.mobad.utils.MobAdUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/** A package-added broadcast: SystemBR, SystemEventManager, AdCacheManager, the clicked ad's hook, the install toast. */
@RunWith(RobolectricTestRunner.class)
public class PackageEventTest {
    private final Application context = RuntimeEnvironment.getApplication();

    private void start() {
        ReflectionHelpers.setStaticField(AdCacheManager.class, "instance", null);
        ReflectionHelpers.setStaticField(SystemEventManager.class, "instance", null);
        AdCacheManager.getInstance(context).init();
        SystemEventManager.getInstance().registerReceiver(context);
    }

    @Test
    public void installOfAClickedAdsAppReachesTheAd() throws Exception {
        start();
        RecordingAd ad = new RecordingAd(context);
        ad.click("com.game.x", MaterialInfo.InstallCompleteAction.SHOW_REMINDER_TOAST);

        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.game.x"));
        context.sendBroadcast(added);
        shadowOf(Looper.getMainLooper()).idle();
        // SystemBR's actions and data scheme are hidden strings: the OS's broadcast does not match its filter
        assertTrue(ad.events.isEmpty());
        BroadcastReceiver receiver = shadowOf(context).getRegisteredReceivers().stream()
                .map(wrapper -> wrapper.broadcastReceiver).filter(r -> r instanceof SystemBR).findFirst().get();
        receiver.onReceive(context, added);

        RecordingAd.await(() -> ad.events.contains("installed com.game.x"));
        assertEquals(List.of("installed com.game.x"), ad.events);
        // the click's and the install's stat events reach the stat store, whose table name is hidden
        RecordingAd.await(() -> ShadowLog.getLogsForTag("SQLiteDatabase").size() >= 2);
        // the toast waits for the app to be in front, read from a system service under a hidden name: never;
        // past that, the toast (ToastController with ToastAdView) stops at its hidden (blank) colour
        IllegalArgumentException stop = assertThrows(IllegalArgumentException.class,
                () -> new ToastController(context, AdCacheManager.getInstance(context)));
        assertEquals("parseColor", stop.getStackTrace()[0].getMethodName());
    }

    @Test
    public void appThatTheAnswerAutoOpensRunsTheOpenedHook() throws Exception {
        start();
        RecordingAd ad = new RecordingAd(context);
        ad.click("com.game.z", MaterialInfo.InstallCompleteAction.AUTO_OPEN);
        // past the hidden service name: the game's screen in front, as the activity manager would tell
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(context, "Game");
        shadowOf(manager).setTasks(List.of(task));
        ReflectionHelpers.setStaticField(MobAdUtils.class, "activityManager", manager);
        try {
            PackageInfo installed = new PackageInfo();
            installed.packageName = "com.game.z";
            shadowOf(context.getPackageManager()).installPackage(installed);
            SystemEventManager.getInstance().dispatchEvent(0, "com.game.z");
            RecordingAd.await(() -> ad.events.contains("installed com.game.z"));
            // the answer's install-complete action 2: a toast, then two seconds later the app is opened
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            RecordingAd.await(() -> ad.events.contains("opened com.game.z"));
        } finally {
            ReflectionHelpers.setStaticField(MobAdUtils.class, "activityManager", null);
        }
    }
}
