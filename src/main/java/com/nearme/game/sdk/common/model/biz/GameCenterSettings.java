package com.nearme.game.sdk.common.model.biz;

import java.io.Serializable;

/** What the game tells the game center at init (request 7001). */
public class GameCenterSettings implements Serializable {
    public String appSecret;
    public boolean isDebugModel;
    public boolean isSingleGame;
}
