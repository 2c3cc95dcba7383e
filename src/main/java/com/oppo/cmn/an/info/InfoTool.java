package com.oppo.cmn.an.info;

import android.os.Build;

/** The build the device runs, as shown to its user (Build.DISPLAY): the info block of every report. */
public final class InfoTool {
    public static String getInfo() {
        return Build.DISPLAY != null ? Build.DISPLAY : "";
    }
}
