package com.oppo.mobad.api;

import android.content.Context;

/** The ad SDK's entry for the app: init, exit and the SDK's version, handed on to the SDK's manager. */
public final class MobAdManager {
    private static final MobAdManager INSTANCE = new MobAdManager();

    private final IMobAdManager manager = new com.oppo.mobad.interapi.MobAdManagerImpl();

    private MobAdManager() {
    }

    public static MobAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitParams initParams, com.oppo.mobad.api.listener.IInitListener listener) {
        manager.init(context, appId, initParams, listener);
    }

    public void exit(Context context) {
        manager.exit(context);
    }

    public int getSdkVerCode() {
        return manager.getSdkVerCode();
    }

    public String getSdkVerName() {
        return manager.getSdkVerName();
    }
}
