// Stands in for ExoPlayer's ExoPlayerFactory (repackaged as com.oppo.exoplayer), which no registry serves.
package com.oppo.exoplayer.core;

import android.content.Context;

import com.oppo.exoplayer.core.trackselection.DefaultTrackSelector;

public final class ExoPlayerFactory {
    public static SimpleExoPlayer newSimpleInstance(Context context, DefaultTrackSelector trackSelector) {
        return new SimpleExoPlayer(context);
    }
}
