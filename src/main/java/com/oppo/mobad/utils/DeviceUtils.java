package com.oppo.mobad.utils;

import android.os.Build;

/** The device blocks of every report: the device's model, and its API level as the extra block. */
final class DeviceUtils {
    static String getDeviceParam() {
        return MobAdUtils.getDeviceModel();
    }

    static String getExtraParam() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }
}
