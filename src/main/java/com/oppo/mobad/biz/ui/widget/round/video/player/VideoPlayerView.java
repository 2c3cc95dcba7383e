package com.oppo.mobad.biz.ui.widget.round.video.player;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.exoplayer.core.ExoPlaybackException;
import com.oppo.exoplayer.core.ExoPlayerFactory;
import com.oppo.exoplayer.core.PlaybackParameters;
import com.oppo.exoplayer.core.Player;
import com.oppo.exoplayer.core.SimpleExoPlayer;
import com.oppo.exoplayer.core.Timeline;
import com.oppo.exoplayer.core.source.ExtractorMediaSource;
import com.oppo.exoplayer.core.source.MediaSource;
import com.oppo.exoplayer.core.source.TrackGroupArray;
import com.oppo.exoplayer.core.trackselection.AdaptiveTrackSelection;
import com.oppo.exoplayer.core.trackselection.DefaultTrackSelector;
import com.oppo.exoplayer.core.trackselection.TrackSelectionArray;
import com.oppo.exoplayer.core.upstream.DataSource;
import com.oppo.exoplayer.core.upstream.DefaultBandwidthMeter;
import com.oppo.exoplayer.core.upstream.DefaultDataSourceFactory;
import com.oppo.exoplayer.core.util.Util;
import com.oppo.exoplayer.ui.PlayerView;
import com.oppo.mobad.biz.ui.widget.round.video.FadeAnimator;
import com.oppo.mobad.biz.ui.widget.round.video.VideoBaseView;
import com.oppo.mobad.biz.ui.widget.round.video.config.VideoConfig;
import com.oppo.mobad.utils.MobAdUtils;

