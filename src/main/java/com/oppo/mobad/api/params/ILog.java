package com.oppo.mobad.api.params;

/** A logger of the app that the SDK's log writes to. */
public interface ILog {
    void d(String tag, String message);

    void d(String tag, String message, Throwable cause);

    void e(String tag, String message);

    void e(String tag, String message, Throwable cause);

    void i(String tag, String message);

    void w(String tag, String message);

    void w(String tag, String message, Throwable cause);
}
