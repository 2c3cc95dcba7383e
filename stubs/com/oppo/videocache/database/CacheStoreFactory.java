// Stands in for the repackaged video cache library (AndroidVideoCache, not served by any registry): makes the store.
package com.oppo.videocache.database;

import android.content.Context;

public final class CacheStoreFactory {

    private CacheStoreFactory() {
    }

    /**
     * The source-info storage of the proxy server: the package-private {@link CacheDatabase}.
     */
    public static CacheStore newCacheStore(Context context) {
        return new CacheDatabase(context);
    }
}
