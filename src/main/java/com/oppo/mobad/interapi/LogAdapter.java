/*
 * Forwards each SDK log call to the app's logger with the tag, message and cause unchanged. init
 * installs this adapter only when the app supplies a logger. No level filtering happens here, so
 * every call the SDK's log passes on reaches the app.
 */
package com.oppo.mobad.interapi;

import com.oppo.cmn.an.log.ILog;

// The app's logger as the SDK's log sees it.
class LogAdapter implements ILog {
    final MobAdManagerImpl manager;
    final com.oppo.mobad.api.params.ILog logger;

    LogAdapter(MobAdManagerImpl outer, com.oppo.mobad.api.params.ILog logger) {
        this.manager = outer;
        this.logger = logger;
    }

    @Override
    public void d(String tag, String message) {
        logger.d(tag, message);
    }

    @Override
    public void d(String tag, String message, Throwable cause) {
        logger.d(tag, message, cause);
    }

    @Override
    public void e(String tag, String message) {
        logger.e(tag, message);
    }

    @Override
    public void e(String tag, String message, Throwable cause) {
        logger.e(tag, message, cause);
    }

    @Override
    public void i(String tag, String message) {
        logger.i(tag, message);
    }

    @Override
    public void w(String tag, String message) {
        logger.w(tag, message);
    }

    @Override
    public void w(String tag, String message, Throwable cause) {
        logger.w(tag, message, cause);
    }
}
