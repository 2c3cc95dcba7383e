/*
 * Reports the device environment as two "1"/"0" strings: index 0 for an emulator, index 1 for
 * root. Both probes run again on every call; nothing is cached.
 */
package com.oppo.mobad.device.probe;

import android.content.Context;
import android.os.Build;

import java.io.File;

/** Probes the environment an ad is shown in: [0] "1" on an emulator, [1] "1" on a rooted device ("0" otherwise). */
public final class EnvironmentDetector {
    /**
     * The device counts as rooted if any one of these paths exists. The paths are checked in order
     * and the first hit returns.
     */
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su", "/vendor/bin/su"};

    public static String[] detect(Context context) {
        return new String[]{isEmulator() ? "1" : "0", isRooted() ? "1" : "0"};
    }

    private static boolean isEmulator() {
        // Null build fields become "", so the string tests cannot throw and simply fail to match.
        String fingerprint = Build.FINGERPRINT != null ? Build.FINGERPRINT : "";
        String hardware = Build.HARDWARE != null ? Build.HARDWARE : "";
        String product = Build.PRODUCT != null ? Build.PRODUCT : "";
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || "goldfish".equals(hardware) || "ranchu".equals(hardware)
                || product.startsWith("sdk") || product.contains("emulator");
    }

    private static boolean isRooted() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
