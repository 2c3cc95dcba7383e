/*
 * All output goes through write, which reads the current settings once and drops the call unless
 * debug is on. It then prefixes the tag with the base tag and sends the text to android.util.Log,
 * then to the app's ILog by priority. Until init is called the defaults leave debug off, so
 * nothing is written. The other public methods only pick a priority: d, log and print are debug, w
 * is warn, and logException is error.
 */
package com.oppo.cmn.an.log;

import android.util.Log;

/** The SDK's log: android.util.Log (and the app's {@link ILog}, if it gave one), written only in debug mode. */
public final class Log2 {
    /**
     * Defaults are debug off, an empty base tag and no ILog; volatile, so settings swapped by init
     * are seen by threads that are logging.
     */
    private static volatile LogInitParams params = new LogInitParams.Builder().build();

    public static void init(LogInitParams initParams) {
        // A null argument keeps the current settings.
        if (initParams != null) {
            params = initParams;
        }
    }

    public static boolean isDebug() {
        return params.debug;
    }

    private static String tag(String tag) {
        // With base tag "sdk", tag "Net" becomes "sdk.Net"; with a null or empty base tag, "Net"
        // stays "Net".
        return params.baseTag == null || params.baseTag.isEmpty() ? tag : params.baseTag + "." + tag;
    }

    private static void write(int priority, String tag, String msg, Throwable t) {
        // Read into a local once, so one call uses one consistent set of settings even if init
        // runs at the same time.
        LogInitParams p = params;
        if (!p.debug) {
            return;
        }
        String fullTag = tag(tag);
        String text = msg == null ? "" : msg;
        if (t != null) {
            // android.util.Log gets the stack trace folded into the text, while the ILog below
            // gets the raw message, which may be null, and the throwable separately.
            text = text + '\n' + Log.getStackTraceString(t);
        }
        Log.println(priority, fullTag, text);
        ILog iLog = p.iLog;
        if (iLog == null) {
            return;
        }
        switch (priority) {
            case Log.ERROR:
                iLog.e(fullTag, msg, t);
                break;
            case Log.WARN:
                iLog.w(fullTag, msg, t);
                break;
            case Log.INFO:
                iLog.i(fullTag, msg);
                break;
            // VERBOSE and DEBUG both land on the ILog's d method.
            default:
                iLog.d(fullTag, msg, t);
        }
    }

    public static void verbose(String tag, String msg) {
        write(Log.VERBOSE, tag, msg, null);
    }

    public static void verbose(String tag, String msg, Throwable t) {
        write(Log.VERBOSE, tag, msg, t);
    }

    public static void debug(String tag, String msg) {
        write(Log.DEBUG, tag, msg, null);
    }

    public static void debug(String tag, String msg, Throwable t) {
        write(Log.DEBUG, tag, msg, t);
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void d(String tag, String msg, Throwable t) {
        debug(tag, msg, t);
    }

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void log(String tag, String msg, Throwable t) {
        debug(tag, msg, t);
    }

    public static void print(String tag, String msg) {
        debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        write(Log.INFO, tag, msg, null);
    }

    public static void warn(String tag, String msg) {
        write(Log.WARN, tag, msg, null);
    }

    public static void warn(String tag, String msg, Throwable t) {
        write(Log.WARN, tag, msg, t);
    }

    public static void w(String tag, String msg, Throwable t) {
        warn(tag, msg, t);
    }

    public static void error(String tag, String msg) {
        write(Log.ERROR, tag, msg, null);
    }

    public static void error(String tag, String msg, Throwable t) {
        write(Log.ERROR, tag, msg, t);
    }

    public static void logException(String tag, String msg, Throwable t) {
        error(tag, msg, t);
    }
}
