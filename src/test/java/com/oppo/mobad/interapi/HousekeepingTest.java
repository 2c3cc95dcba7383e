package com.oppo.mobad.interapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.oppo.mobad.utils.CacheManager;
import com.oppo.mobad.utils.MobAdUtils2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The cleanups that init starts on its success (which the hidden permission names never let happen). */
@RunWith(RobolectricTestRunner.class)
public class HousekeepingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void fullCacheLosesItsOlderHalf() throws Exception {
        File dir = new File(CacheManager.getCacheDirectory());
        assertTrue(dir.isDirectory() || dir.mkdirs());
        long day = 86400000L;
        for (int i = 0; i < 50; i++) {
            File file = new File(dir, "f" + i);
            assertTrue(file.createNewFile() && file.setLastModified(System.currentTimeMillis() - (50 - i) * day));
        }
        MobAdManagerImpl owner = new MobAdManagerImpl();
        new FullCacheCleanup(owner).run();
        for (int i = 0; i < 50; i++) {
            assertEquals("f" + i, i >= 25, new File(dir, "f" + i).exists());
        }

        // the SDK's own cache dir and its store of timestamps have hidden names: the dir is the external files
        // root only when storage reads as mounted (a hidden state name), else "/", which StaleCacheFilesCleanup is not let loose on here;
        // the store has no file, so StaleStoredEntriesCleanup finds nothing to drop
        assertEquals("/", MobAdUtils2.getCacheDir(context));
        owner.appContext = context;
        assertNull(MobAdUtils2.getAllStoredLongs(context));
        new StaleStoredEntriesCleanup(owner).run();
    }
}
