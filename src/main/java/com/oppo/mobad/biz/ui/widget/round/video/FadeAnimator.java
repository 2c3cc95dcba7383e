package com.oppo.mobad.biz.ui.widget.round.video;

import android.view.View;

/** A creative's video player: its view, its source, play state and position (ms), volume. */
public interface FadeAnimator {
    void setVolume(float volume);

    /** Prepares the video at the url and plays it once ready. */
    void setSource(String url);

    long getDuration();

    long getPosition();

    void logState();

    View getView();

    void pause();

    void resume();

    void release();

    /** 1 preparing, 2 playing, 3 paused, 4 buffering, 5 completed, -1 failed. */
    int getState();

    /** Lets the video fill its view, cropped as needed. */
    void setResizeMode();
}
