package com.nearme.game.sdk.common.model;

import java.io.Serializable;

/** The game-center service's answer to an {@link ApiRequest}. */
public class ApiResult implements Serializable {
    public int resultCode;
    public String resultMsg;
    public long seq;
    public int requestCode;
}
