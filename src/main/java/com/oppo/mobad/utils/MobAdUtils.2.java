package com.oppo.mobad.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.app.util.AppUtils;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.threadpool.ThreadPoolTool;
import com.oppo.cmn.third.stat.StatsReporter;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.device.probe.EnvironmentDetector;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class MobAdUtils {
    private static PackageManager packageManager;
    private static ConnectivityManager connectivityManager;
    private static ActivityManager activityManager;
    private static WifiManager wifiManager;

    /** Merges every row of the cursor into one map and always closes the cursor; null on failure. */
    public static Map cursorToMap(Cursor cursor) {
        if (cursor == null || cursor.isClosed()) {
            return null;
        }
        try {
            Map map = new HashMap();
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    map.putAll(rowToMap(cursor));
                } while (cursor.moveToNext());
            }
            return map;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                cursor.close();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public static Map parseUriToMap(String str) {
        Map hashMap = new HashMap();
        if (!TextUtils.isEmpty(str)) {
            Uri parse = Uri.parse(str);
            if (!(parse == null || TextUtils.isEmpty(parse.getScheme()) || TextUtils.isEmpty(parse.getHost()) || TextUtils.isEmpty(parse.getPath()))) {
                hashMap.put(StringDecoder.decode("", ""), parse.getScheme());
                hashMap.put(StringDecoder.decode("", ""), parse.getHost());
                hashMap.put(StringDecoder.decode("", ""), parse.getPath());
                Set<String> queryParameterNames = parse.getQueryParameterNames();
                if (!(queryParameterNames == null || queryParameterNames.isEmpty())) {
                    for (String name : queryParameterNames) {
                        if (!TextUtils.isEmpty(name)) {
                            hashMap.put(name, parse.getQueryParameter(name));
                        }
                    }
                }
            }
        }
        return hashMap;
    }

    public static void uploadAdEvent(final Context context, final AdItemData adItemData, final MaterialData materialData) {
        ThreadPoolTool.execute(new Runnable() {
            @Override
            public final void run() {
                String[] detect;
                try {
                    if (!(adItemData == null || materialData == null)) {
                        Map map = MobAdUtils.buildBaseParams(context);
                        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        map.put(StringDecoder.decode("", ""), adItemData.getPosId());
                        map.put(StringDecoder.decode("", ""), adItemData.getAdSource());
                        map.put(StringDecoder.decode("", ""), adItemData.getAdId());
                        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        map.put(StringDecoder.decode("", ""), adItemData.getPlanId());
                        map.put(StringDecoder.decode("", ""), new StringBuilder().append(AdUtils.getVersionCode()).toString());
                        map.put(StringDecoder.decode("", ""), materialData.getMaterialId());
                        map.put(StringDecoder.decode("", ""), materialData.getTemplateId());
                        map.put(StringDecoder.decode("", ""), adItemData.getRespId());
                        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        map.put(StringDecoder.decode("", ""), materialData.getExtraInfo());
                        detect = EnvironmentDetector.detect(context);
                        map.put(StringDecoder.decode("", ""), detect[0]);
                        map.put(StringDecoder.decode("", ""), detect[1]);
                        map.put(StringDecoder.decode("", ""), AppUtils.getDeviceInfo(context));
                        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        LogTool.d(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(map.toString()).toString());
                        StatsReporter.reportEvent(context, materialData.getTrackingData(), map);
                        return;
                    }
                } catch (Exception e) {
                    LogTool.d(StringDecoder.decode("", ""), "", e);
                }
            }
        });
    }

    public static void uploadAdEventWithCoordinates(final Context context, final AdItemData adItemData, final MaterialData materialData, final boolean valid, final int[] coordinate) {
        ThreadPoolTool.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    if (!(adItemData == null || materialData == null)) {
                        Map map = MobAdUtils.buildBaseParams(context);
                        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        map.put(StringDecoder.decode("", ""), adItemData.getPosId());
                        map.put(StringDecoder.decode("", ""), adItemData.getAdSource());
                        map.put(StringDecoder.decode("", ""), adItemData.getAdId());
                        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        map.put(StringDecoder.decode("", ""), adItemData.getPlanId());
                        map.put(StringDecoder.decode("", ""), new StringBuilder().append(AdUtils.getVersionCode()).toString());
                        map.put(StringDecoder.decode("", ""), materialData.getMaterialId());
                        map.put(StringDecoder.decode("", ""), materialData.getExtraInfo());
                        map.put(StringDecoder.decode("", ""), materialData.getTemplateId());
                        map.put(StringDecoder.decode("", ""), adItemData.getRespId());
                        map.put(StringDecoder.decode("", ""), StringDecoder.decode(valid ? "" : "", ""));
                        if (coordinate != null && coordinate.length == 4) {
                            map.put(StringDecoder.decode("", ""), new StringBuilder().append(coordinate[0]).toString());
                            map.put(StringDecoder.decode("", ""), new StringBuilder().append(coordinate[1]).toString());
                            map.put(StringDecoder.decode("", ""), new StringBuilder().append(coordinate[2]).toString());
                            map.put(StringDecoder.decode("", ""), new StringBuilder().append(coordinate[3]).toString());
                        }
                        String[] detect = EnvironmentDetector.detect(context);
                        map.put(StringDecoder.decode("", ""), detect[0]);
                        map.put(StringDecoder.decode("", ""), detect[1]);
                        map.put(StringDecoder.decode("", ""), AppUtils.getDeviceInfo(context));
                        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        LogTool.d(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(map.toString()).toString());
                        StatsReporter.reportEvent(context, materialData.getTrackingData(), map);
                    }
                } catch (Exception e) {
                    LogTool.d(StringDecoder.decode("", ""), "", e);
                }
            }
        });
    }

    public static void uploadAdEventWithPosId(final Context context, final String adPosId, final AdItemData adItemData, final MaterialData materialData, final Map<String, String> extraMap) {
        ThreadPoolTool.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    if (!(adItemData == null || materialData == null)) {
                        Map map = MobAdUtils.buildBaseParams(context);
                        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        map.put(StringDecoder.decode("", ""), adPosId);
                        map.put(StringDecoder.decode("", ""), adItemData.getAdSource());
                        map.put(StringDecoder.decode("", ""), adItemData.getAdId());
                        map.put(StringDecoder.decode("", ""), adItemData.getPlanId());
                        map.put(StringDecoder.decode("", ""), new StringBuilder().append(AdUtils.getVersionCode()).toString());
                        map.put(StringDecoder.decode("", ""), materialData.getMaterialId());
                        map.put(StringDecoder.decode("", ""), materialData.getTemplateId());
                        map.put(StringDecoder.decode("", ""), adItemData.getRespId());
                        map.put(StringDecoder.decode("", ""), StringDecoder.decode(true ? "" : "", ""));
                        String[] detect = EnvironmentDetector.detect(context);
                        map.put(StringDecoder.decode("", ""), detect[0]);
                        map.put(StringDecoder.decode("", ""), detect[1]);
                        map.put(StringDecoder.decode("", ""), AppUtils.getDeviceInfo(context));
                        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        if (extraMap != null && extraMap.size() > 0) {
                            map.putAll(extraMap);
                        }
                        LogTool.d(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(map.toString()).toString());
                        StatsReporter.reportEvent(context, materialData.getTrackingData(), map);
                    }
                } catch (Exception e) {
                    LogTool.d(StringDecoder.decode("", ""), "", e);
                }
            }
        });
    }

    public static void uploadAdEventWithPosIdAndValidity(final Context context, final String adPosId, final AdItemData adItemData, final MaterialData materialData, final boolean valid, final Map<String, String> extraMap) {
        ThreadPoolTool.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    if (!(adItemData == null || materialData == null)) {
                        Map map = MobAdUtils.buildBaseParams(context);
                        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        map.put(StringDecoder.decode("", ""), adPosId);
                        map.put(StringDecoder.decode("", ""), adItemData.getAdSource());
                        map.put(StringDecoder.decode("", ""), adItemData.getAdId());
                        map.put(StringDecoder.decode("", ""), adItemData.getPlanId());
                        map.put(StringDecoder.decode("", ""), new StringBuilder().append(AdUtils.getVersionCode()).toString());
                        map.put(StringDecoder.decode("", ""), materialData.getMaterialId());
                        map.put(StringDecoder.decode("", ""), materialData.getTemplateId());
                        map.put(StringDecoder.decode("", ""), adItemData.getRespId());
                        map.put(StringDecoder.decode("", ""), StringDecoder.decode(valid ? "" : "", ""));
                        String[] detect = EnvironmentDetector.detect(context);
                        map.put(StringDecoder.decode("", ""), detect[0]);
                        map.put(StringDecoder.decode("", ""), detect[1]);
                        map.put(StringDecoder.decode("", ""), AppUtils.getDeviceInfo(context));
                        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        if (extraMap != null && extraMap.size() > 0) {
                            map.putAll(extraMap);
                        }
                        LogTool.d(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(map.toString()).toString());
                        StatsReporter.reportEvent(context, materialData.getTrackingData(), map);
                    }
                } catch (Exception e) {
                    LogTool.d(StringDecoder.decode("", ""), "", e);
                }
            }
        });
    }

    public static void uploadAdEventWithPosIdAndCoordinates(final Context context, final String adPosId, final AdItemData adItemData, final MaterialData materialData, final boolean valid, final int[] coordinate, final Map<String, String> extraMap) {
        ThreadPoolTool.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    if (!(adItemData == null || materialData == null)) {
                        Map map = MobAdUtils.buildBaseParams(context);
                        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        map.put(StringDecoder.decode("", ""), adPosId);
                        map.put(StringDecoder.decode("", ""), adItemData.getAdSource());
                        map.put(StringDecoder.decode("", ""), adItemData.getAdId());
                        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        map.put(StringDecoder.decode("", ""), adItemData.getPlanId());
                        map.put(StringDecoder.decode("", ""), new StringBuilder().append(AdUtils.getVersionCode()).toString());
                        map.put(StringDecoder.decode("", ""), materialData.getMaterialId());
                        map.put(StringDecoder.decode("", ""), materialData.getTemplateId());
                        map.put(StringDecoder.decode("", ""), adItemData.getRespId());
                        map.put(StringDecoder.decode("", ""), StringDecoder.decode(valid ? "" : "", ""));
                        if (coordinate != null && coordinate.length == 4) {
                            map.put(StringDecoder.decode("", ""), new StringBuilder().append(coordinate[0]).toString());
                            map.put(StringDecoder.decode("", ""), new StringBuilder().append(coordinate[1]).toString());
                            map.put(StringDecoder.decode("", ""), new StringBuilder().append(coordinate[2]).toString());
                            map.put(StringDecoder.decode("", ""), new StringBuilder().append(coordinate[3]).toString());
                        }
                        String[] detect = EnvironmentDetector.detect(context);
                        map.put(StringDecoder.decode("", ""), detect[0]);
                        map.put(StringDecoder.decode("", ""), detect[1]);
                        map.put(StringDecoder.decode("", ""), AppUtils.getDeviceInfo(context));
                        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        if (extraMap != null && extraMap.size() > 0) {
                            map.putAll(extraMap);
                        }
                        LogTool.d(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(map.toString()).toString());
                        StatsReporter.reportEvent(context, materialData.getTrackingData(), map);
                    }
                } catch (Exception e) {
                    LogTool.d(StringDecoder.decode("", ""), "", e);
                }
            }
        });
    }

    public static void uploadAdResult(final Context context, final String adSource, final String adPosId, final String ret, final String respId, final Map<String, String> extraMap) {
        ThreadPoolTool.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    if (AdUtils.isFlagEnabled(context, adPosId)) {
                        Map map = MobAdUtils.buildBaseParams(context);
                        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        map.put(StringDecoder.decode("", ""), adPosId);
                        map.put(StringDecoder.decode("", ""), adSource);
                        map.put(StringDecoder.decode("", ""), ret);
                        map.put(StringDecoder.decode("", ""), respId);
                        if (extraMap != null && extraMap.size() > 0) {
                            map.putAll(extraMap);
                        }
                        LogTool.d(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(map.toString()).toString());
                        StatsReporter.reportEvent(context, map);
                    }
                } catch (Exception e) {
                    LogTool.d(StringDecoder.decode("", ""), "", e);
                }
            }
        });
    }
}
