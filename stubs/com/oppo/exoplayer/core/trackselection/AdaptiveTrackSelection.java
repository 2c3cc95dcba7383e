// Stands in for ExoPlayer's AdaptiveTrackSelection (repackaged as com.oppo.exoplayer), which no registry serves.
package com.oppo.exoplayer.core.trackselection;

import com.oppo.exoplayer.core.upstream.DefaultBandwidthMeter;

public final class AdaptiveTrackSelection {
    /** Android's MediaPlayer picks the tracks and measures the bandwidth itself. */
    public static final class Factory {
        public Factory(DefaultBandwidthMeter bandwidthMeter) {
        }
    }
}
