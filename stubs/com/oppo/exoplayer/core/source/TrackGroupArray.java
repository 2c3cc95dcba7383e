// Stands in for ExoPlayer's TrackGroupArray (repackaged as com.oppo.exoplayer), which no registry serves.
package com.oppo.exoplayer.core.source;

public final class TrackGroupArray {
}
