// Stands in for ExoPlayer's DefaultDataSourceFactory (repackaged as com.oppo.exoplayer), which no registry serves.
package com.oppo.exoplayer.core.upstream;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

/** Local files, content and http(s) sources: Android's MediaPlayer reads them all; http requests carry the user agent. */
public final class DefaultDataSourceFactory implements DataSource.Factory {
    private final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public Map<String, String> getHeaders() {
        return Collections.singletonMap("User-Agent", userAgent);
    }
}
