package com.oppo.ads.launch;

import android.content.Context;

import java.util.Map;

/** One way of jumping into a target app with a jump's parameter map; true when an intent was started. */
public interface LaunchStrategy {
    boolean launch(Context context, Map<String, Object> params);
}
