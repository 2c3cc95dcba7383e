/*
 * Forwards events and setup to an STManager singleton that is fetched lazily. Each call catches
 * its own exceptions and prints the stack trace. The report methods return "" when the input is
 * null or empty, or when the call throws.
 */
package com.oppo.cmn.third.stat;

import android.content.Context;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.acs.st.STManager;
import com.oppo.ads.launch.LaunchDispatcher;

import java.util.Map;

/**
 * 上报统计信息给stat
 */
public final class StatsReporter {
	/**
	 * Zero-length array used only as the monitor for getManager.
	 */
	private static final byte[] lock = new byte[0];
	private static STManager manager = null;

	/**
	 * Skipped for a null context or an empty map; eventId is passed through without checks.
	 */
	public static String reportEvent(Context context, String eventId, Map<String, String> map) {

		String result = "";

		if (context != null && map != null && map.size() > 0) {
			try {
				result = getManager().onEvent(context, eventId, map);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return result;
	}

	public static String reportEventMap(Context context, Map<String, String> eventMap) {
		String result = "";
		if (context != null && eventMap != null && eventMap.size() > 0) {
			try {
				result = getManager().onEvent(context, eventMap);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public static void enableDebugLog() {
		try {
			getManager().enableDebugLog();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void initSdk(Context context, String m) {
		if (context != null) {
			try {
                // m is replaced by the default unless it matches one of three accepted values,
                // ignoring case.
                if(LaunchDispatcher.isBlank(m) || (!StringDecoder.decode("", "").equalsIgnoreCase(m)
                        && !StringDecoder.decode("", "").equalsIgnoreCase(m)
                        && !StringDecoder.decode("", "").equalsIgnoreCase(m))) {

                    m = StringDecoder.decode("", "");
                }
				getManager().init(context, m, StringDecoder.decode("", ""));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

    /**
     * Double-checked lazy fetch, so STManager.getInstance is called under the lock only while
     * manager is unset.
     */
    private static STManager getManager() {
        if (manager == null) {
            synchronized (lock) {
                if (manager == null) {
                    manager = STManager.getInstance();
                }
            }
        }
        return manager;
    }

}
