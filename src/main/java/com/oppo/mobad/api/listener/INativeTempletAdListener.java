/*
 * Callbacks of a native template ad. The load result arrives as a list of views or as an error.
 * Each view then reports its own render result, show, click and close, passing itself so the app
 * can tell views apart.
 */
package com.oppo.mobad.api.listener;

import com.oppo.mobad.api.params.INativeTempletAdView;
import com.oppo.mobad.api.params.NativeAdError;

import java.util.List;

/** Results of a native template ad: load, render, show, click and close. */
public interface INativeTempletAdListener {
    /**
     * A do-nothing listener: all seven methods ignore their arguments.
     */
    INativeTempletAdListener NONE = new INativeTempletAdListener() {
        @Override
        public void onAdSuccess(List<INativeTempletAdView> list) {
        }

        @Override
        public void onAdFailed(NativeAdError error) {
        }

        @Override
        public void onRenderSuccess(INativeTempletAdView view) {
        }

        @Override
        public void onRenderFailed(NativeAdError error, INativeTempletAdView view) {
        }

        @Override
        public void onAdShow(INativeTempletAdView view) {
        }

        @Override
        public void onAdClick(INativeTempletAdView view) {
        }

        @Override
        public void onAdClose(INativeTempletAdView view) {
        }
    };

    void onAdSuccess(List<INativeTempletAdView> list);

    void onAdFailed(NativeAdError error);

    /**
     * Rendering is per view, so both render callbacks name the view; a failure also carries the
     * error.
     */
    void onRenderSuccess(INativeTempletAdView view);

    void onRenderFailed(NativeAdError error, INativeTempletAdView view);

    void onAdShow(INativeTempletAdView view);

    void onAdClick(INativeTempletAdView view);

    void onAdClose(INativeTempletAdView view);
}
