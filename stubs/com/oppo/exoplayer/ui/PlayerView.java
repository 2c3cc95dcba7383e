// Stands in for ExoPlayer's PlayerView (com.google.android.exoplayer2.ui, repackaged as com.oppo.exoplayer.ui,
// obfuscated member names), which no registry serves.
package com.oppo.exoplayer.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.oppo.exoplayer.core.SimpleExoPlayer;

/**
 * The video's surface. {@code a(int)} sets the resize mode: 0 fits the video inside the view keeping its aspect,
 * 3 stretches it over the view. {@code a()} hides the playback controls, which the stand-in does not have.
 */
public final class PlayerView extends FrameLayout implements SurfaceHolder.Callback, MediaPlayer.OnVideoSizeChangedListener {
    private final SurfaceView surfaceView;
    private SimpleExoPlayer player;
    private int resizeMode;
    private float videoAspect;

    public PlayerView(Context context) {
        super(context);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
        requestLayout();
    }

    /**
     * Does nothing here; ExoPlayer's PlayerView hides its playback controls.
     */
    public void hideController() {
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
        if (player != null) {
            player.setOnVideoSizeChangedListener(this);
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        videoAspect = height > 0 ? (float) width / height : 0f;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Only mode 0 changes the surface's size, fitting it to the video's aspect; every other
        // mode leaves the surface filling the view. ExoPlayer also has fixed-width, fixed-height
        // and zoom modes.
        if (resizeMode == 0 && videoAspect > 0 && width > 0 && height > 0) {
            if ((float) width / height > videoAspect) {
                width = (int) (height * videoAspect);
            } else {
                height = (int) (width / videoAspect);
            }
            surfaceView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (player != null) {
            player.setVideoSurfaceHolder(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null) {
            player.setVideoSurfaceHolder(null);
        }
    }
}
