package com.oppo.cmn.an.log;

/** A logger the app can hand in at init; {@link Log2} writes to it besides android.util.Log. */
public interface ILog {
    void d(String tag, String message);

    void d(String tag, String message, Throwable cause);

    void e(String tag, String message);

    void e(String tag, String message, Throwable cause);

    void i(String tag, String message);

    void w(String tag, String message);

    void w(String tag, String message, Throwable cause);
}
