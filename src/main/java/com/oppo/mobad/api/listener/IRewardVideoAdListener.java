package com.oppo.mobad.api.listener;

/** What a reward video ad tells the app: load result, the video's play, its click, close and reward. */
public interface IRewardVideoAdListener {
    void onAdSuccess();

    void onAdFailed(String msg);

    void onAdClick(long position);

    void onVideoPlayStart();

    void onVideoPlayComplete();

    void onVideoPlayError(String msg);

    void onVideoPlayClose(long position);

    void onLandingPageOpen();

    void onLandingPageClose();

    /** No argument: the video was watched; the package name: its app was installed or opened. */
    void onReward(Object... data);

    IRewardVideoAdListener NONE = new IRewardVideoAdListener() {
        @Override
        public void onAdSuccess() {
        }

        @Override
        public void onAdFailed(String msg) {
        }

        @Override
        public void onAdClick(long position) {
        }

        @Override
        public void onVideoPlayStart() {
        }

        @Override
        public void onVideoPlayComplete() {
        }

        @Override
        public void onVideoPlayError(String msg) {
        }

        @Override
        public void onVideoPlayClose(long position) {
        }

        @Override
        public void onLandingPageOpen() {
        }

        @Override
        public void onLandingPageClose() {
        }

        @Override
        public void onReward(Object... data) {
        }
    };
}
