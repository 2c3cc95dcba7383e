package com.oppo.cmn.an.device;

import android.os.SystemProperties;

/** The SIM's operator name, as the telephony layer publishes it in the system properties ("" when there is none). */
public final class DeviceInfo {
    public static String getOperator() {
        String operator = SystemProperties.get("gsm.sim.operator.alpha", "");
        int comma = operator.indexOf(',');
        return comma == -1 ? operator : operator.substring(0, comma);
    }
}
