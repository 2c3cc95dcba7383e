package com.oppo.mobad.utils;

/** The SDK's state, set at init through MobAdUtils2: the app id, the debug switch, and whether init is done. */
final class AppConfig {
    static volatile String appId;
    static volatile boolean debugEnabled;
    static volatile boolean initialized;
}
