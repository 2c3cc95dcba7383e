package com.oppo.mobad.activity;

import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerNativeActivity;
import com.zenberix.activity.BaseActivity;

/** The splash screen before the game: asks for the permissions (BaseActivity), then opens the game. */
public class OppoLandSplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, UnityPlayerNativeActivity.class));
        finish();
    }
}
