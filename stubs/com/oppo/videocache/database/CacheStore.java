// Stands in for the repackaged video cache library (AndroidVideoCache, not served by any registry): source-info storage.
package com.oppo.videocache.database;

import com.oppo.videocache.CacheEntry;

/**
 * Keeps a {@link CacheEntry} per source URL; {@link CacheDatabase} keeps them in SQLite.
 */
public interface CacheStore {

    CacheEntry find(String key);

    void save(String key, CacheEntry entry);
}
