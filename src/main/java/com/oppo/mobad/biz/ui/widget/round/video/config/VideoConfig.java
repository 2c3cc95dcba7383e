package com.oppo.mobad.biz.ui.widget.round.video.config;

/** What a video player tells its creative as the video plays. */
public interface VideoConfig {
    void onPrepared();

    void onStart();

    void onPause();

    void onResume();

    void onBufferingStart();

    void onBufferingEnd();

    void onComplete();

    void onError(int code, String msg);
}
