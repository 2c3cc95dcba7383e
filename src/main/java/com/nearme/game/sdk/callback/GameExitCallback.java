package com.nearme.game.sdk.callback;

/** Told when the game center asks the game to exit. */
public interface GameExitCallback {
    void exitGame();
}