public final class VideoPlayerView extends VideoBaseView
        implements Player.EventListener, FadeAnimator {
    private SimpleExoPlayer player;
    private PlayerView playerView;
    private DataSource.Factory dataSourceFactory;
    private MediaSource mediaSource;

    public VideoPlayerView(Context context, VideoConfig videoConfig) {
        super(context, videoConfig);

        Log2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));

        // 初始化player
        try {
            Log2.debug(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
            try {
                DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
                AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                        new AdaptiveTrackSelection.Factory(bandwidthMeter);
                DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
                player = ExoPlayerFactory.newSimpleInstance(this.context, trackSelector);// 配置播放器
                player.addListener(this);
                player.setPlayWhenReady(true);
            } catch (Exception e) {
                Log2.debug(StringDecoder.decode("", ""), "", e);
            }

            Log2.debug(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
            try {
                playerView = new PlayerView(this.context);
                playerView.setResizeMode(0);
                playerView.hideController();
                playerView.setPlayer(player);

            } catch (Exception e) {
                Log2.debug(StringDecoder.decode("", ""), "", e);
            }

            // 加载资源
            dataSourceFactory = new DefaultDataSourceFactory(this.context,
                    Util.getUserAgent(this.context, this.context.getPackageName()));
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    @Override
    public void setVolume(float volume) {
        Log2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + volume);
        player.setVolume(volume);
    }

    @Override
    public void setSource(String url) {
        Log2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
                        + (url != null ? url : StringDecoder.decode("", "")));

        try {
            Log2.debug(StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                            + (url != null ? url : StringDecoder.decode("", "")));
            try {
                if (!MobAdUtils.isBlank(url)) {
                    Uri uri = Uri.parse(url);
                    ExtractorMediaSource.Factory mediaSourceFactory = new ExtractorMediaSource.Factory(
                            dataSourceFactory);
                    mediaSource = mediaSourceFactory.createMediaSource(uri);
                } else {
                    Log2.warn(StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""));
                }
            } catch (Exception e) {
                Log2.debug(StringDecoder.decode("", ""), "", e);
            }

            Log2.debug(StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + state);
            try {
                if (null != mediaSource) {
                    state = 1;
                    player.prepare(mediaSource);
                }
            } catch (Exception e) {
                Log2.debug(StringDecoder.decode("", ""), "", e);
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    @Override
    public long getDuration() {
        long duration = 0;
        try {
            duration = player.getDuration();
            Log2.debug(StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + duration);
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        return duration;
    }

    @Override
    public long getPosition() {
        long position = 0;
        try {
            position = player.getCurrentPosition();
            Log2.debug(StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + position);
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        return position;
    }

    @Override
    public void logState() {
        Log2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + state);
    }

    @Override
    public View getView() {
        return playerView;
    }

    @Override
    public void pause() {
        Log2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + state);
        try {
            if (2 == state || 4 == state) {
                player.setPlayWhenReady(false);
                savedPosition = getPosition();
                if (2 == state) {
                    state = 3;
                }
                getListener().onPause();
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    @Override
    public void resume() {
        Log2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + state);
        try {

            Log2.debug(StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + state);
            if (3 == state || 4 == state) {
                long targetPos = savedPosition;
                Log2.debug(StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + targetPos);
                // 合法时长定位
                if (targetPos >= 0) {
                    try {
                        player.seekTo(targetPos);
                    } catch (Exception e) {
                        Log2.debug(StringDecoder.decode("", ""), "", e);
                    }
                }
                // 恢复播放
                player.setPlayWhenReady(true);
                Log2.debug(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                // 更新状态
                if (3 == state) {
                    state = 2;
                }
                // 恢复回调
                getListener().onResume();
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    /**
     * 视频播放释放
     */
    @Override
    public void release() {
        Log2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + state);
        try {

            if (null != player) {
                player.release();
            }
            if (null != playerView) {
                playerView = null;
            }
            if (null != mediaSource) {
                mediaSource = null;
            }
            if (null != dataSourceFactory) {
                dataSourceFactory = null;
            }

        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void setResizeMode() {
        try {
            Log2.debug(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
            if (null != playerView) {
                playerView.setResizeMode(3);
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    // Player.EventListener

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Log2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + isLoading);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Log2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
                        + (playbackParameters != null ? playbackParameters.toString()
                        : StringDecoder.decode("", "")));
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Log2.error(StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
                        + (error != null ? error.toString() : StringDecoder.decode("", "")), error);
        try {
            state = -1;
            if (error != null) {
                getListener().onError(error.type, StringDecoder.decode("", "")
                        + (error.getCause() != null ? error.getCause() : StringDecoder.decode("", ""))
                        + StringDecoder.decode("", "")
                        + (error.getMessage() != null ? error.getMessage() : StringDecoder.decode("", "")));
            } else {
                getListener().onError(-1, StringDecoder.decode("", ""));
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Log2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + playWhenReady
                        + StringDecoder.decode("", "") + playbackState);
        Log2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + state);
        try {
            switch (playbackState) {
                case 2:
                    if (playWhenReady) {
                        if (2 == state) {
                            savedPosition = getPosition();
                            getListener().onBufferingStart();
                            state = 4;
                        }
                    }
                    break;
                case 3:
                    if (playWhenReady) {// buffer to ready play when ready true
                        if (1 == state) {// prepare to first start play, call start listener
                            getListener().onPrepared();
                            getListener().onStart();
                        } else if (4 == state) {// buffering finished, call buffering listener
                            getListener().onBufferingEnd();
                        }
                        state = 2;// 流转状态下一下个状态
                    }
                    break;
                case 4:
                    state = 5;// 流转状态下一下个状态
                    getListener().onComplete();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Log2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + reason);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Log2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + repeatMode);
    }

    @Override
    public void onSeekProcessed() {
        Log2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Log2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
                        + shuffleModeEnabled);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        Log2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
                        + (timeline != null ? timeline.toString() : StringDecoder.decode("", ""))
                        + StringDecoder.decode("", "")
                        + (manifest != null ? manifest.toString() : StringDecoder.decode("", ""))
                        + StringDecoder.decode("", "")
                        + reason);
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Log2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
                        + (trackGroups != null ? trackGroups.toString() : StringDecoder.decode("", ""))
                        + StringDecoder.decode("", "")
                        + (trackSelections != null ? trackSelections.toString()
                        : StringDecoder.decode("", "")));
    }
}
