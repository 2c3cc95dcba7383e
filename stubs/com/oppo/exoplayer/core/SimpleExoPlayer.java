// Stands in for ExoPlayer's SimpleExoPlayer (repackaged as com.oppo.exoplayer, obfuscated member names), which no
// registry serves: the playing is handed to Android's MediaPlayer.
package com.oppo.exoplayer.core;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import com.oppo.exoplayer.core.source.MediaSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A player over Android's MediaPlayer that reports ExoPlayer's playback states (1 idle, 2 buffering, 3 ready,
 * 4 ended) and errors to its listeners. {@code a(boolean)} is setPlayWhenReady, {@code j()} the duration,
 * {@code k()} the position (ms), {@code f()} release.
 */
public final class SimpleExoPlayer implements Player, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener {
    private final Context context;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final List<Player.EventListener> listeners = new ArrayList<Player.EventListener>();
    private boolean playWhenReady;
    private boolean prepared;
    private int playbackState = 1;

    SimpleExoPlayer(Context context) {
        this.context = context;
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    /**
     * Listeners hear the state on every call, even when playWhenReady is unchanged, unlike
     * ExoPlayer, which notifies them only on a change.
     */
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (prepared && playbackState != 4) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }
        setPlaybackState(playbackState);
    }

    public void prepare(MediaSource mediaSource) {
        try {
            mediaSource.setDataSource(context, mediaPlayer);
            mediaPlayer.prepareAsync();
            setPlaybackState(2);
        } catch (IOException | RuntimeException e) {
            reportError(e);
        }
    }

    public void setVolume(float volume) {
        mediaPlayer.setVolume(volume, volume);
    }

    /**
     * A seek made before onPrepared is dropped here, whereas ExoPlayer keeps a seek made before
     * the player is prepared.
     */
    public void seekTo(long positionMs) {
        if (prepared) {
            mediaPlayer.seekTo((int) positionMs);
        }
    }

    /**
     * Gives 0 until prepared, where ExoPlayer gives C.TIME_UNSET for a duration not yet known.
     */
    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0L;
    }

    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0L;
    }

    public void release() {
        prepared = false;
        mediaPlayer.release();
        listeners.clear();
    }

    /** The surface the video is drawn on (PlayerView's). */
    public void setVideoSurfaceHolder(SurfaceHolder holder) {
        mediaPlayer.setDisplay(holder);
    }

    public void setOnVideoSizeChangedListener(MediaPlayer.OnVideoSizeChangedListener listener) {
        mediaPlayer.setOnVideoSizeChangedListener(listener);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        if (playWhenReady) {
            mediaPlayer.start();
        }
        setPlaybackState(3);
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            setPlaybackState(2);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            setPlaybackState(3);
        }
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        setPlaybackState(4);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        reportError(new IOException("MediaPlayer error " + what + ", " + extra));
        return true;
    }

    private void reportError(Exception cause) {
        // An error sets the idle state without calling onPlayerStateChanged, and every error is
        // typed 0 (source), unlike ExoPlayer, which also tells its listeners of the move to idle.
        playbackState = 1;
        ExoPlaybackException error = new ExoPlaybackException(0, cause);
        for (Player.EventListener listener : new ArrayList<Player.EventListener>(listeners)) {
            listener.onPlayerError(error);
        }
    }

    private void setPlaybackState(int state) {
        playbackState = state;
        for (Player.EventListener listener : new ArrayList<Player.EventListener>(listeners)) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }
}
