// Stands in for ExoPlayer's DefaultTrackSelector (repackaged as com.oppo.exoplayer), which no registry serves.
package com.oppo.exoplayer.core.trackselection;

/** Android's MediaPlayer picks the tracks itself. */
public final class DefaultTrackSelector {
    public DefaultTrackSelector(AdaptiveTrackSelection.Factory factory) {
    }
}
