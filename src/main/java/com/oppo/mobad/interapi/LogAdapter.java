package com.oppo.mobad.interapi;

import com.oppo.cmn.an.log.ILog;

// The app's logger as the SDK's log sees it.
class LogAdapter implements ILog {
    final MobAdManagerImpl this$0;
    final com.oppo.mobad.api.params.ILog val$logger;

    LogAdapter(MobAdManagerImpl outer, com.oppo.mobad.api.params.ILog logger) {
        this$0 = outer;
        val$logger = logger;
    }

    @Override
    public void d(String tag, String message) {
        val$logger.d(tag, message);
    }

    @Override
    public void d(String tag, String message, Throwable cause) {
        val$logger.d(tag, message, cause);
    }

    @Override
    public void e(String tag, String message) {
        val$logger.e(tag, message);
    }

    @Override
    public void e(String tag, String message, Throwable cause) {
        val$logger.e(tag, message, cause);
    }

    @Override
    public void i(String tag, String message) {
        val$logger.i(tag, message);
    }

    @Override
    public void w(String tag, String message) {
        val$logger.w(tag, message);
    }

    @Override
    public void w(String tag, String message, Throwable cause) {
        val$logger.w(tag, message, cause);
    }
}
