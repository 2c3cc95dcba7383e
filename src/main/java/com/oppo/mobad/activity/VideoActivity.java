/*
 * Takes the listener for the intent's key from CallbackRegistry, or keeps the log listener, then
 * builds the RewardWidget with this activity as its listener. It registers the local install
 * receiver and shows the ad item with its file and a path chosen by the play mode. Every widget
 * callback goes unchanged to that listener, and close and play errors also finish the activity.
 * onDestroy unregisters the receiver, destroys the widget and drops the key's listener.
 */
package com.oppo.mobad.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.c.audio.VolumeUtils;
import com.oppo.cmn.an.log.Log2;
import com.oppo.mobad.biz.ui.click.ClickArea;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.biz.ui.listener.AdEventListener2;
import com.oppo.mobad.biz.ui.widget.reward.RewardWidget;
import com.oppo.mobad.utils.CacheManager;
import com.oppo.mobad.utils.CallbackRegistry;

import java.lang.ref.WeakReference;

/**
 * The reward video screen. Started with the ad item, its video file, the play mode and the key under which
 * {@link CallbackRegistry} holds the ad's listener: builds the {@link RewardWidget}, plays the cached file (mode 1)
 * or the stream through the video cache, and hands the widget's events to that listener, closing on the close click
 * or a video error. The install broadcast of the ad's app turns the screen's clicks into opening it; volume keys
 * switch the sound as on the splash screen.
 */
public final class VideoActivity extends Activity implements AdEventListener2 {
    private String key;
    /**
     * Starts as the log listener so forwarding has a target when the registry holds nothing for
     * the key.
     */
    private AdEventListener2 listener = AdEventListener2.logListener;
    private RewardWidget widget;
    /**
     * Registered only after the widget is built, so widget is set whenever onReceive runs.
     */
    private final BroadcastReceiver installReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            widget.onMaterialMatched(intent.getStringExtra(StringDecoder.decode("", "")));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        key = intent.getStringExtra(StringDecoder.decode("", ""));
        // A key with no registered listener leaves the log listener in place.
        if (CallbackRegistry.getListener(key) != null) {
            listener = CallbackRegistry.getListener(key);
        }
        // Any exception from building the widget, reading the extras or showing ends the activity
        // after a debug log instead of crashing it.
        try {
            widget = new RewardWidget(new WeakReference<Activity>(this), this);
            LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(installReceiver, new IntentFilter(StringDecoder.decode("", "")));
            MaterialFileData file = (MaterialFileData) intent.getSerializableExtra(StringDecoder.decode("", ""));
            String url = null;
            if (file != null) {
                // A mode extra of 1 takes the path from getCacheFilePath; any other value,
                // including the default 0 when the extra is absent, takes getCachedPath. With no
                // file extra, url stays null.
                url = 1 == intent.getIntExtra(StringDecoder.decode("", ""), 0) ? CacheManager.getCacheFilePath(file.getUrl()) : CacheManager.getCachedPath(this, file.getUrl());
            }
            widget.show((AdItemData) intent.getSerializableExtra(StringDecoder.decode("", "")), file, url);
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        widget.hasValidMaterial();
    }

    @Override
    protected void onPause() {
        widget.isTimeElapsed();
        super.onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        widget.refresh();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume up always turns the widget's sound on; volume down turns it off only when
        // VolumeUtils reads 1 or less, so at 3 the sound stays on. The key still reaches super
        // afterwards.
        if (KeyEvent.KEYCODE_VOLUME_UP == keyCode) {
            widget.setSoundOn(true);
        } else if (KeyEvent.KEYCODE_VOLUME_DOWN == keyCode) {
            widget.setSoundOn(VolumeUtils.getVolume(this) > 1);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // widget stays null when its construction threw, which happens before the receiver is
        // registered, so unregistering is skipped as well.
        if (widget != null) {
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(installReceiver);
            widget.destroy();
        }
        // Runs even when onCreate failed, so the registry drops this key's listener either way.
        CallbackRegistry.removeListener(key);
        super.onDestroy();
    }

    @Override
    public void onLaunchApp(View v, int[] touchPoint, AdItemData appData, MaterialFileData materialFileData, long time) {
        listener.onLaunchApp(v, touchPoint, appData, materialFileData, time);
    }

    @Override
    public void onVideoClick(View v, int[] touchPoint, AdItemData appData, MaterialFileData materialFileData, long time, ClickArea clickArea) {
        listener.onVideoClick(v, touchPoint, appData, materialFileData, time, clickArea);
    }

    @Override
    public void onVideoClose(View v, int[] touchPoint, AdItemData appData, MaterialFileData materialFileData, long time) {
        listener.onVideoClose(v, touchPoint, appData, materialFileData, time);
        // The listener hears the close before the activity finishes.
        finish();
    }

    @Override
    public void onVideoPlayComplete(View v, AdItemData appData, MaterialFileData materialFileData) {
        listener.onVideoPlayComplete(v, appData, materialFileData);
    }

    @Override
    public void onVideoPlayError(int code, String msg) {
        listener.onVideoPlayError(code, msg);
        // The error reaches the listener first, then the screen closes, because the video cannot
        // go on.
        finish();
    }

    @Override
    public void onVideoPlayPause(View v, AdItemData appData, MaterialFileData materialFileData, long playTime) {
        listener.onVideoPlayPause(v, appData, materialFileData, playTime);
    }

    @Override
    public void onVideoPlayProcess(View v, AdItemData appData, MaterialFileData materialFileData, long currentTime) {
        listener.onVideoPlayProcess(v, appData, materialFileData, currentTime);
    }

    @Override
    public void onVideoPlayStart(View v, AdItemData appData, MaterialFileData materialFileData) {
        listener.onVideoPlayStart(v, appData, materialFileData);
    }

    @Override
    public void onVolumeSwitchClick(View v, int[] touchPoint, AdItemData appData, MaterialFileData materialFileData, long time, boolean isSilent) {
        listener.onVolumeSwitchClick(v, touchPoint, appData, materialFileData, time, isSilent);
    }

    @Override
    public void onLandingPageOpen() {
        listener.onLandingPageOpen();
    }

    @Override
    public void onLandingPageClose() {
        listener.onLandingPageClose();
    }
}
