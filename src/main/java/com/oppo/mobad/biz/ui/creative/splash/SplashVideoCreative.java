/*
 * Plays a cached video as a splash ad through the inherited animator player and reacts to its
 * playback callbacks. bindAd only sets the source from the first video file's cache path and
 * resumes playback. The visible setup (hiding the cover, binding clicks, starting the countdown,
 * reporting onAdShow) waits for onPrepared. onComplete reports the splash as finished and onError
 * reports it as failed, both through the listener, using the ad that bindAd stored in adData2.
 */
package com.oppo.mobad.biz.ui.creative.splash;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.mobad.utils.CacheManager;
import com.oppo.cmn.an.log.Log2;
import com.oppo.mobad.biz.ui.click.ClickArea;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.biz.ui.widget.splash.AdInteractionListener;
import com.oppo.mobad.utils.MobAdUtils;

import java.util.List;

/**
 * 视频开屏广告创意
 */
public final class SplashVideoCreative extends SplashImageAd {
    public SplashVideoCreative(Context context, AdInteractionListener adInteractionListener, View view) {
        super(context, adInteractionListener, view);
    }

    @Override
    public final void onError(int code, String msg) {
        // The log line substitutes text for a null msg. The failure string passed on is the code's
        // digits followed directly by msg, so 404 and "x" give "404x", and a null msg appends
        // "null".
        Log2.d(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(code).append(StringDecoder.decode("", "")).append(msg != null ? msg : StringDecoder.decode("", "")).toString());
        try {
            if (this.listener != null) {
                this.listener.onAdFailed(code + msg);
            }
        } catch (Exception e) {
            Log2.d(StringDecoder.decode("", ""), "", e);
        }
    }

    @Override
    public final void release() {
        try {
            // Pending callbacks are dropped first, then the player is released if one exists.
            // Errors are logged and swallowed.
            this.handler.removeCallbacksAndMessages(null);
            Log2.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            if (this.animator != null) {
                this.animator.release();
            }
        } catch (Exception e) {
            Log2.d(StringDecoder.decode("", ""), "");
        }
    }

    @Override
    public final void onShown() {
        super.removeViews();
    }

    public final void bindAd(AdItemData adItemData) {
        MaterialFileData materialFileData;
        if (adItemData == null) {
            return;
        }
        MaterialData materialData = adItemData.getMaterials().get(0);
        if (materialData == null) {
            return;
        }
        layoutContent(adItemData);
        List<MaterialFileData> videoFiles = materialData.getVideoFiles();
        // With no first video file, bindAd returns before adData2 is updated or any source is set.
        if (videoFiles == null || videoFiles.size() <= 0 || (materialFileData = videoFiles.get(0)) == null) {
            return;
        }
        // Playback uses only the local cache copy, so a blank path ends bindAd here as well.
        String cachePath = CacheManager.getCacheFilePath(materialFileData.getUrl());
        if (MobAdUtils.isBlank(cachePath)) {
            return;
        }
        // adData2 must be set before setSource and resume, because onPrepared reads it for click
        // binding, the countdown and onAdShow.
        this.adData2 = adItemData;
        this.animator.setSource(cachePath);
        this.animator.resume();
    }

    @Override
    protected final void setupContent() {
        // The player view is added first at full size, so the bottom bar and contentLayout, added
        // after it, draw on top of it.
        this.rootLayout.addView(this.animator.getView(), new RelativeLayout.LayoutParams(-1, -1));
        addBottomBar();
        this.contentLayout = new RelativeLayout(this.context2);
        addCoverView();
        addToggleButton();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        // contentLayout, which holds the cover and the toggle button, sits ABOVE the view with id
        // 1 (rule 2).
        layoutParams.addRule(2, 1);
        this.rootLayout.addView(this.contentLayout, layoutParams);
    }

    @Override
    public final void onPrepared() {
        Log2.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        try {
            // The cover is hidden and the image view shown only once playback is ready. Clicks on
            // the content report as VIDEO.
            hideCover();
            showView(this.imageView);
            bindClickAreaListener(this.contentLayout, this.adData2, ClickArea.VIDEO);
            addCountdownText(this.adData2);
            startCountdown(this.adData2);
            if (this.listener != null) {
                this.listener.onAdShow(this.rootLayout, this.adData2);
            }
        } catch (Exception e) {
            Log2.d(StringDecoder.decode("", ""), "", e);
        }
    }

    @Override
    public final void onPause() {
        Log2.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    @Override
    public final void onComplete() {
        // When playback ends, the splash is finished with the stored ad.
        Log2.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        try {
            if (this.listener != null) {
                this.listener.onSplashFinish(this.adData2);
            }
        } catch (Exception e) {
            Log2.d(StringDecoder.decode("", ""), "", e);
        }
    }

    @Override
    public final void onStart() {
        Log2.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    @Override
    public final void onBufferingStart() {
        Log2.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    @Override
    public final void onResume() {
        Log2.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    @Override
    public final void onBufferingEnd() {
        Log2.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }
}
