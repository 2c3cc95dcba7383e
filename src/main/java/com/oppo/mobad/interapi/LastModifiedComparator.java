package com.oppo.mobad.interapi;

import java.io.File;
import java.util.Comparator;

// Orders cached files oldest first, so that the cleanup deletes the older half.
class LastModifiedComparator implements Comparator<File> {
    final FullCacheCleanup this$1;

    LastModifiedComparator(FullCacheCleanup outer) {
        this$1 = outer;
    }

    @Override
    public int compare(File first, File second) {
        return Long.compare(first.lastModified(), second.lastModified());
    }
}
