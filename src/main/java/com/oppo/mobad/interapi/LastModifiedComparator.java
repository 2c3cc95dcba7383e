package com.oppo.mobad.interapi;

import java.io.File;
import java.util.Comparator;

// Orders cached files oldest first, so that the cleanup deletes the older half.
class LastModifiedComparator implements Comparator<File> {
    final FullCacheCleanup cleanup;

    LastModifiedComparator(FullCacheCleanup outer) {
        this.cleanup = outer;
    }

    @Override
    public int compare(File first, File second) {
        return Long.compare(first.lastModified(), second.lastModified());
    }
}
