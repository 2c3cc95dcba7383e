// Stands in for ExoPlayer's PlaybackParameters (repackaged as com.oppo.exoplayer), which no registry serves.
package com.oppo.exoplayer.core;

public final class PlaybackParameters {
}
