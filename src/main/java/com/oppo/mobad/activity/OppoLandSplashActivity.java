package com.oppo.mobad.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.oppo.mobad.api.MobAdManager;
import com.oppo.mobad.api.ad.SplashAd;
import com.oppo.mobad.api.listener.ISplashAdListener;
import com.oppo.mobad.api.params.SplashAdParams;
import com.oppo.mobad.utils.MobAdUtils;
import com.unity3d.player.UnityPlayerNativeActivity;
import com.zenberix.activity.BaseActivity;

/**
 * The splash screen before the game: asks for the permissions (BaseActivity), initialises the ad SDK with the app
 * id of the manifest's {@code mobad.app_id}, shows the splash ad of {@code mobad.splash_pos_id} over a bottom bar
 * with the game's name, and opens the game once the ad is dismissed or fails.
 */
public class OppoLandSplashActivity extends BaseActivity implements ISplashAdListener {
    private static final String TAG = "OppoLandSplashActivity";
    private static final long FETCH_TIMEOUT_MS = 3000;
    private SplashAd splashAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobAdManager.getInstance().init(this, MobAdUtils.getMetaString(this, "mobad.app_id"), new com.oppo.mobad.api.InitParams.Builder().build(),
                new com.oppo.mobad.api.listener.IInitListener() {
                    @Override
                    public void onSuccess() {
                        Log.i(TAG, "ad SDK initialised");
                    }

                    @Override
                    public void onFailed(String msg) {
                        Log.w(TAG, "ad SDK init failed: " + msg);
                    }
                });
        TextView bottomArea = new TextView(this);
        bottomArea.setText(getApplicationInfo().loadLabel(getPackageManager()));
        splashAd = new SplashAd(this, MobAdUtils.getMetaString(this, "mobad.splash_pos_id"), this,
                new SplashAdParams.Builder().setFetchTimeout(FETCH_TIMEOUT_MS).setBottomArea(bottomArea).build());
    }

    @Override
    public void onAdShow() {
        Log.i(TAG, "splash ad shown");
    }

    @Override
    public void onAdClick() {
        Log.i(TAG, "splash ad clicked");
    }

    @Override
    public void onAdDismissed() {
        Log.i(TAG, "splash ad dismissed");
        openGame();
    }

    @Override
    public void onAdFailed(String msg) {
        Log.w(TAG, "splash ad failed: " + msg);
        openGame();
    }

    private void openGame() {
        if (!isFinishing()) {
            startActivity(new Intent(this, UnityPlayerNativeActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        splashAd.destroyAd();
        super.onDestroy();
    }
}
