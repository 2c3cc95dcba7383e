/*
 * Plays a cached video as a splash ad. loadVideo maps the first video file of the first material
 * to a local cache path and gives it to the inherited animator. setupContent adds the player view,
 * a cover and a toggle button to a content layer above the sibling with id 1. The playback
 * callbacks do the rest: onPrepared hides the cover, wires the clicks, starts the countdown and
 * reports the show, while onComplete and onError report finish or failure to the listener. adData2
 * is the state they share: loadVideo sets it and the callbacks read it.
 */
package com.oppo.mobad.biz.ui.creative.splash;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.mobad.biz.ui.click.ClickArea;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.utils.CacheManager;
import com.oppo.mobad.utils.MobAdUtils;
import com.oppo.mobad.biz.ui.widget.splash.AdInteractionListener;

import java.util.List;

/**
 * Video splash creative.
 */
public final class VideoSplashCreative extends SplashImageAd {
    public VideoSplashCreative(Context context, AdInteractionListener listener, View adLayout) {
        super(context, listener, adLayout);
    }

    public void loadVideo(AdItemData adData) {
        if (adData == null) {
            return;
        }
        // get(0) expects a non-empty material list; an empty or null list throws before the null
        // check.
        MaterialData material = adData.getMaterialDataList().get(0);
        if (material == null) {
            return;
        }
        // The layout is prepared even when no cached file is found; in that case the animator gets
        // no source and adData2 is not updated.
        layoutContent(adData);
        List<MaterialFileData> mediaFiles = material.getVideoFileList();
        if (mediaFiles != null && mediaFiles.size() > 0 && mediaFiles.get(0) != null) {
            MaterialFileData mediaFile = mediaFiles.get(0);
            String videoPath = CacheManager.getCacheFilePath(mediaFile.getUrl());
            // Only a non-blank cache path starts playback. adData2 is stored before setSource and
            // resume, so callbacks fired from then on see this ad.
            if (!MobAdUtils.isBlank(videoPath)) {
                this.adData2 = adData;
                animator.setSource(videoPath);
                animator.resume();
            }
        }
    }

    @Override
    protected void setupContent() {
        addBottomBar();
        contentLayout = new RelativeLayout(context2);
        LayoutParams videoLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        contentLayout.addView(animator.getView(), videoLayoutParams);
        addCoverView();
        addToggleButton();
        LayoutParams contentLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Places the video layer above the sibling with id 1 in rootLayout.
        contentLayoutParams.addRule(RelativeLayout.ABOVE, 1);
        rootLayout.addView(contentLayout, contentLayoutParams);
    }

    @Override
    public void onStart() {
        Log2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    @Override
    public void onPause() {
        Log2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    @Override
    public void onComplete() {
        Log2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        try {
            if (listener != null) {
                // adData2 is passed through as it is, so it is null if loadVideo never stored an
                // ad.
                listener.onSplashFinish(adData2);
            }
        } catch (Exception t) {
            Log2.logException(StringDecoder.decode("", ""), "", t);
        }
    }

    @Override
    public void onError(int code, String errorMsg) {
        Log2.log(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + code
                        + StringDecoder.decode("", "")
                        + (errorMsg != null ? errorMsg : StringDecoder.decode("", "")));
        try {
            if (listener != null) {
                // The int and the string are concatenated with no separator: code 100 and
                // "timeout" become "100timeout", and a null errorMsg gives "100null", unlike the
                // log line above, which substitutes another string.
                listener.onAdFailed(code + errorMsg);
            }
        } catch (Exception t) {
            Log2.logException(StringDecoder.decode("", ""), "", t);
        }
    }

    @Override
    public void onPrepared() {
        Log2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // All the steps share one try, so an exception in any of them skips the rest, including
        // onAdShow, and is only logged.
        try {
            hideCover();
            showView(imageView);
            // Clicks are bound only once the video is prepared, using the ClickArea.IMAGE area,
            // unlike the ALL area used by the other splash creatives.
            bindClickAreaListener(contentLayout, adData2, ClickArea.IMAGE);
            // 添加倒计时
            addCountdownText(adData2);
            // 开始倒计时
            startCountdown(adData2);
            // 展现回执
            if (listener != null) {
                listener.onAdShow(rootLayout, adData2);
            }
        } catch (Exception t) {
            Log2.logException(StringDecoder.decode("", ""), "", t);
        }
    }

    @Override
    public void onBufferingStart() {
        Log2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    @Override
    public void onResume() {
        Log2.log(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
    }

    @Override
    public void release() {
        try {
            // Removes queued handler work before releasing the player; the animator is released
            // only if it is non-null.
            this.handler.removeCallbacksAndMessages(null);
            Log2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            if (this.animator != null) {
                this.animator.release();
            }
        } catch (Exception t) {
            Log2.log(StringDecoder.decode("", ""), "");
        }
    }

    @Override
    public void onBufferingEnd() {
        Log2.log(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
    }

    @Override
    public void onShown() {
    }
}
