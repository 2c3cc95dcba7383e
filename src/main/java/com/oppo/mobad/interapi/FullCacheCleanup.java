/*
 * Runs on the thread pool after a successful init. It checks CacheManager's total size and file
 * count, and when either limit is reached it lists the cache directory, sorts the files oldest
 * first and deletes the first half. Each step is logged, and any exception ends the run with a log
 * entry.
 */
package com.oppo.mobad.interapi;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.mobad.utils.MobAdUtils;
import com.oppo.mobad.utils.CacheManager;

import java.io.File;
import java.util.Arrays;

// Once the cache reaches 1 GiB or 50 files, deletes the first half of its files in sorted order.
class FullCacheCleanup implements Runnable {
    final MobAdManagerImpl manager;

    FullCacheCleanup(MobAdManagerImpl outer) {
        this.manager = outer;
    }

    @Override
    public void run() {
        try {
            // The method returns early only when both checks stay under their limits: less than
            // 1073741824 bytes (1 GiB) and fewer than 50 files. For example, 30 files totalling 2
            // GiB still trigger the cleanup.
            if (CacheManager.getCacheSize() < 1073741824L && CacheManager.getCacheFileCount() < 50) {
                Log2.debug(StringDecoder.decode("", ""),
                        StringDecoder.decode("",
                        ""));
                return;
            }
            Log2.debug(StringDecoder.decode("", ""),
                    StringDecoder.decode("",
                    ""));
            File cacheDir = new File(CacheManager.getCacheDirectory());
            if (cacheDir.exists() && cacheDir.isDirectory()) {
                File[] files = cacheDir.listFiles();
                if (files != null && files.length > 0) {
                    // LastModifiedComparator puts the least recently modified files first, so they
                    // are the ones deleted.
                    Arrays.sort(files, new LastModifiedComparator(this));
                    // The loop covers half the entries by integer division: 7 entries give 3
                    // deletions, and a single entry gives none. Directories count toward the
                    // length but are skipped by the isFile test, so fewer files than half may
                    // actually be deleted.
                    for (int i = 0; i < files.length / 2; i++) {
                        File cachedFile = files[i];
                        if (cachedFile != null && cachedFile.exists() && cachedFile.isFile()) {
                            Log2.debug(StringDecoder.decode("", ""),
                                    new StringBuilder(StringDecoder.decode("", ""))
                                    .append(cachedFile.lastModified())
                                    .append(StringDecoder.decode("", ""))
                                    .append(MobAdUtils.getCurrentTime()).toString());
                            String tag;
                            String message;
                            // A failed delete leaves the file in place and only changes the log
                            // message; the loop goes on to the next file.
                            if (cachedFile.delete()) {
                                tag = StringDecoder.decode("", "");
                                message = new StringBuilder(StringDecoder.decode("", ""))
                                        .append(cachedFile.lastModified())
                                        .append(StringDecoder.decode("", ""))
                                        .append(MobAdUtils.getCurrentTime()).append(StringDecoder.decode("", ""))
                                        .append(cachedFile.getName()).toString();
                            } else {
                                tag = StringDecoder.decode("", "");
                                message = new StringBuilder(StringDecoder.decode("", ""))
                                        .append(cachedFile.lastModified())
                                        .append(StringDecoder.decode("", ""))
                                        .append(MobAdUtils.getCurrentTime()).append(StringDecoder.decode("", ""))
                                        .append(cachedFile.getName()).toString();
                            }
                            Log2.debug(tag, message);
                        }
                    }
                }
            }
            return;
        } catch (Exception ex) {
            Log2.debug(StringDecoder.decode("", ""), "", ex);
            return;
        }
    }
}
