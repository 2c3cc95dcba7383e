// Stands in for the repackaged video cache library (AndroidVideoCache, not served by any registry): names a cached file.
package com.oppo.videocache.file;

/**
 * Gives the name under which the file of a URL is kept in the cache directory.
 */
public interface FileNameGenerator {

    String generate(String url);
}
