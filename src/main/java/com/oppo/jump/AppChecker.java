package com.oppo.jump;

import android.content.Context;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.app.util.AppUtils;

/** Whether a target app is installed at a given version, and the source apps each of its versions lets jump in. */
public final class AppChecker {
    public static final String[] mainPackages = new String[] {
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", "")
    };

    public static final String[] altPackages = new String[] {
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", "")
    };

    public static final String[] extraPackages = new String[] {
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", "")
    };

    private AppChecker() {
    }

    /** True when the package is installed with a version code of at least minVersionCode. */
    public static boolean isInstalledAtLeast(Context context, String pkg, int minVersionCode) {
        return AppUtils.getVersionCode(context, pkg) >= minVersionCode;
    }
}
