package com.oppo.mobad.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.SystemProperties;
import android.telephony.TelephonyManager;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 工具类 ；该类提供各种功能的工具方法
 */
public final class MobAdUtils {
    /**
     * 网络管理变量
     */
    private static ConnectivityManager connectivityManager;

    /**
     * 包管理器变量
     */
    private static PackageManager packageManager;

    /**
     * 活动管理变量(运行中的任务管理)
     */
    private static ActivityManager activityManager;

    /**
     * wifi管理对象
     */
    private static WifiManager wifiManager;

    /**
     * 电话管理对象
     */
    private static TelephonyManager telephonyManager;

    private static String cachedDeviceId;

    private static String cachedAppKey;

    /**
     * 函数说明： 判断该路径的文件是否存在；
     *
     * @param path 文件路径
     */
    public static boolean existsPath(String path) {
        boolean tempResult = false;
        if (!isBlank(path)) {
            File newFile = new File(path);
            tempResult = newFile.exists();
        }
        Log2.debug(StringDecoder.decode("", ""),
                new StringBuilder(StringDecoder.decode("", "")).append(
                        path == null ? StringDecoder.decode("", "") : path).append(
                        StringDecoder.decode("", "")).append(tempResult).toString());
        return tempResult;
    }

    /**
     * 函数说明：获取应用的VersionCode
     *
     * @param context 上下文语境
     * @param apkPath 应用包名
     */
    public static int getVersionCode(Context context, String apkPath) {
        int varVersionCode = -1;
        try {
            PackageManager pm = getPackageManager2(context);
            if (pm != null && !isBlank(apkPath)) {
                try {
                    PackageInfo packageInfo = pm.getPackageInfo(apkPath, 0);
                    varVersionCode = packageInfo.versionCode;
                } catch (NameNotFoundException exception) {
                    Log2.warn(StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""), exception);
                }
            }

        } catch (Exception exp) {
            Log2.debug(StringDecoder.decode("", ""), "", exp);
        }
        Log2.debug(StringDecoder.decode("", ""),
                new StringBuilder(StringDecoder.decode("", "")).append(
                        apkPath == null ? StringDecoder.decode("", "") : apkPath).append(
                        StringDecoder.decode("", "")).append(varVersionCode).toString());
        return varVersionCode;
    }

    /**
     * 函数说明：获取厂商信息
     *
     * @return 厂商名
     */
    public static String getManufacturer() {
        String manufacturer = "";
        if (android.os.Build.MANUFACTURER != null) {
            manufacturer = android.os.Build.MANUFACTURER;
        }
        return manufacturer;
    }

    /**
     * 函数说明：获取网络是否已经连接
     */
    public static boolean isNetworkConnected(Context pContext) {
        boolean isNetworkConnected = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getConnectivityManager(pContext);
            if (null != connectivityManager) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && NetworkInfo.State.CONNECTED == networkInfo.getState()) {
                    isNetworkConnected = true;
                }
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        Log2.debug(StringDecoder.decode("", ""),
                new StringBuilder(StringDecoder.decode("", "")).append(isNetworkConnected).toString());
        return isNetworkConnected;
    }

    /**
     * 函数说明：删除文件；
     *
     * @param delFile 待删除的文件名
     */
    public static boolean deleteFile(File delFile) {
        boolean tempResult = false;
        if (checkFileExists(delFile)) {
            tempResult = delFile.delete();
        }
        Log2.debug(StringDecoder.decode("", ""),
                new StringBuilder(StringDecoder.decode("", "")).append(
                        delFile != null ? delFile.getAbsolutePath() : StringDecoder.decode("", "")).append(
                        StringDecoder.decode("", "")).append(tempResult).toString());
        return tempResult;
    }

    /**
     * 函数说明： 用于判断该路径是否目录
     *
     * @param path 文件路径
     */
    public static boolean isDirectoryPath(String path) {
        boolean tempResult = false;
        if (false == isBlank(path)) {
            File tempFile = new File(path);
            if ((tempFile.exists()) && (tempFile.isDirectory())) {
                tempResult = true;
            }
        }
        Log2.debug(StringDecoder.decode("", ""),
                new StringBuilder(StringDecoder.decode("", "")).append(
                        path == null ? StringDecoder.decode("", "") : path).append(
                        StringDecoder.decode("", "")).append(tempResult).toString());
        return tempResult;
    }

    /**
     * 函数说明：读取系统属性并缓存
     */
    public static String getCachedPropertyA() {
        if (cachedDeviceId == null) {
            try {
                cachedDeviceId = SystemProperties.get(StringDecoder.decode("", ""));
            } catch (Exception e) {
                Log2.debug(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""), e);
            }
        }
        return null != cachedDeviceId ? cachedDeviceId : "";
    }

    /**
     * 函数说明：获取应用的VersionName
     *
     * @param context 上下文语境
     * @param pPKGName pPKGName 应用包名，获取该应用的versionName
     */
    public static String getVersionName(Context context, String pPKGName) {
        String varVersionCode = "";
        try {
            PackageManager pm = getPackageManager2(context);
            if (pm != null && !isBlank(pPKGName)) {
                try {
                    PackageInfo packageInfo = pm.getPackageInfo(pPKGName, 0);
                    varVersionCode = packageInfo.versionName;
                } catch (NameNotFoundException exception) {
                    Log2.warn(StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""), exception);
                }
            }
        } catch (Exception exp) {
            Log2.debug(StringDecoder.decode("", ""), "", exp);
        }
        Log2.debug(StringDecoder.decode("", ""),
                new StringBuilder(StringDecoder.decode("", "")).append(
                        pPKGName == null ? StringDecoder.decode("", "") : pPKGName).append(
                        StringDecoder.decode("", "")).append(varVersionCode != null ? varVersionCode : "").toString());
        return null != varVersionCode ? varVersionCode : "";
    }

    /**
     * 函数说明：判断wifi是否连接
     */
    public static boolean isWifiConnected(Context pContext) {
        boolean isWifiConnected = false;
        if (null != pContext) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) getConnectivityManager(pContext);
                if (null != connectivityManager) {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        isWifiConnected = true;
                    }
                }
            } catch (Exception e) {
                Log2.debug(StringDecoder.decode("", ""), "", e);
            }
        }
        Log2.debug(StringDecoder.decode("", ""),
                new StringBuilder(StringDecoder.decode("", "")).append(isWifiConnected).toString());
        return isWifiConnected;
    }

    /**
     * 函数说明： 构建路径对应的文件实例
     */
    public static boolean createFile(File delFile) {
        boolean tempResult = false;
        try {
            if (null != delFile) {
                tempResult = delFile.createNewFile();
            }
        } catch (IOException e) {
            Log2.debug(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), e);
        }
        Log2.debug(StringDecoder.decode("", ""),
                new StringBuilder(StringDecoder.decode("", "")).append(
                        null != delFile ? delFile.getAbsolutePath() : StringDecoder.decode("", "")).append(
                        StringDecoder.decode("", "")).append(tempResult).toString());
        return tempResult;
    }

    /**
     * 函数说明： 用于删除路径对应的文件或者目录
     *
     * @param path 文件路径
     */
    public static boolean deletePath(String path) {
        boolean tempResult = false;
        if (existsPath(path)) {
            File tempFile = new File(path);
            tempResult = tempFile.delete();
        }
        Log2.debug(StringDecoder.decode("", ""),
                new StringBuilder(StringDecoder.decode("", "")).append(
                        path == null ? StringDecoder.decode("", "") : path).append(StringDecoder.decode("", "")).append(tempResult).toString());
        return tempResult;
    }

    /**
     * 函数说明：获取文件大小，目录的大小由 calculateDirSize 计算
     */
    public static long getFileSize(File pFile) {
        long tempResult = 0;
        try {
            // 当前判断是否是文件夹
            if (pFile.isDirectory()) {
                tempResult = calculateDirSize(pFile);
            } else {
                tempResult = getFileLength(pFile);
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        Log2.debug(
                StringDecoder.decode("", ""),
                new StringBuilder(
                        StringDecoder.decode("",
                                "")).append(pFile != null ? pFile.getAbsolutePath()
                        : StringDecoder.decode("", "")).append(
                        StringDecoder.decode("", "")).append(tempResult).toString());
        return tempResult;
    }

    /**
     * 函数说明：读取另一个系统属性并缓存
     */
    public static String getCachedPropertyB() {
        if (cachedAppKey == null) {
            try {
                cachedAppKey = SystemProperties.get(StringDecoder.decode("", ""));
            } catch (Exception e) {
                Log2.debug(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""), e);
            }
        }
        return null != cachedAppKey ? cachedAppKey : "";
    }

    /**
     * 函数说明： 根据 getNetworkType 的返回值得到对应的类型字符串
     */
    public static String getDeviceType(Context context) {
        String tempResult = StringDecoder.decode("", "");
        if (context != null) {
            try {
                int netType = getNetworkType(context);
                switch (netType) {
                    case -1:
                        tempResult = StringDecoder.decode("", "");
                        break;
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                        tempResult = StringDecoder.decode("", "");
                        break;
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                        tempResult = StringDecoder.decode("", "");
                        break;
                    case 13:
                        tempResult = StringDecoder.decode("", "");
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                Log2.debug(StringDecoder.decode("", ""), "", e);
            }
        }
        Log2.debug(StringDecoder.decode("", ""),
                new StringBuilder(StringDecoder.decode("", "")).append(tempResult).toString());
        return tempResult;
    }

    /**
     * 函数说明： 判断某个包名是否安装
     */
    public static boolean isAppInstalled(Context context, String pkgName) {
        boolean tempResult = false;
        try {
            if (context != null && !isBlank(pkgName)) {
                PackageManager pm = getPackageManager2(context);
                if (pm != null) {
                    try {
                        ApplicationInfo varApplicationInfo = pm.getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
                        if (null != varApplicationInfo) {
                            tempResult = true;
                        }
                    } catch (Exception exp) {
                    }
                }
            }
        } catch (Exception exp) {
            Log2.debug(StringDecoder.decode("", ""), "", exp);
        }
        Log2.debug(StringDecoder.decode("", ""),
                new StringBuilder(StringDecoder.decode("", "")).append(
                        pkgName == null ? StringDecoder.decode("", "") : pkgName).append(
                        StringDecoder.decode("", "")).append(tempResult).toString());
        return tempResult;
    }

    private static long getFileLength(File file) {
        long length = 0l;
        FileInputStream fis = null;
        if (file != null) {
            try {
                if (checkFileExists(file)) {
                    // 获取文件大小
                    fis = new FileInputStream(file);
                    length += fis.available();
                }
            } catch (Exception e) {
                Log2.debug(StringDecoder.decode("", ""), "", e);
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (Exception e) {
                        Log2.debug(StringDecoder.decode("", ""), "", e);
                    }
                }
            }

        }
        Log2.debug(
                StringDecoder.decode("", ""),
                new StringBuilder(
                        StringDecoder.decode("", "")).append(file != null ? file.getAbsolutePath()
                        : StringDecoder.decode("", "")).append(StringDecoder.decode("", "")).append(
                        length).toString());
        return length;
    }

    /**
     * 函数说明：获取wifi的MAC地址
     */
    public static String getMacAddress(Context pContext) {
        String macAddress = "";
        try {
            WifiManager wifiManager = getWifiManager(pContext);
            if (null != wifiManager) {
                try {
                    WifiInfo varWifiInfo = wifiManager.getConnectionInfo();
                    if (null != varWifiInfo) {
                        macAddress = varWifiInfo.getMacAddress();
                    }
                } catch (Exception exp) {
                    Log2.debug(StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""), exp);
                }
            }
        } catch (Exception exp) {
            Log2.debug(StringDecoder.decode("", ""), "", exp);
        }
        Log2.debug(StringDecoder.decode("", ""),
                new StringBuilder(StringDecoder.decode("", "")).append(
                        null != macAddress ? macAddress : "").toString());
        return null != macAddress ? macAddress : "";
    }

    /**
     * 函数说明： 比较外部存储的当前状态
     */
    public static boolean isExternalStorageMounted() {
        boolean tempResult = android.os.Environment.getExternalStorageState().equals(
                StringDecoder.decode("", ""));
        Log2.debug(StringDecoder.decode("", ""),
                new StringBuilder(StringDecoder.decode("", "")).append(tempResult).toString());
        return tempResult;
    }

    /**
     * 函数说明：通过包名跳转程序
     */
    public static boolean launchApp(Context context, String packageName) {
        boolean tempResult = false;
        if (context != null) {
            try {
                if (!isBlank(packageName)) {
                    PackageManager pm = getPackageManager2(context);
                    if (pm != null) {
                        try {
                            Intent intent = pm.getLaunchIntentForPackage(packageName);
                            if (null != intent) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                                tempResult = true;
                            }
                        } catch (Exception e) {
                            Log2.debug(StringDecoder.decode("", ""), "", e);
                        }
                    }
                }
            } catch (Exception e) {
                Log2.debug(StringDecoder.decode("", ""), "", e);
            }
        }
        Log2.debug(StringDecoder.decode("", ""),
                new StringBuilder(StringDecoder.decode("", "")).append(
                        packageName == null ? StringDecoder.decode("", "") : packageName).append(StringDecoder.decode("", "")).append(tempResult).toString());
        return tempResult;
    }

    /**
     * 函数说明：获取wifi连接速度
     */
    public static int getLinkSpeed(Context pContext) {
        int linkSpeed = 0;
        try {
            WifiManager wifiManager = getWifiManager(pContext);
            if (null != wifiManager) {
                try {
                    WifiInfo varWifiInfo = wifiManager.getConnectionInfo();
                    if (null != varWifiInfo) {
                        linkSpeed = varWifiInfo.getLinkSpeed();
                    }
                } catch (Exception exp) {
                    Log2.debug(StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""), exp);
                }
            }
        } catch (Exception exp) {
            Log2.debug(StringDecoder.decode("", ""), "", exp);
        }
        Log2.debug(StringDecoder.decode("", ""),
                new StringBuilder(StringDecoder.decode("", "")).append(linkSpeed).toString());
        return linkSpeed;
    }
}
