package com.nearme.game.sdk.common.util;

import android.os.Handler;
import android.os.Looper;

/** A Handler on the main looper. */
public class MainThreadHandler extends Handler {
    public MainThreadHandler() {
        super(Looper.getMainLooper());
    }
}
