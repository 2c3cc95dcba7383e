// Stands in for the game-center plugin framework's log helper.
package com.nearme.plugin.framework;

import android.util.Log;

/** Logs to android.util.Log when debug logging is on. */
public final class LogUtils {
    public static boolean sDebug;

    public static void logInit(boolean debug, String tag) {
        sDebug = debug;
    }

    public static void log(String tag, String msg) {
        if (sDebug) {
            Log.d(tag, msg);
        }
    }
}
