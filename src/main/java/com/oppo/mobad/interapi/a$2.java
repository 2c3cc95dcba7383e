package com.oppo.mobad.interapi;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.b;
import com.oppo.mobad.utils.c;
import com.oppo.mobad.utils.e;

import java.io.File;
import java.util.Arrays;

// Once the cache reaches 1 GiB or 50 files, deletes the first half of its files in sorted order.
class a$2 implements Runnable {
    final a this$0;

    a$2(a outer) {
        this$0 = outer;
    }

    @Override
    public void run() {
        try {
            if (e.b() < 1073741824L && e.c() < 50) {
                b.b(StringDecoder.decode("", ""),
                        StringDecoder.decode("",
                        ""));
                return;
            }
            b.b(StringDecoder.decode("", ""),
                    StringDecoder.decode("",
                    ""));
            File cacheDir = new File(e.a());
            if (cacheDir.exists() && cacheDir.isDirectory()) {
                File[] files = cacheDir.listFiles();
                if (files != null && files.length > 0) {
                    Arrays.sort(files, new a$2$1(this));
                    for (int i = 0; i < files.length / 2; i++) {
                        File cachedFile = files[i];
                        if (cachedFile != null && cachedFile.exists() && cachedFile.isFile()) {
                            b.b(StringDecoder.decode("", ""),
                                    new StringBuilder(StringDecoder.decode("", ""))
                                    .append(cachedFile.lastModified())
                                    .append(StringDecoder.decode("", ""))
                                    .append(c.r()).toString());
                            String tag;
                            String message;
                            if (cachedFile.delete()) {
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
        } catch (Exception ex) {
            b.b(StringDecoder.decode("", ""), "", ex);
            return;
        }
    }
}
