package com.oppo.mobad.api;

import android.content.Context;

/** The SDK's manager (implemented by {@code interapi.MobAdManagerImpl}): version code, exit, init, version name, support check. */
public interface IMobAdManager {
    int getSdkVerCode();

    void exit(Context context);

    void init(Context context, String appId, InitParams initParams, com.oppo.mobad.api.listener.IInitListener listener);

    String getSdkVerName();

    boolean isSupported();
}
