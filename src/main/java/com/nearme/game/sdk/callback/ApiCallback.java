package com.nearme.game.sdk.callback;

/** Gets the game center's answer to an API request. */
public interface ApiCallback {
    void onSuccess(String resultMsg);

    void onFailure(String resultMsg, int resultCode);
}
