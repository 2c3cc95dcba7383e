package com.nearme.game.sdk.common.hook;

import android.app.Activity;

/** The activity lifecycle as the SDK's Instrumentation hook reports it. */
public interface InstrumentationCallback {
    void onActivityCreate(Activity activity);

    void onActivityStart(Activity activity);

    void onActivityResume(Activity activity);

    void onActivityPause(Activity activity);

    void onActivityStop(Activity activity);

    void onActivityDestroy(Activity activity);
}
