package com.oppo.mobad.utils;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.an.threadpool.NamedThreadFactory;
import com.oppo.exoplayer.core.util.p;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class MobAdUtils {
    private static TelephonyManager telephonyManager;
    private static ActivityManager activityManager;
    private static PackageManager packageManager;

    public static String getExternalStoragePath() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log2.d(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(path).toString());
        return path;
    }

    public static long getAvailableStorageSize() {
        long size;

        try {
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            size = (long)statFs.getBlockSize() * statFs.getAvailableBlocks();
        } catch (Exception e) {
            Log2.d(StringDecoder.decode("", ""), "", e);
            size = 0L;
        }

        Log2.d(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(size).toString());
        return size;
    }

    public static String getAppLabel(Context context, String packageName) {
        String name = "";

        if (context != null) {
            try {
                if (!isBlank(packageName)) {
                    PackageManager pm = getPackageManager2(context);
                    if (pm != null) {
                        try {
                            ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 128);
                            if (appInfo != null) {
                                name = appInfo.loadLabel(pm).toString();
                            }
                        } catch (Exception e) {
                            Log2.d(StringDecoder.decode("", ""), "", e);
                        }
                    }
                }
            } catch (Exception e) {
                Log2.d(StringDecoder.decode("", ""), "", e);
            }
        }

        Log2.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + (packageName == null ? StringDecoder.decode("", "") : packageName) + StringDecoder.decode("", "") + name);
        return name;
    }

    public static boolean isRomKindOne(String styleKind) {
        return StringDecoder.decode("", "").equals(getMimeType(styleKind));
    }

    public static boolean isRomKindTwo(String styleKind) {
        return StringDecoder.decode("", "").equals(getMimeType(styleKind));
    }

    public static boolean isRomKindThree(String styleKind) {
        return StringDecoder.decode("", "").equals(getMimeType(styleKind));
    }

    public static boolean hasTargetFeature(Context context) {
        boolean hasFeature = false;

        if (context != null) {
            try {
                hasFeature = getPackageManager2(context).hasSystemFeature(StringDecoder.decode("", ""));
            } catch (Exception e) {
                Log2.d(StringDecoder.decode("", ""), "", e);
            }
        }

        Log2.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + hasFeature);
        return hasFeature;
    }

    public static List<String> getInstalledPackageNames(Context context) {
        List<String> names = null;

        try {
            final PackageManager pm = getPackageManager2(context);
            if (pm != null) {
                final List<ApplicationInfo> list = pm.getInstalledApplications(8192);
                if (list != null && list.size() > 0) {
                    names = new ArrayList<String>();
                    for (final ApplicationInfo item : list) {
                        if (item != null) {
                            names.add(item.packageName);
                        }
                    }
                }
            }
        } catch (final Exception e) {
            Log2.d(StringDecoder.decode("", ""), "", e);
        }
        Log2.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + (names != null ? (Object) names : (Object) StringDecoder.decode("", "")));
        return names;
    }

    private static boolean isAppOnTop(Context context, String packageName) {
        boolean top = false;
        try {
            ActivityManager activityManager = getActivityManager(context);
            if (activityManager != null && !isBlank(packageName)) {
                List<RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
                if (!runningTasks.isEmpty()) {
                    ComponentName cn = runningTasks.get(0).topActivity;
                    if (cn != null) {
                        top = cn.getPackageName().equals(packageName);
                    }
                }
            }
        } catch (Exception e) {
            Log2.d(StringDecoder.decode("", ""), "", e);
        }

        Log2.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + (packageName == null ? StringDecoder.decode("", "") : packageName) + StringDecoder.decode("", "") + top);
        return top;
    }

    private static boolean isAppInForeground(Context context, String packageName) {
        boolean foreground = false;

        try {
            ActivityManager activityManager = getActivityManager(context);
            if (activityManager != null && !isBlank(packageName)) {
                List<RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
                if (appProcesses != null && appProcesses.size() > 0) {
                    Iterator<RunningAppProcessInfo> iterator = appProcesses.iterator();

                    while (iterator.hasNext()) {
                        RunningAppProcessInfo appProcess = iterator.next();
                        Log2.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + appProcess.processName + StringDecoder.decode("", "") + appProcess.importance);
                        if (appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
                            foreground = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log2.d(StringDecoder.decode("", ""), "", e);
        }

        Log2.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + (packageName == null ? StringDecoder.decode("", "") : packageName) + StringDecoder.decode("", "") + foreground);
        return foreground;
    }

    private static long calculateDirSize(File directory) {
        long size = 0L;
        if (directory != null) {
            try {
                boolean isDirectory = directory != null && directory.exists() && directory.isDirectory();
                Log2.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + (directory != null ? directory.getAbsolutePath() : StringDecoder.decode("", "")) + StringDecoder.decode("", "") + isDirectory);

                if (isDirectory) {
                    File[] files = directory.listFiles();
                    // Sum sizes recursively: subdirectories are walked, plain files add their own length
                    for (int i = 0; i < files.length; ++i) {
                        size += files[i].isDirectory() ? calculateDirSize(files[i]) : getFileLength(files[i]);
                    }
                }
            } catch (Exception e) {
                Log2.d(StringDecoder.decode("", ""), "", e);
            }
        }

        Log2.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + (directory != null ? directory.getAbsolutePath() : StringDecoder.decode("", "")) + StringDecoder.decode("", "") + size);
        return size;
    }

    public static String getCarrierType(Context context) {
        String carrier = StringDecoder.decode("", "");

        try {
            if (context != null && hasPermission(context, StringDecoder.decode("", ""))) {
                TelephonyManager tm = getTelephonyManager(context);
                if (tm != null) {
                    // The carrier is picked from the prefix of the subscriber id
                    String imsi = tm.getSubscriberId();
                    if (imsi != null) {
                        if (!imsi.startsWith(StringDecoder.decode("", "")) && !imsi.startsWith(StringDecoder.decode("", ""))) {
                            if (imsi.startsWith(StringDecoder.decode("", ""))) {
                                carrier = StringDecoder.decode("", "");
                            } else if (imsi.startsWith(StringDecoder.decode("", ""))) {
                                carrier = StringDecoder.decode("", "");
                            }
                        } else {
                            carrier = StringDecoder.decode("", "");
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log2.d(StringDecoder.decode("", ""), "", e);
        }

        Log2.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + carrier);
        return carrier;
    }

    public static ExecutorService newDownloadExecutor() {
        return new ThreadPoolExecutor(3, 5, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(15), new NamedThreadFactory(StringDecoder.decode("", "")), new ThreadPoolExecutor.DiscardPolicy());
    }

    public static ExecutorService newTaskExecutor() {
        return new ThreadPoolExecutor(3, 5, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(20), new NamedThreadFactory(StringDecoder.decode("", "")), new ThreadPoolExecutor.DiscardPolicy());
    }

    public static Drawable getAppIcon(Context context, String packageName) {
        Drawable icon = null;

        try {
            PackageManager pm = getPackageManager2(context);
            if (pm != null && !isBlank(packageName)) {
                try {
                    icon = pm.getApplicationIcon(packageName);
                } catch (PackageManager.NameNotFoundException e) {
                    Log2.w(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
                    icon = null;
                }
            }
        } catch (Exception e) {
            Log2.d(StringDecoder.decode("", ""), "", e);
            icon = null;
        }

        Log2.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + (packageName == null ? StringDecoder.decode("", "") : packageName) + StringDecoder.decode("", "") + (icon != null ? (Object) icon : (Object) StringDecoder.decode("", "")));
        return icon;
    }

    public static String getSimOperatorName(Context context) {
        String name = StringDecoder.decode("", "");

        try {
            if (context != null) {
                TelephonyManager tm = getTelephonyManager(context);
                if (tm != null) {
                    name = tm.getSimOperatorName();
                }
            }
        } catch (Exception e) {
            Log2.d(StringDecoder.decode("", ""), "", e);
        }

        Log2.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + name);
        return name;
    }

    public static int getCodeForType(String type) {
        int code = 0;
        if (type.equals(StringDecoder.decode("", ""))) {
            code = 5;
        } else if (type.equals(StringDecoder.decode("", ""))) {
            code = 6;
        } else if (type.equals(StringDecoder.decode("", ""))) {
            code = 6;
        } else if (type.equals(StringDecoder.decode("", ""))) {
            code = 7;
        } else if (type.equals(StringDecoder.decode("", ""))) {
            code = 8;
        } else if (type.equals(StringDecoder.decode("", ""))) {
            code = 14;
        }
        return code;
    }

    public static String parseVersionName(String versionName) {
        if (versionName == null) {
            return null;
        } else {
            versionName = versionName.trim();
            String result = null;
            if (!versionName.startsWith(StringDecoder.decode("", "")) && !versionName.startsWith(StringDecoder.decode("", ""))) {
                if (!versionName.startsWith(StringDecoder.decode("", "")) && !versionName.startsWith(StringDecoder.decode("", ""))) {
                    if (!versionName.startsWith(StringDecoder.decode("", "")) && !versionName.startsWith(StringDecoder.decode("", ""))) {
                        if (!versionName.startsWith(StringDecoder.decode("", "")) && !versionName.startsWith(StringDecoder.decode("", ""))) {
                            if (versionName.startsWith(StringDecoder.decode("", ""))) {
                                if (versionName.startsWith(StringDecoder.decode("", ""))) {
                                    // The two characters after the 5-character prefix are read as a hex code
                                    String temp = versionName.substring(5);
                                    if (temp.length() >= 2) {
                                        try {
                                            String errorHex = p.e(temp.substring(0, 2));
                                            int errorCode = Integer.parseInt(errorHex, 16);
                                            result = getErrorMessage(errorCode);
                                        } catch (NumberFormatException e) {
                                        }
                                    }
                                }

                                if (result == null) {
                                    return StringDecoder.decode("", "");
                                } else {
                                    return result;
                                }
                            } else if (!versionName.startsWith(StringDecoder.decode("", "")) && !versionName.startsWith(StringDecoder.decode("", ""))) {
                                if (!versionName.startsWith(StringDecoder.decode("", "")) && !versionName.startsWith(StringDecoder.decode("", ""))) {
                                    if (versionName.startsWith(StringDecoder.decode("", ""))) {
                                        return StringDecoder.decode("", "");
                                    } else if (!versionName.startsWith(StringDecoder.decode("", "")) && !versionName.startsWith(StringDecoder.decode("", ""))) {
                                        if (!versionName.startsWith(StringDecoder.decode("", "")) && !versionName.startsWith(StringDecoder.decode("", ""))) {
                                            return versionName.startsWith(StringDecoder.decode("", "")) ? StringDecoder.decode("", "") : (versionName.startsWith(StringDecoder.decode("", "")) ? StringDecoder.decode("", "") : null);
                                        } else {
                                            return StringDecoder.decode("", "");
                                        }
                                    } else {
                                        return StringDecoder.decode("", "");
                                    }
                                } else {
                                    return StringDecoder.decode("", "");
                                }
                            } else {
                                return StringDecoder.decode("", "");
                            }
                        } else {
                            return StringDecoder.decode("", "");
                        }
                    } else {
                        return StringDecoder.decode("", "");
                    }
                } else {
                    return StringDecoder.decode("", "");
                }
            } else {
                return StringDecoder.decode("", "");
            }
        }
    }

}
