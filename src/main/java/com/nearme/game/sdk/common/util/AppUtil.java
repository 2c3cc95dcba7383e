/*
 * Finds this process's name and ends the game-center plugin's process, both by scanning the
 * running app processes, which the private helper fetches from the ActivityManager, turning a null
 * list into an empty one.
 */
package com.nearme.game.sdk.common.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Process;

import com.nearme.game.sdk.component.proxy.ProxyApiService;

import java.util.Collections;
import java.util.List;

/** Process helpers of the game-center SDK. */
public final class AppUtil {

    /**
     * Matches each running process against this process's pid; gives null when none matches, as
     * with an empty list.
     */
    public static String getCurrentProcessName(Context context) {
        for (ActivityManager.RunningAppProcessInfo info : runningProcesses(context)) {
            if (info.pid == Process.myPid()) {
                return info.processName;
            }
        }
        return null;
    }

    /** Ends the process the game-center plugin runs in (the service's process), unless it is this one. */
    public static void exitSdkPluginProcess(Context context) {
        // Any failure, such as the proxy service missing from the manifest, is printed and
        // swallowed, so this never throws.
        try {
            String pluginProcess = context.getPackageManager()
                    .getServiceInfo(new ComponentName(context, ProxyApiService.class), 0).processName;
            for (ActivityManager.RunningAppProcessInfo info : runningProcesses(context)) {
                // Skipping this pid keeps the caller alive even when the service shares its
                // process.
                if (info.pid != Process.myPid() && info.processName.equals(pluginProcess)) {
                    Process.killProcess(info.pid);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static List<ActivityManager.RunningAppProcessInfo> runningProcesses(Context context) {
        List<ActivityManager.RunningAppProcessInfo> processes =
                ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        return processes != null ? processes : Collections.<ActivityManager.RunningAppProcessInfo>emptyList();
    }
}
