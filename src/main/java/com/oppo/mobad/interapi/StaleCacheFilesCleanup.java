/*
 * Scans one flat cache directory and deletes each regular file whose last-modified time is more
 * than 432,000,000 ms old (5 × 24 × 3600 × 1000), logging every file it checks. Directories found
 * inside are skipped, not searched. One try/catch wraps the whole scan. An exception on any file
 * therefore ends the run for the files after it, and it is logged rather than thrown out of run().
 */
package com.oppo.mobad.interapi;

import android.content.Context;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.mobad.utils.MobAdUtils;
import com.oppo.mobad.utils.MobAdUtils2;

import java.io.File;

// Deletes cached files last modified more than five days ago.
class StaleCacheFilesCleanup implements Runnable {
    final MobAdManagerImpl manager;
    final Context context;

    StaleCacheFilesCleanup(MobAdManagerImpl outer, Context context) {
        this.manager = outer;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            File cacheDir = new File(MobAdUtils2.getCacheDir(context));
            if (cacheDir.exists() && cacheDir.isDirectory()) {
                // listFiles returns null when the path can't be listed. That case and an empty
                // directory both end the run quietly.
                File[] files = cacheDir.listFiles();
                if (files != null && files.length > 0) {
                    for (File cachedFile : files) {
                        if (cachedFile != null && cachedFile.exists() && cachedFile.isFile()) {
                            Log2.debug(StringDecoder.decode("", ""),
                                    new StringBuilder(StringDecoder.decode("", ""))
                                    .append(cachedFile.lastModified())
                                    .append(StringDecoder.decode("", ""))
                                    .append(MobAdUtils.getCurrentTime()).toString());
                            String tag;
                            String message;
                            // The age test comes first, so delete() is tried only for stale files.
                            // The else branch logs both fresh files and stale ones whose delete
                            // failed. Example: a file modified at 1,000,000,000 ms is deleted once
                            // the clock passes 1,432,000,000.
                            if (cachedFile.lastModified() + 432000000L < System.currentTimeMillis() && cachedFile.delete()) {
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
            // Reached after a normal scan, including when the directory is missing or is not a
            // directory.
            return;
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
            return;
        }
    }
}
