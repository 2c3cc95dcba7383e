package com.oppo.mobad.biz.ui.widget.round.video;

import android.content.Context;

import com.oppo.mobad.biz.ui.widget.round.video.config.VideoConfig;

/** Base of a video player view: its context, play state, the position kept on pause, and its listener. */
public abstract class VideoBaseView implements FadeAnimator {
    protected Context context;
    protected int state;
    protected long savedPosition;
    private final VideoConfig listener;

    public VideoBaseView(Context context, VideoConfig listener) {
        this.context = context;
        this.listener = listener;
    }

    protected final VideoConfig getListener() {
        return listener;
    }
}
