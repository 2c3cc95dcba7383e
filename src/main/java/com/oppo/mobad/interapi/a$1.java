package com.oppo.mobad.interapi;

import android.content.Context;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.b;
import com.oppo.mobad.utils.c;
import com.oppo.mobad.utils.d;

import java.io.File;

// Deletes cached files last modified more than five days ago.
class a$1 implements Runnable {
    final a this$0;
    final Context val$context;

    a$1(a outer, Context context) {
        this$0 = outer;
        val$context = context;
    }

    @Override
    public void run() {
        try {
            File cacheDir = new File(d.e(val$context));
            if (cacheDir.exists() && cacheDir.isDirectory()) {
                File[] files = cacheDir.listFiles();
                if (files != null && files.length > 0) {
                    for (File cachedFile : files) {
                        if (cachedFile != null && cachedFile.exists() && cachedFile.isFile()) {
                            b.b(StringDecoder.decode("", ""),
                                    new StringBuilder(StringDecoder.decode("", ""))
                                    .append(cachedFile.lastModified())
                                    .append(StringDecoder.decode("", ""))
                                    .append(c.r()).toString());
                            String tag;
                            String message;
                            if (cachedFile.lastModified() + 432000000L < System.currentTimeMillis() && cachedFile.delete()) {
                                tag = StringDecoder.decode("", "");
                                message = new StringBuilder(StringDecoder.decode("", ""))
                                        .append(cachedFile.lastModified())
                                        .append(StringDecoder.decode("", ""))
                                        .append(c.r()).append(StringDecoder.decode("", ""))
                                        .append(cachedFile.getName()).toString();
                            } else {
                                tag = StringDecoder.decode("", "");
                                message = new StringBuilder(StringDecoder.decode("", ""))
                                        .append(cachedFile.lastModified())
                                        .append(StringDecoder.decode("", ""))
                                        .append(c.r()).append(StringDecoder.decode("", ""))
                                        .append(cachedFile.getName()).toString();
                            }
                            b.b(tag, message);
                        }
                    }
                }
            }
            return;
        } catch (Exception e) {
            b.b(StringDecoder.decode("", ""), "", e);
            return;
        }
    }
}
