// Stands in for ExoPlayer's DataSource (repackaged as com.oppo.exoplayer), which no registry serves.
package com.oppo.exoplayer.core.upstream;

import java.util.Map;

public interface DataSource {
    /** Gives the request headers the player sends for a source. */
    interface Factory {
        Map<String, String> getHeaders();
    }
}
