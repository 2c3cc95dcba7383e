package com.oppo.mobad.mgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.oppo.mobad.biz.ui.widget.toast.ToastController;
import com.oppo.mobad.interapi.ad.RecordingAd;
import com.oppo.mobad.receiver.SystemBR;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** A package-added broadcast: SystemBR, SystemEventManager, AdCacheManager, the clicked ad's hook, the install toast. */
@RunWith(RobolectricTestRunner.class)
public class PackageEventTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void installOfAClickedAdsAppReachesTheAd() throws Exception {
        ReflectionHelpers.setStaticField(AdCacheManager.class, "instance", null);
        ReflectionHelpers.setStaticField(SystemEventManager.class, "instance", null);
        AdCacheManager.getInstance(context).init();
        SystemEventManager.getInstance().registerReceiver(context);
        RecordingAd ad = new RecordingAd(context);
        ad.click("com.game.x", 1);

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
        // past that, the toast (ToastController with ToastAdView) stops at the window service's hidden name
        NullPointerException stop = assertThrows(NullPointerException.class,
                () -> new ToastController(context, AdCacheManager.getInstance(context)));
        assertEquals("getScreenSizes", stop.getStackTrace()[0].getMethodName());
    }
}
