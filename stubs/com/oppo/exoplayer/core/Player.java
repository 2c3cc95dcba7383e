// Stands in for ExoPlayer's Player (com.google.android.exoplayer2.Player, repackaged as com.oppo.exoplayer), which no registry serves.
package com.oppo.exoplayer.core;

import com.oppo.exoplayer.core.source.TrackGroupArray;
import com.oppo.exoplayer.core.trackselection.TrackSelectionArray;

/** Playback states: 1 idle, 2 buffering, 3 ready, 4 ended. */
public interface Player {
    /**
     * Only this listener is declared here; ExoPlayer's Player interface also declares the player's
     * own methods, such as setPlayWhenReady and getPlaybackState.
     */
    interface EventListener {
        void onTimelineChanged(Timeline timeline, Object manifest, int reason);

        void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections);

        void onLoadingChanged(boolean isLoading);

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onRepeatModeChanged(int repeatMode);

        void onShuffleModeEnabledChanged(boolean shuffleModeEnabled);

        void onPlayerError(ExoPlaybackException error);

        void onPositionDiscontinuity(int reason);

        void onPlaybackParametersChanged(PlaybackParameters playbackParameters);

        void onSeekProcessed();
    }
}
