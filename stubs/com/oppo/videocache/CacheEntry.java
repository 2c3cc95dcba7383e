// Stands in for the repackaged video cache library (AndroidVideoCache, not served by any registry): a source's info.
package com.oppo.videocache;

/**
 * What is known of a source: its URL, its length in bytes (-1 when unknown) and its MIME type.
 */
public class CacheEntry {
    public final String key;
    public final long length;
    public final String detail;

    public CacheEntry(String key, long length, String detail) {
        this.key = key;
        this.length = length;
        this.detail = detail;
    }
}
