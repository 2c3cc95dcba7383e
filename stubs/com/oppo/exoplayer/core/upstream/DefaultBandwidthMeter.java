// Stands in for ExoPlayer's DefaultBandwidthMeter (repackaged as com.oppo.exoplayer), which no registry serves.
package com.oppo.exoplayer.core.upstream;

/** Android's MediaPlayer measures the bandwidth itself: nothing to keep here. */
public final class DefaultBandwidthMeter {
}
