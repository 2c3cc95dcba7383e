package com.oppo.cmn.an.sys;

import android.os.Build;

/** The device's brand, as SDK init records it (Build.BRAND until then). */
public final class SystemInfo {
    private static volatile String brand;

    public static void setBrand(String value) {
        brand = value;
    }

    public static String getBrand() {
        String value = brand;
        if (value == null) {
            value = Build.BRAND != null ? Build.BRAND : "";
        }
        return value;
    }
}
