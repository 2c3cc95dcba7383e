// Stands in for ExoPlayer's ExoPlaybackException (repackaged as com.oppo.exoplayer), which no registry serves.
package com.oppo.exoplayer.core;

/** A playback failure; {@code type} is its kind (0 source, 1 renderer, 2 unexpected). */
public final class ExoPlaybackException extends Exception {
    public final int type;

    public ExoPlaybackException(int type, Throwable cause) {
        super(cause);
        this.type = type;
    }
}
