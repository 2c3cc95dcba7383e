/*
 * Picks how an ad target is opened and whether a source package may target it. dispatchLaunch
 * first sets the target in the params to its resolved package, then chooses a LaunchStrategy by
 * the source value and returns that strategy's result. isSupportedTarget applies version tiers of
 * the installed target app to decide which source packages are allowed, deferring to
 * ActionDispatcher for one target. resolvePackage is shared by both paths.
 */
package com.oppo.ads.launch;

import android.content.Context;
import android.text.TextUtils;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.request.ParamsBuilder;
import com.oppo.ads.jump.action.ActionDispatcher;
import com.oppo.app.util.AppUtils;
import com.oppo.request.intent.VersionChecker;
import com.oppo.jump.AppChecker;
import com.oppo.settings.SettingsReader;

import java.util.Map;

public final class LaunchDispatcher {

    /**
     * True for null, empty and whitespace-only strings, since the value is trimmed before
     * comparing.
     */
    public static boolean isBlank(final String value) {
        return value == null || "".equals(value.trim());
    }

    /**
     * Maps either of two alias names to a concrete package: the first of two candidates that is
     * installed, or a default when neither is; any other value, including null or empty, is
     * returned unchanged.
     */
    private static String resolvePackage(final Context context, final String pkg) {
        if (!TextUtils.isEmpty(pkg)
                && (StringDecoder.decode("", "").equals(pkg) || StringDecoder
                        .decode("", "").equals(pkg))) {
            String resolved = StringDecoder.decode("", "");
            if (AppUtils.isPackageInstalled(context,
                    StringDecoder.decode("", ""))) {
                resolved = StringDecoder.decode("", "");
            } else if (AppUtils.isPackageInstalled(context,
                    StringDecoder.decode("", ""))) {
                resolved = StringDecoder.decode("", "");
            }
            return resolved;
        }

        return pkg;
    }

    /**
     * Tiers are checked from the highest version down and are exclusive, so a source missing from
     * the list of the first tier the app meets is refused without trying lower tiers. Example:
     * version 4580 fails 5100 and 4600, passes 4550, and only the first six altPackages entries
     * are compared. The loops read fixed counts, so each array must hold at least that many
     * entries. Unknown targets return false.
     */
    public static boolean isSupportedTarget(final Context context, final String pkg,
            final String srcPkg) {
        if (StringDecoder.decode("", "").equals(pkg)) {
            return ActionDispatcher.isPackageSupported(context, srcPkg);
        }
        final String realPkg = resolvePackage(context, pkg);
        if (StringDecoder.decode("", "").equals(realPkg)) {
            if (AppChecker.isInstalledAtLeast(context,
                    StringDecoder.decode("", ""), 5100)) {
                return true;
            } else if (AppChecker.isInstalledAtLeast(context,
                    StringDecoder.decode("", ""), 4600)) {
                final String[] extraPackages = AppChecker.extraPackages;
                for (int i = 0; i < 7; i++) {
                    if (extraPackages[i].equals(srcPkg)) {
                        return true;
                    }
                }
            } else if (AppChecker.isInstalledAtLeast(context,
                    StringDecoder.decode("", ""), 4550)) {
                final String[] altPackages = AppChecker.altPackages;
                for (int i = 0; i < 6; i++) {
                    if (altPackages[i].equals(srcPkg)) {
                        return true;
                    }
                }
            } else if (AppChecker.isInstalledAtLeast(context,
                    StringDecoder.decode("", ""), 390)) {
                final String[] mainPackages = AppChecker.mainPackages;
                for (int i = 0; i < 5; i++) {
                    if (mainPackages[i].equals(srcPkg)) {
                        return true;
                    }
                }
            }
        } else
        if (StringDecoder.decode("", "")
                .equals(realPkg)) {
            if (AppChecker.isInstalledAtLeast(context,
                    StringDecoder.decode("", ""), 2000000)) {
                return true;
            } else if (AppChecker.isInstalledAtLeast(context,
                    StringDecoder.decode("", ""), 1)) {
                final String[] packages = VersionChecker.packages;
                for (int i = 0; i < 5; i++) {
                    if (packages[i].equals(srcPkg)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public static boolean dispatchLaunch(final Context context,
            final Map<String, Object> params) {
        // The resolved target is set back through a reader over params before a strategy is
        // chosen.
        SettingsReader.from(params).setTarget(
                resolvePackage(context, SettingsReader.from(params).getTarget()));

        final LaunchStrategy strategy;

        final String src = ParamsBuilder.create(params).getSource();
        if (StringDecoder.decode("", "").equals(src)) {
            strategy = new ColorOsLauncher();
        } else if (StringDecoder.decode("", "").equals(src)) {
            strategy = new LegacyLauncher();
        } else if (StringDecoder.decode("", "").equals(src)) {
            strategy = new ColorOsBuildLauncher();
        } else {
            strategy = new ActivityLauncher();
        }

        return strategy.launch(context, params);
    }

}
