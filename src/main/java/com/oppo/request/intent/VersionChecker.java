package com.oppo.request.intent;

import com.cm.free.TaoistVsZombies.StringDecoder;

/** The source apps that older versions of the second target app let jump in (version check: AppChecker). */
public final class VersionChecker {
    public static final String[] packages = new String[] {
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", "")
    };

    private VersionChecker() {
    }
}
