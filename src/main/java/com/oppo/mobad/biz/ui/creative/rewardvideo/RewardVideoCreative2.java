package com.oppo.mobad.biz.ui.creative.rewardvideo;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.mobad.biz.ui.click.ClickArea;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.biz.ui.listener.AdEventListener2;
import com.oppo.mobad.biz.ui.widget.round.video.VideoBaseView;
import com.oppo.mobad.biz.ui.widget.round.video.config.VideoConfig;
import com.oppo.mobad.biz.ui.widget.round.video.player.VideoPlayerView;
import com.oppo.mobad.utils.MobAdUtils;

import java.lang.ref.WeakReference;

/**
 * 激励视频
 */
public final class RewardVideoCreative2 extends RewardVideoCreative implements
        VideoConfig {

    private final Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            stopSensor();
        }

    };

    public RewardVideoCreative2(WeakReference<Activity> activityRef,
                                AdEventListener2 callback) {
        super(activityRef, callback);
    }

    private int getStatus() {
        int status = 0;
        try {
            if (null != adItem) {
                status = adItem.getStatus();
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""),
                    "", e);
        }
        Log2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
                        + status);
        return status;
    }

    @Override
    public final void onError(int code, String msg) {
        Log2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
                        + code
                        + StringDecoder.decode("", "")
                        + (msg != null ? msg : StringDecoder.decode("", "")));
        adCallback.onVideoPlayError(code, msg);
    }

    public final void show(AdItemData adItemData, MaterialFileData materialFileData,
                      String url) {
        if ((null != adItemData) && (null != materialFileData)) {
            try {
                this.adItem = adItemData;
                this.materialFile = materialFileData;

                MaterialData materialData = adItemData.getMaterials().get(
                        0);
                showThreshold = materialData.getShowThreshold();
                adItemData.getMaterials().get(0);
                loadIcon(adItemData);
                layoutViews();

                showDescription(adItemData);

                bindClickArea(rootLayout, ClickArea.BACKGROUND);
                View relation;
                ClickArea area;
                switch (viewType) {
                    case 0:
                        relation = contentView;
                        area = ClickArea.BUTTON;
                        bindClickArea(relation, area);
                        break;
                    case 1:
                        if ((null != tipBarSecondary)
                                && (null != tipBarSecondary.getActionView())) {
                            bindClickArea(tipBarSecondary.getActionView(), ClickArea.BUTTON);
                            relation = contentView;
                            area = ClickArea.CONTENT;
                            bindClickArea(relation, area);
                        }
                        break;
                    case 2:
                        relation = contentView;
                        area = ClickArea.CONTENT;
                        bindClickArea(relation, area);
                        break;
                    default:
                        break;
                }

                player.setSource(url);
                player.logState();

                stopSensor();
            } catch (Exception e) {
                Log2.debug(StringDecoder.decode("", ""),
                        "", e);
            }
        }
    }

    @Override
    protected final VideoBaseView createPlayer() {
        return new VideoPlayerView(appContext, this);
    }

    public final void selectTipBarView() {
        try {
            labelText.setText(null);
            startSensor();
            if ((adItem != null) && (materialFile != null)) {
                player.release();
            }
            stopCountdown();
            resetTipBars();
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""),
                    "", e);
        }

    }

    public final void hasValidMaterial() {
        if ((adItem != null) && (materialFile != null)) {
            player.resume();
            if (2 == player.getState()) {
                startCountdown();
            }
        }
    }

    public final void isTimeElapsed() {
        if ((adItem != null) && (materialFile != null)) {
            stopCountdown();
            player.pause();
            updateRemaining();
        }
    }

    @Override
    public final void onPrepared() {
        Log2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));

        startSensor();
        soundToggle.setVisibility(View.VISIBLE);
        countdownText.setVisibility(View.VISIBLE);
        labelText.setVisibility(View.VISIBLE);

        showContent();

        recordDuration();
        updateRemaining();
        startCountdown();
        try {
            String str = "";
            switch (getStatus()) {
                case 1:
                    str = StringDecoder.decode("", "");
                    break;
                case 2:
                    str = StringDecoder.decode("", "");
                    break;
                case 3:
                    str = StringDecoder.decode("", "");
                    break;
                default:
                    break;
            }

            if ((activityRef.get() != null) && (!MobAdUtils.isBlank(str))) {
                Toast.makeText(activityRef.get(), str, 1).show();
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""),
                    "", e);
        }
    }

    @Override
    public final void onStart() {
        Log2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));

        adCallback.onVideoPlayStart(playerView, adItem, materialFile);
    }

    @Override
    public final void onComplete() {
        Log2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));

        adCallback.onVideoPlayComplete(playerView, adItem, materialFile);
    }

    @Override
    public final void onResume() {
        Log2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
    }

    @Override
    public final void onPause() {
        Log2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));

        adCallback.onVideoPlayPause(playerView, adItem, materialFile, player.getDuration());
    }

    @Override
    public final void onBufferingStart() {
        Log2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        handler.postDelayed(dismissTask, 1000L);
        stopCountdown();
        updateRemaining();
    }

    @Override
    public final void onBufferingEnd() {
        Log2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        handler.removeCallbacks(dismissTask);
        startSensor();
        startCountdown();
    }
}
