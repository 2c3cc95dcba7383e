package com.cm.free.TaoistVsZombies;

import com.android.gs.mad.GsAdResult;

public interface AdResultCallback {
    void onResult(GsAdResult gsAdResult);
}
