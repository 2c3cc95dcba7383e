/*
 * Opens an in-app page by starting an explicit activity with a parsed URI. The target package
 * depends on whether one specific package is installed.
 */
package com.oppo.cmn.third.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.cm.free.TaoistVsZombies.StringDecoder;

public class AppLauncher {

    private static final String EMPTY = "";

	/**
	 * 根据uri打开应用内页面
	 *
     * @param ctx
     * @param packageParams 打开应用数据
     * @return true, 表示打开成功. false, 表示打开失败.
     */
    public static final boolean openUri(Context ctx, String packageParams) {

        try {
            Intent intent = new Intent();
            intent.setAction(StringDecoder.decode(EMPTY, EMPTY));
            intent.setData(Uri.parse(packageParams));

            // The first package name is used when that package is installed; otherwise the
            // alternative name is used.
            final String pkgName = isPackageInstalled(ctx, StringDecoder.decode(EMPTY, EMPTY))
                    ? StringDecoder.decode(EMPTY, EMPTY)
                    : StringDecoder.decode(EMPTY, EMPTY);
            intent.setClassName(pkgName,
                    StringDecoder.decode(EMPTY, EMPTY));
            // NEW_TASK is needed because ctx may be a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            ctx.startActivity(intent);

        } catch (Exception e) {
            // Any failure, such as a null URI string or an activity that cannot be resolved, is
            // reported as false.
            return false;
        }

        return true;
    }

    /**
     * False for an empty name or a null context. getApplicationInfo throws for an unknown package,
     * and that is caught here.
     */
    private static final boolean isPackageInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName) || context == null) {
            return false;
        }
        boolean isInstalled = false;
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            if (info != null) {
                isInstalled = true;
            }
        } catch (Exception e) {
            isInstalled = false;
        }
        return isInstalled;
    }
}
