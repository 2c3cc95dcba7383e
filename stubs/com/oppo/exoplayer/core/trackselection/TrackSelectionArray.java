// Stands in for ExoPlayer's TrackSelectionArray (repackaged as com.oppo.exoplayer), which no registry serves.
package com.oppo.exoplayer.core.trackselection;

public final class TrackSelectionArray {
}
