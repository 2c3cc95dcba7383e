package com.oppo.mobad.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.an.threadpool.ThreadPoolTool;
import com.oppo.cmn.third.stat.StatsReporter;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.router.RouteBuilder;
import com.oppo.ads.launch.LaunchDispatcher;
import com.oppo.app.util.AppUtils;
import com.oppo.settings.FlagRecord;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MobAdUtils {
    private static PackageManager packageManager = null;
    private static ActivityManager activityManager = null;
    private static WifiManager wifiManager = null;
    private static ConnectivityManager connectivityManager = null;
    private SharedPreferences sharedPreferences = null;

    public static void uploadAdEvent(final Context context, final String adPosId, final boolean isSkipBn, final AdItemData adItemData, final MaterialData materialData) {
        ThreadPoolTool.executeTask(new Runnable() {
            @Override
            public final void run() {
                try {
                    if (null == adItemData || null == materialData) {
                        return;
                    }
                    Map<String, String> buildParamMap = MobAdUtils.buildParamMap(context);
                    buildParamMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    buildParamMap.put(StringDecoder.decode("", ""), adPosId);
                    buildParamMap.put(StringDecoder.decode("", ""), adItemData.getRequestId());
                    buildParamMap.put(StringDecoder.decode("", ""), adItemData.getAdId());
                    buildParamMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    buildParamMap.put(StringDecoder.decode("", ""), adItemData.getTraceId());
                    buildParamMap.put(StringDecoder.decode("", ""), new StringBuilder().append(MobAdUtils2.getVersionCode()).toString());
                    buildParamMap.put(StringDecoder.decode("", ""), materialData.getMaterialId());
                    buildParamMap.put(StringDecoder.decode("", ""), isSkipBn ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
                    Map map = null;
                    if (null != null && map.size() > 0) {
                        buildParamMap.putAll(null);
                    }
                    Log2.debug(StringDecoder.decode("", ""), new StringBuilder().append(StringDecoder.decode("", "")).append(buildParamMap.toString()).toString());
                    StatsReporter.reportEvent(context, materialData.getStatKey(), buildParamMap);
                } catch (Exception e) {
                    Log2.debug(StringDecoder.decode("", ""), "", e);
                }
            }
        });
    }

    public static void uploadAdEventWithPosIdAndValidity(final Context context, final String adPosId, final boolean isBackKeyDown, final AdItemData adItemData, final MaterialData materialData, final Map<String, String> extraMap) {
        ThreadPoolTool.executeTask(new Runnable() {
            @Override
            public final void run() {
                try {
                    if (null == adItemData || null == materialData) {
                        return;
                    }
                    Map<String, String> buildParamMap = MobAdUtils.buildParamMap(context);
                    buildParamMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    buildParamMap.put(StringDecoder.decode("", ""), adPosId);
                    buildParamMap.put(StringDecoder.decode("", ""), adItemData.getRequestId());
                    buildParamMap.put(StringDecoder.decode("", ""), adItemData.getAdId());
                    buildParamMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    buildParamMap.put(StringDecoder.decode("", ""), adItemData.getTraceId());
                    buildParamMap.put(StringDecoder.decode("", ""), new StringBuilder().append(MobAdUtils2.getVersionCode()).toString());
                    buildParamMap.put(StringDecoder.decode("", ""), materialData.getMaterialId());
                    if (isBackKeyDown) {
                        buildParamMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    } else {
                        switch (adItemData.getCloseType()) {
                            case 1:
                                buildParamMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                break;
                            case 2:
                                buildParamMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                break;
                            default:
                                break;
                        }
                    }
                    if (extraMap != null && extraMap.size() > 0) {
                        buildParamMap.putAll(extraMap);
                    }
                    Log2.debug(StringDecoder.decode("", ""), new StringBuilder().append(StringDecoder.decode("", "")).append(buildParamMap.toString()).toString());
                    StatsReporter.reportEvent(context, materialData.getStatKey(), buildParamMap);
                } catch (Exception e) {
                    Log2.debug(StringDecoder.decode("", ""), "", e);
                }
            }
        });
    }

    public static void requestUrls(Context context, List<String> urls, int[] coordinate) {
        requestUrlsAt(context, urls, coordinate, 0L);
    }

    public static void requestUrlsAt(final Context context, final List<String> urls, final int[] coordinate, final long currentPosition) {
        ThreadPoolTool.executeTask(new Runnable() {
            @Override
            public final void run() {
                try {
                    if (urls != null && urls.size() > 0) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringDecoder.decode("", "")).append(urls.toString());
                        Log2.debug(StringDecoder.decode("", ""), sb.toString());
                        for (final String url : urls) {
                            if (!MobAdUtils.isBlank(url)) {
                                final Context taskContext = context;
                                final int[] taskCoordinate = coordinate;
                                final long taskPosition = currentPosition;
                                ThreadPoolTool.executeNetTask(new UrlTrackTask(taskContext, url, taskCoordinate, taskPosition));
                            }
                        }
                        return;
                    }
                } catch (Exception e) {
                    Log2.debug(StringDecoder.decode("", ""), "", e);
                }
            }
        });
    }

    public static void setViewBackground(View view, Drawable drawable) {
        if (view == null || drawable == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 16) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    private static void closeStream(OutputStream outputStream) throws IOException {
        if (outputStream != null) {
            outputStream.close();
        }
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static boolean reportEvent(Context context, long time, String value) {
        String encodeWithPrefix = encodeWithPrefix(new StringBuilder().append(StringDecoder.decode("", "")).append(String.valueOf(time)).toString(), value);
        if (!TextUtils.isEmpty(encodeWithPrefix)) {
            return AppUtils.openAppLink(context, new StringBuilder().append(StringDecoder.decode("", "")).append(encodeWithPrefix).toString());
        }
        return false;
    }

    public static boolean canResolveIntent(Context context, Intent intent) {
        boolean resolvable = false;
        if (context != null) {
            try {
                if (getPackageManager2(context).resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    resolvable = true;
                }
            } catch (Exception e) {
                Log2.debug(StringDecoder.decode("", ""), "", e);
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("", "")).append(intent.toString()).append(StringDecoder.decode("", "")).append(resolvable);
        Log2.debug(StringDecoder.decode("", ""), sb.toString());
        return resolvable;
    }

    public static boolean sendKeyMessage(Context context, String value) {
        String encodeParam = encodeParam(value);
        if (!TextUtils.isEmpty(encodeParam)) {
            return AppUtils.openAppLink(context, new StringBuilder().append(StringDecoder.decode("", "")).append(encodeParam).toString());
        }
        return false;
    }

    public static boolean sendKeyTimedMessage(Context context, String key, long time, String value) {
        String encodeWithPrefix = encodeWithPrefix(new StringBuilder().append(StringDecoder.decode("", "")).append(String.valueOf(time)).append(StringDecoder.decode("", "")).append(key).toString(), value);
        if (!TextUtils.isEmpty(encodeWithPrefix)) {
            return AppUtils.openAppLink(context, new StringBuilder().append(StringDecoder.decode("", "")).append(encodeWithPrefix).toString());
        }
        return false;
    }

    public static boolean sendKeyPairMessage(Context context, String key, String value) {
        String encodeWithPrefix = encodeWithPrefix(new StringBuilder().append(StringDecoder.decode("", "")).append(key).toString(), value);
        if (!TextUtils.isEmpty(encodeWithPrefix)) {
            return AppUtils.openAppLink(context, new StringBuilder().append(StringDecoder.decode("", "")).append(encodeWithPrefix).toString());
        }
        return false;
    }

    public static boolean sendAdRecord(Context context, String first, String second, String third) {
        boolean success = false;
        if (!(context == null || first == null || second == null || third == null)) {
            try {
                success = insertCalendarEvent(first, second, third, context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return success;
    }

    public static boolean reportEvent(Context context, String url, String name, String extra, String trackId) {
        boolean success = false;
        if (!(context == null || LaunchDispatcher.isBlank(url))) {
            try {
                if (LaunchDispatcher.isSupportedTarget(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""))) {
                    HashMap<String, Object> map = new HashMap<>();
                    RouteBuilder.create(map).setName(StringDecoder.decode("", "")).setSource(StringDecoder.decode("", "")).setType(StringDecoder.decode("", ""));
                    FlagRecord record = FlagRecord.create5(map);
                    record.put(StringDecoder.decode("", ""), Boolean.TRUE);
                    String flag = StringDecoder.decode("", "");
                    record.put(StringDecoder.decode("", ""), flag);
                    record.put(StringDecoder.decode("", ""), url);
                    String entryId = StringDecoder.decode("", "");
                    record.put(StringDecoder.decode("", ""), entryId);
                    record.put(StringDecoder.decode("", ""), name);
                    if (!TextUtils.isEmpty(trackId)) {
                        record.put(StringDecoder.decode("", ""), trackId);
                    }
                    if (!TextUtils.isEmpty(extra)) {
                        record.put(StringDecoder.decode("", ""), extra);
                    }
                    LaunchDispatcher.dispatchLaunch(context, map);
                    success = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return success;
    }

    private boolean putPreference(SharedPreferences.Editor editor, String key, Object value) {
        boolean success = true;
        if (editor == null || isBlank(key) || value == null || sharedPreferences == null) {
            success = false;
        } else {
            try {
                if (value instanceof Boolean) {
                    editor.putBoolean(key, ((Boolean) value).booleanValue());
                } else if (value instanceof Float) {
                    editor.putFloat(key, ((Float) value).floatValue());
                } else if (value instanceof Integer) {
                    editor.putInt(key, ((Integer) value).intValue());
                } else if (value instanceof Long) {
                    editor.putLong(key, ((Long) value).longValue());
                } else if (value instanceof String) {
                    editor.putString(key, (String) value);
                } else if (value instanceof Set) {
                    editor.putStringSet(key, (Set) value);
                } else {
                    success = false;
                }
            } catch (Exception e) {
                success = false;
                Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("", "")).append(key == null ? StringDecoder.decode("", "") : key).append(StringDecoder.decode("", "")).append(value == null ? StringDecoder.decode("", "") : value).append(StringDecoder.decode("", "")).append(success);
        Log2.debug(StringDecoder.decode("", ""), sb.toString());
        return success;
    }

    public static boolean renameFile(File file, File target) {
        boolean renamed;
        if (file != null && target != null) {
            try {
                renamed = file.renameTo(target);
            } catch (Exception e) {
                renamed = false;
                Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
            }
        } else {
            renamed = false;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("", "")).append(file != null ? file.getAbsolutePath() : StringDecoder.decode("", "")).append(target != null ? target.getAbsolutePath() : StringDecoder.decode("", "")).append(StringDecoder.decode("", "")).append(renamed);
        Log2.debug(StringDecoder.decode("", ""), sb.toString());
        return renamed;
    }

    public static boolean copyStreamToFile(InputStream inputStream, File file) {
        boolean success = false;
        if (inputStream != null && file != null) {
            try {
                if (!checkFileExists(file)) {
                    if (!isDirectoryPath(getParentPath(file)) && !createParentDirs(file)) {
                        Log2.debug(StringDecoder.decode("", ""), new StringBuilder().append(StringDecoder.decode("", "")).append(file.getAbsolutePath()).toString());
                        return false;
                    }
                    if (!createFile(file)) {
                        Log2.debug(StringDecoder.decode("", ""), new StringBuilder().append(StringDecoder.decode("", "")).append(file.getAbsolutePath()).toString());
                        return false;
                    }
                }
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(file);
                    byte[] buffer = new byte[4096];
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (-1 == read) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, read);
                    }
                    fileOutputStream.flush();
                    success = true;
                } finally {
                    closeStream(fileOutputStream);
                }
            } catch (Exception e) {
                Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("", "")).append(file != null ? file.getAbsolutePath() : StringDecoder.decode("", "")).append(StringDecoder.decode("", "")).append(success);
        Log2.debug(StringDecoder.decode("", ""), sb.toString());
        return success;
    }
}
