// Stands in for ExoPlayer's ExoPlaybackException (repackaged as com.oppo.exoplayer), which no registry serves.
package com.oppo.exoplayer.core;

/** A playback failure; {@code a} is its type (0 source, 1 renderer, 2 unexpected). */
public final class ExoPlaybackException extends Exception {
    public final int a;

    public ExoPlaybackException(int type, Throwable cause) {
        super(cause);
        this.a = type;
    }
}
