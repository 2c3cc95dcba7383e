package com.cm.free.TaoistVsZombies;

import android.app.Application;

import com.nearme.game.sdk.GameCenterSDK;
import com.oppo.mobad.utils.MobAdUtils;
import com.unity3d.player.UnityPlayerNativeActivity;

/**
 * The app's Application: starts, once per process, the game-center SDK with the app secret set in the manifest, and
 * the game's ad calls with the ad app id set there and the game's activity.
 */
public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        GameCenterSDK.init(MobAdUtils.getMetaString(this, "gamecenter.app_secret"), this);
        AdHelper.init(this, MobAdUtils.getMetaString(this, "mobad.app_id"), UnityPlayerNativeActivity.class);
    }
}
