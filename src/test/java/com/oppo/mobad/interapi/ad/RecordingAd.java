package com.oppo.mobad.interapi.ad;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.oppo.mobad.LocalHost;
import com.oppo.mobad.biz.proto.AdInfo;
import com.oppo.mobad.biz.proto.AdResponse;
import com.oppo.mobad.biz.proto.MaterialInfo;
import com.oppo.mobad.biz.tasks.entity.AdFetchResult;
import com.oppo.mobad.biz.tasks.entity.AppDetail;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.biz.ui.data.AdItemData;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** A download ad for the tests: its clicks wait for the app's install; it records the installed/opened hooks. */
public class RecordingAd extends BaseAdHandler {
    public final List<String> events = new CopyOnWriteArrayList<String>();

    public RecordingAd(Context context) {
        super(context, "pos1");
    }

    /** The user clicks the download ad of an app not installed yet, as DefaultAdFetcher makes it of an answer. */
    public void click(String pkg, MaterialInfo.InstallCompleteAction afterInstall) throws Exception {
        MaterialInfo material = new MaterialInfo.Builder().actionType(MaterialInfo.InteractionType.DOWNLOAD)
                .appPackage(pkg).installCompleteAction(afterInstall).build();
        AdResponse answer = new AdResponse.Builder().code(0).adSource("src").adList(Collections.singletonList(
                new AdInfo.Builder().materialList(Collections.singletonList(material)).build())).build();
        AdData adData = (AdData) LocalHost.call(taskRunner, "buildLimitedAdData", new AdFetchResult(answer), false);
        reportClick(adData.getAdItemList().get(0), true, new int[4], null);
    }

    /** Runs the main looper until the SDK's threads have brought what the test waits for. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Override
    protected AppDetail getTaskEntity() {
        return null;
    }

    @Override
    protected void onDownloadStart(AdItemData adItemData, String pkgName) {
        events.add("installed " + pkgName);
    }

    @Override
    protected void onDownloadFinish(AdItemData adItemData, String pkgName) {
        events.add("opened " + pkgName);
    }

    @Override
    public void onResult(int code, String msg, AdData adData, Object... extras) {
    }
}
