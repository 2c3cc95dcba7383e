package com.nearme.game.sdk;

import android.content.Context;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.model.biz.GameCenterSettings;

/**
 * The game-center SDK the game calls: {@link #init} once per process (from the Application), then requests to the
 * game-center service and its screens; their answers reach the given {@link ApiCallback}.
 */
public final class GameCenterSDK extends GameCenterBase {
    private static GameCenterSDK instance;

    private GameCenterSDK(Context context, GameCenterSettings settings) {
        super(context, settings);
    }

    public static void init(String appSecret, Context context) {
        GameCenterSettings settings = new GameCenterSettings();
        settings.appSecret = appSecret;
        instance = new GameCenterSDK(context, settings);
    }

    public static GameCenterSDK getInstance() {
        return instance;
    }

    /** Sends the request to the game-center service. */
    public void request(int requestCode, Object params, ApiCallback callback) {
        doApiRequest(requestCode, params, callback);
    }

    /** Opens the game center's screen for the request. */
    public void startActivity(Context context, int requestCode, ApiCallback callback) {
        doStartPluginActivity(context, requestCode, callback);
    }

    /** Called when the game center answers 2001 (exit), after the game's activities are finished. */
    public void setGameExitCallback(GameExitCallback callback) {
        mAppExitCallback = callback;
    }

    /** The plugin screen the proxy activity opens for a request: named by its request code. */
    @Override
    protected String getTargetComponent(int requestCode) {
        return String.valueOf(requestCode);
    }
}
