package com.oppo.mobad.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.app.util.AppUtils;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.an.threadpool.ThreadPoolTool;
import com.oppo.cmn.third.stat.StatsReporter;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.device.probe.EnvironmentDetector;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public final class MobAdUtils {
    private static PackageManager packageManager;
    private static ActivityManager activityManager;
    private static WifiManager wifiManager;

    public static boolean reportEvent(Context context, long id, String extra) {
        String prefixed = new StringBuilder().append(StringDecoder.decode("", "")).append(String.valueOf(id)).toString();
        String encoded = MobAdUtils.encodeWithPrefix(prefixed, extra);
        if (!TextUtils.isEmpty(encoded)) {
            String command = new StringBuilder().append(StringDecoder.decode("", "")).append(encoded).toString();
            return AppUtils.invoke(context, command);
        }
        return false;
    }

    public static boolean canResolveService(Context context, Intent intent) {
        boolean resolved = false;
        if (context != null) {
            try {
                if (MobAdUtils.getPackageManager2(context).resolveService(intent, 65536) != null) {
                    resolved = true;
                }
            }
            catch (Exception exception) {
                Log2.debug(StringDecoder.decode("", ""), "", exception);
            }
        }
        StringBuilder stringBuilder = new StringBuilder().append(StringDecoder.decode("", "")).append(intent.toString()).append(StringDecoder.decode("", "")).append(resolved);
        Log2.debug(StringDecoder.decode("", ""), stringBuilder.toString());
        return resolved;
    }

    public static boolean reportPackageEvent(Context context, String packageName) {
        String encoded = MobAdUtils.encodeParam(packageName);
        if (!TextUtils.isEmpty(encoded)) {
            String command = new StringBuilder().append(StringDecoder.decode("", "")).append(encoded).toString();
            return AppUtils.invoke(context, command);
        }
        return false;
    }

    public static boolean reportTimedEvent(Context context, String name, long id, String extra) {
        String prefixed = new StringBuilder().append(StringDecoder.decode("", "")).append(String.valueOf(id)).append(StringDecoder.decode("", "")).append(name).toString();
        String encoded = MobAdUtils.encodeWithPrefix(prefixed, extra);
        if (!TextUtils.isEmpty(encoded)) {
            String command = new StringBuilder().append(StringDecoder.decode("", "")).append(encoded).toString();
            return AppUtils.invoke(context, command);
        }
        return false;
    }

    public static boolean reportStringEvent(Context context, String name, String extra) {
        String encoded = MobAdUtils.encodeWithPrefix(new StringBuilder().append(StringDecoder.decode("", "")).append(name).toString(), extra);
        if (!TextUtils.isEmpty(encoded)) {
            String command = new StringBuilder().append(StringDecoder.decode("", "")).append(encoded).toString();
            return AppUtils.invoke(context, command);
        }
        return false;
    }

    public static boolean checkFileExists(File file) {
        boolean exists = false;
        if (file != null) {
            exists = file.exists();
        }
        String tag = StringDecoder.decode("", "");
        StringBuilder stringBuilder = new StringBuilder().append(StringDecoder.decode("", "")).append(file != null ? file.getAbsolutePath() : StringDecoder.decode("", "")).append(StringDecoder.decode("", "")).append(exists);
        Log2.debug(tag, stringBuilder.toString());
        return exists;
    }

    private static boolean gunzipStream(InputStream inputStream, OutputStream outputStream) {
        boolean success = false;
        try {
            GZIPInputStream gzipInputStream = new GZIPInputStream(inputStream);
            byte[] buffer = new byte[4096];
            while (true) {
                int read;
                if (-1 == (read = gzipInputStream.read(buffer))) {
                    outputStream.flush();
                    success = true;
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        finally {
            try {
                inputStream.close();
                outputStream.close();
            }
            catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return success;
    }

    public static byte[] gunzip(byte[] data) {
        byte[] result = null;
        if (data != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            if (MobAdUtils.gunzipStream(new ByteArrayInputStream(data), byteArrayOutputStream)) {
                result = byteArrayOutputStream.toByteArray();
            }
        }
        return result;
    }

    public static String getDeviceModel() {
        if (Build.MODEL != null) {
            return Build.MODEL;
        }
        return "";
    }

    private static String digestHex(byte[] data) {
        String result = "";
        if (data != null) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode("", ""));
                byte[] digest = messageDigest.digest(data);
                int length = digest.length;
                int index = 0;
                while (index < length) {
                    String hex = Integer.toHexString(255 & digest[index]);
                    if (hex.length() == 1) {
                        hex = StringDecoder.decode("", "") + hex;
                    }
                    index++;
                    result = result + hex;
                }
            }
            catch (Exception exception) {
                Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""), exception);
            }
        }
        Log2.debug(StringDecoder.decode("", ""), new StringBuilder().append(StringDecoder.decode("", "")).append(data != null ? new String(data) : StringDecoder.decode("", "")).append(StringDecoder.decode("", "")).append(result).toString());
        return result;
    }

    public static void reportAdEvent2(final Context context, final String adPosId, final AdItemData adItemData, final MaterialData materialData, final Map<String, String> extraMap) {
        ThreadPoolTool.executeTask(new Runnable(){

            @Override
            public final void run() {
                try {
                    Map map = MobAdUtils.buildCommonParams(context);
                    map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    map.put(StringDecoder.decode("", ""), adPosId);
                    map.put(StringDecoder.decode("", ""), "" + SdkInfoUtils.getVersionCode());
                    map.put(StringDecoder.decode("", ""), StringDecoder.decode(true ? "" : "", ""));
                    String[] envInfo = EnvironmentDetector.detect(context);
                    map.put(StringDecoder.decode("", ""), envInfo[0]);
                    map.put(StringDecoder.decode("", ""), envInfo[1]);
                    map.put(StringDecoder.decode("", ""), AppUtils.getVersionInfo(context));
                    map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    if (adItemData != null && materialData != null) {
                        map.put(StringDecoder.decode("", ""), adItemData.getRequestId());
                        map.put(StringDecoder.decode("", ""), adItemData.getAdId());
                        map.put(StringDecoder.decode("", ""), adItemData.getPlanId());
                        map.put(StringDecoder.decode("", ""), adItemData.getTraceId());
                        map.put(StringDecoder.decode("", ""), materialData.getMaterialId());
                        map.put(StringDecoder.decode("", ""), materialData.getTemplateId());
                    }
                    if (extraMap != null && extraMap.size() > 0) {
                        map.putAll(extraMap);
                    }
                    StringBuilder stringBuilder = new StringBuilder().append(StringDecoder.decode("", "")).append(map.toString());
                    Log2.debug(StringDecoder.decode("", ""), stringBuilder.toString());
                    StatsReporter.reportEvent(context, materialData != null ? materialData.getReportChannel() : "", map);
                    return;
                }
                catch (Exception exception) {
                    Log2.debug(StringDecoder.decode("", ""), "", exception);
                    return;
                }
            }
        });
    }

    public static void reportAdExposure(final Context context, final String adPosId, final AdItemData adItemData, final MaterialData materialData, final boolean valid, final int[] coordinate, final Map<String, String> extraMap) {
        ThreadPoolTool.executeTask(new Runnable(){

            @Override
            public final void run() {
                try {
                    if (adItemData == null || materialData == null) {
                        return;
                    }
                    Map map = MobAdUtils.buildCommonParams(context);
                    map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    map.put(StringDecoder.decode("", ""), adPosId);
                    map.put(StringDecoder.decode("", ""), adItemData.getRequestId());
                    map.put(StringDecoder.decode("", ""), adItemData.getAdId());
                    map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    map.put(StringDecoder.decode("", ""), adItemData.getPlanId());
                    map.put(StringDecoder.decode("", ""), "" + SdkInfoUtils.getVersionCode());
                    map.put(StringDecoder.decode("", ""), materialData.getMaterialId());
                    map.put(StringDecoder.decode("", ""), materialData.getTemplateId());
                    map.put(StringDecoder.decode("", ""), adItemData.getTraceId());
                    map.put(StringDecoder.decode("", ""), StringDecoder.decode(valid ? "" : "", ""));
                    if (coordinate != null && coordinate.length == 4) {
                        map.put(StringDecoder.decode("", ""), "" + coordinate[0]);
                        map.put(StringDecoder.decode("", ""), "" + coordinate[1]);
                        map.put(StringDecoder.decode("", ""), "" + coordinate[2]);
                        map.put(StringDecoder.decode("", ""), "" + coordinate[3]);
                    }
                    String[] envInfo = EnvironmentDetector.detect(context);
                    map.put(StringDecoder.decode("", ""), envInfo[0]);
                    map.put(StringDecoder.decode("", ""), envInfo[1]);
                    map.put(StringDecoder.decode("", ""), AppUtils.getVersionInfo(context));
                    map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    if (extraMap != null && extraMap.size() > 0) {
                        map.putAll(extraMap);
                    }
                    StringBuilder stringBuilder = new StringBuilder().append(StringDecoder.decode("", "")).append(map.toString());
                    Log2.debug(StringDecoder.decode("", ""), stringBuilder.toString());
                    StatsReporter.reportEvent(context, materialData.getReportChannel(), map);
                    return;
                }
                catch (Exception exception) {
                    Log2.debug(StringDecoder.decode("", ""), "", exception);
                    return;
                }
            }
        });
    }

    public static boolean isAppValid(Context context) {
        boolean valid = false;
        try {
            if (MobAdUtils.isAppOnTop(context, context.getPackageName()) && MobAdUtils.isAppInForeground(context, context.getPackageName())) {
                valid = true;
            }
        }
        catch (Exception exception) {
            Log2.debug(StringDecoder.decode("", ""), "", exception);
        }
        StringBuilder stringBuilder = new StringBuilder().append(StringDecoder.decode("", "")).append(valid);
        Log2.debug(StringDecoder.decode("", ""), stringBuilder.toString());
        return valid;
    }

    public static boolean reportTaskEvent(Context context, long id, String extra) {
        String prefixed = new StringBuilder().append(StringDecoder.decode("", "")).append(String.valueOf(id)).toString();
        String encoded = MobAdUtils.encodeWithPrefix(prefixed, extra);
        if (!TextUtils.isEmpty(encoded)) {
            String command = new StringBuilder().append(StringDecoder.decode("", "")).append(encoded).toString();
            return AppUtils.invoke(context, command);
        }
        return false;
    }

    public static boolean reportPackageInstall(Context context, String packageName) {
        String encoded = MobAdUtils.encodeParam(packageName);
        if (!TextUtils.isEmpty(encoded)) {
            String command = new StringBuilder().append(StringDecoder.decode("", "")).append(encoded).toString();
            return AppUtils.invoke(context, command);
        }
        return false;
    }

    public static boolean createParentDirs(File file) {
        boolean created = false;
        if (file != null) {
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                created = parentFile.mkdirs();
            }
        }
        String tag = StringDecoder.decode("", "");
        StringBuilder stringBuilder = new StringBuilder().append(StringDecoder.decode("", "")).append(file != null ? file.getAbsolutePath() : StringDecoder.decode("", "")).append(StringDecoder.decode("", "")).append(created);
        Log2.debug(tag, stringBuilder.toString());
        return created;
    }

    public static boolean isBlank(String text) {
        return text == null || "".equals(text.trim());
    }

    public static String getOsVersion() {
        if (Build.VERSION.RELEASE != null) {
            return Build.VERSION.RELEASE;
        }
        return "";
    }

    public static String getParentPath(File file) {
        String parentPath = "";
        if (file != null) {
            String absolutePath = file.getAbsolutePath();
            if (!MobAdUtils.isBlank(absolutePath)) {
                int lastIndex = absolutePath.lastIndexOf(File.separator);
                parentPath = -1 == lastIndex ? "" : absolutePath.substring(0, lastIndex);
            }
            String tag = StringDecoder.decode("", "");
            String prefix = StringDecoder.decode("", "");
            String pathText = absolutePath == null ? StringDecoder.decode("", "") : absolutePath;
            StringBuilder stringBuilder = new StringBuilder().append(prefix).append(pathText).append(StringDecoder.decode("", "")).append(parentPath);
            Log2.debug(tag, stringBuilder.toString());
        }
        return parentPath;
    }

    public static boolean isMobileNetwork(Context context) {
        boolean mobile = false;
        try {
            ConnectivityManager connectivityManager = MobAdUtils.getConnectivityManager(context);
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                mobile = networkInfo != null && networkInfo.getType() == 0;
            }
        }
        catch (Exception exception) {
            Log2.debug(StringDecoder.decode("", ""), "", exception);
        }
        StringBuilder stringBuilder = new StringBuilder().append(StringDecoder.decode("", "")).append(mobile);
        Log2.debug(StringDecoder.decode("", ""), stringBuilder.toString());
        return mobile;
    }

    public static boolean hasPermission(Context context, String permission) {
        boolean granted = false;
        if (context != null) {
            try {
                if (!MobAdUtils.isBlank(permission) && context.checkCallingOrSelfPermission(permission) == 0) {
                    granted = true;
                }
            }
            catch (Exception exception) {
                Log2.debug(StringDecoder.decode("", ""), "", exception);
            }
        }
        Log2.debug(StringDecoder.decode("", ""), new StringBuilder().append(StringDecoder.decode("", "")).append(permission == null ? StringDecoder.decode("", "") : permission).append(StringDecoder.decode("", "")).append(granted).toString());
        return granted;
    }

}
