// Stands in for the game-center plugin framework's installer, which installs the plugin from the app's assets.
package com.nearme.plugin.framework;

import android.content.Context;

/** The game-center plugin is the stand-ins beside this one, part of the app: it is always installed. */
public final class PluginInstaller {
    /** The status of a failed install. */
    public static int resultCode = -1;
    public static final int STATUS_INSTALLED = 1;

    public static int updatePlugin(Context context, String assetName, String pluginName) {
        return STATUS_INSTALLED;
    }
}
