package com.cm.free.TaoistVsZombies;

import android.app.Application;

import com.nearme.game.sdk.GameCenterSDK;
import com.oppo.mobad.utils.MobAdUtils;

/** The app's Application: starts, once per process, the game-center SDK with the app secret set in the manifest. */
public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        GameCenterSDK.init(MobAdUtils.getMetaString(this, "gamecenter.app_secret"), this);
    }
}
