package com.oppo.mobad.interapi;

import java.io.File;
import java.util.Comparator;

// Orders cached files oldest first, so that the cleanup deletes the older half.
class a$2$1 implements Comparator<File> {
    final a$2 this$1;

    a$2$1(a$2 outer) {
        this$1 = outer;
    }

    @Override
    public int compare(File first, File second) {
        return Long.compare(first.lastModified(), second.lastModified());
    }
}
