package com.oppo.mobad.utils;

import android.accounts.Account;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemProperties;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.View;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.ads.launch.LaunchDispatcher;
import com.oppo.app.util.AppUtils;
import com.oppo.cmn.an.device.DeviceInfo;
import com.oppo.cmn.an.info.InfoTool;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.an.threadpool.NamedThreadFactory;
import com.oppo.cmn.an.threadpool.ThreadPoolTool;
import com.oppo.cmn.module.download.DownloadRequest;
import com.oppo.cmn.third.imei.ImeiHelper;
import com.oppo.cmn.third.launcher.AppLauncher;
import com.oppo.cmn.third.reflect.ReflectIdProvider;
import com.oppo.cmn.third.stat.StatsReporter;
import com.oppo.exoplayer.core.util.Util;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.device.probe.EnvironmentDetector;
import com.oppo.request.ParamsBuilder;
import com.oppo.settings.SettingsReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class MobAdUtils {
    private static Locale locale;
    private static String cachedDeviceId;
    private static String cachedAppKey;
    private static ConnectivityManager connectivityManager;
    private static PackageManager packageManager;
    private static TelephonyManager telephonyManager;
    private static WifiManager wifiManager;
    private static ActivityManager activityManager;
    private SharedPreferences sharedPreferences = null;
    private static final String TAG = StringDecoder.decode("", "");
    private static final String NULL = StringDecoder.decode("", "");

    public MobAdUtils(Context context, String name) {
        if ((context != null) && (!isBlank(name))) {
            this.sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            Log2.debug(StringDecoder.decode("", ""),
                    new StringBuilder(StringDecoder.decode("", ""))
                            .append(name).append(StringDecoder.decode("", "")).toString());
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private static Account getCalendarAccount(Context context) {
        Account account = null;
        String whereClause;
        ContentValues cv;
        Cursor cursor = null;
        account = new Account(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        whereClause = StringDecoder.decode("", "") + (account.name)
                + StringDecoder.decode("", "")
                + (account.type) + StringDecoder.decode("", "");
        try {
            cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                    null, whereClause, null, null);
            if ((cursor == null) || (!cursor.moveToFirst())) {
                // No matching calendar yet: create one for this account
                cv = new ContentValues();
                cv.put(StringDecoder.decode("", ""), Integer.toString(700));
                cv.put(StringDecoder.decode("", ""), Integer.valueOf(-14069085));
                cv.put(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                cv.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                cv.put(StringDecoder.decode("", ""), Integer.valueOf(1));
                cv.put(StringDecoder.decode("", ""), Integer.valueOf(1));
                cv.put(StringDecoder.decode("", ""), (account.name));
                cv.put(StringDecoder.decode("", ""), (account.type));
                cv.put(StringDecoder.decode("", ""), TimeZone.getDefault().getID());
                cv.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                context.getContentResolver().insert(CalendarContract.Calendars.CONTENT_URI, cv);
                return account;
            } else {
                try {
                    String name = cursor.getString(cursor.getColumnIndexOrThrow(
                            StringDecoder.decode("", "")));
                    String type = cursor.getString(cursor.getColumnIndexOrThrow(
                            StringDecoder.decode("", "")));
                    if (name == null) {
                        return account;
                    }
                    account = new Account(name, type);
                    return account;
                } catch (RuntimeException e) {
                    return null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String getExternalFilesPath(Context context) {
        String external_file_path = "";

        try {
            if (context != null && isExternalStorageMounted()) {
                external_file_path = context.getExternalFilesDir(StringDecoder.decode("", ""))
                        .getAbsolutePath();
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), e);
        }

        return external_file_path;
    }

    private static boolean hasExternalFile(Context context) {
        boolean isFlagFileExists = false;

        if (context != null && existsPath(
                getExternalFilesPath(context) + File.separator + StringDecoder.decode("", ""))) {
            isFlagFileExists = true;
        }
        Log2.debug(StringDecoder.decode("", ""),
                new StringBuilder(StringDecoder.decode("", ""))
                        .append(isFlagFileExists).toString());
        return isFlagFileExists;
    }

    public static int checkIndex(int index, int length) {
        if ((index < 0) || (index >= length)) {
            throw new IndexOutOfBoundsException();
        } else {
            return index;
        }
    }

    private static int calcInSampleSize(BitmapFactory.Options options, int reqWidth,
                                        int reqHeight) {
        int sampleSize = 1;

        try {
            final int height = options.outHeight;
            final int width = options.outWidth;
            Log2.debug(StringDecoder.decode("", ""),
                    new StringBuilder(StringDecoder.decode("", "")).append(height)
                            .append(StringDecoder.decode("", ""))
                            .append(width).toString());
            if ((height > reqHeight) || (width > reqWidth)) {
                final int halfHeight = height / 2;
                final int halfWidth = width / 2;
                while ((halfHeight / sampleSize) > reqHeight && (halfWidth / sampleSize) > reqWidth) {
                    sampleSize = sampleSize << 1;
                }
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        Log2.debug(StringDecoder.decode("", ""),
                new StringBuilder(StringDecoder.decode("", ""))
                        .append(reqWidth)
                        .append(StringDecoder.decode("", ""))
                        .append(reqHeight).append(StringDecoder.decode("", ""))
                        .append(sampleSize).toString());
        return sampleSize;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int omg_feed_ad_image_width_default,
                                     int omg_feed_ad_image_height_default) {
        Bitmap scaledBitmap = null;
        if (bitmap != null) {
            try {
                scaledBitmap = Bitmap.createScaledBitmap(bitmap, omg_feed_ad_image_width_default,
                        omg_feed_ad_image_height_default, true);
                if (bitmap != scaledBitmap) {
                    Log2.debug(StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""));
                    bitmap.recycle();
                }
            } catch (Exception sce) {
                Log2.debug(StringDecoder.decode("", ""), "", sce);
            }
        }
        return scaledBitmap;
    }

    public static Bitmap decodeSampledBitmap(String imagePath, int omg_feed_ad_image_width_default,
                                             int omg_feed_ad_image_height_default) {
        Bitmap ret = null;
        if (!isBlank(imagePath)) {
            try {
                final BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imagePath, options);
                options.inSampleSize = calcInSampleSize(options, omg_feed_ad_image_width_default,
                        omg_feed_ad_image_height_default);
                options.inJustDecodeBounds = false;
                final Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
                final int mSampleSize = options.inSampleSize;
                ret = scaleBitmap(bitmap, omg_feed_ad_image_width_default,
                        omg_feed_ad_image_height_default);
            } catch (Exception esde) {
                Log2.debug(StringDecoder.decode("", ""), "", esde);
            }
        }
        Log2.debug(StringDecoder.decode("", ""),
                new StringBuilder(StringDecoder.decode("", ""))
                        .append(imagePath == null ? StringDecoder.decode("", "") : imagePath)
                        .append(StringDecoder.decode("", "")).append(omg_feed_ad_image_width_default)
                        .append(StringDecoder.decode("", ""))
                        .append(omg_feed_ad_image_height_default).append(StringDecoder.decode("", ""))
                        .append(ret != null ? (Object) ret : (Object) StringDecoder.decode("", ""))
                        .toString());
        return ret;
    }

    public static File getDownloadFile(Context context, DownloadRequest request) {
        if (context != null && request != null) {
            switch (request.saveType) {
                case 0:
                    return new File(request.savePath);
                case 1:
                    return new File(context.getFilesDir(), request.fileName);
                case 2:
                    return new File(context.getDir(request.dirName, request.dirMode), request.fileName);
            }
        }

        return null;
    }

    public static <T> T requireNonNull(T t) {
        if (t == null) {
            throw new NullPointerException();
        } else {
            return t;
        }
    }

    public static String getLanguage() {
        String lan = getLocale().getLanguage();
        if (lan == null) {
            return "";
        }
        return lan;
    }

    public static String getErrorMessage(int errCode) {
        switch (errCode) {
            case 32:
                return StringDecoder.decode("", "");
            case 33:
                return StringDecoder.decode("", "");
            case 35:
                return StringDecoder.decode("", "");
            case 64:
            case 102:
            case 103:
            case 104:
                return StringDecoder.decode("", "");
            case 96:
            case 97:
                return StringDecoder.decode("", "");
            case 105:
            case 107:
                return StringDecoder.decode("", "");
            case 165:
                return StringDecoder.decode("", "");
            case 166:
                return StringDecoder.decode("", "");
            case 169:
            case 172:
                return StringDecoder.decode("", "");
            case 170:
            case 171:
                return StringDecoder.decode("", "");
            case 173:
                return StringDecoder.decode("", "");
            default:
                return null;
        }
    }

    public static String getFileMd5(File file) {
        String value = "";
        if (file != null && file.isFile()
                && file.exists()) {
            MessageDigest digest = null;
            FileInputStream in = null;
            byte buffer[] = new byte[4096];
            int len;
            try {
                digest = MessageDigest.getInstance(StringDecoder.decode("", ""));
                in = new FileInputStream(file);
                while ((len = in.read(buffer)) != -1) {
                    digest.update(buffer, 0, len);
                }
                byte[] bytes = digest.digest();
                for (byte b : bytes) {
                    int bt = b & 0xff;
                    String hex = Integer.toHexString(bt);
                    if (hex.length() == 1) {
                        hex = StringDecoder.decode("", "") + hex;
                    }
                    value += hex;
                }
            } catch (Exception e) {
                Log2.debug(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""), e);
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        Log2.debug(StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""), e);
                    }
                }
            }
        }
        Log2.debug(StringDecoder.decode("", ""),
                new StringBuilder(StringDecoder.decode("", "")).append(
                        (file != null ? file.getAbsolutePath() : StringDecoder.decode("", ""))
                ).append(StringDecoder.decode("", ""))
                        .append(value).toString());
        return value;
    }

    public static String urlEncode(String value, String charset) {
        String encodeValue = "";
        if (!isBlank(value) && !isBlank(charset)) {
            try {
                encodeValue = URLEncoder.encode(value, charset);
            } catch (Exception e) {
                Log2.debug(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""), e);
            }
        }
        Log2.debug(StringDecoder.decode("", ""),
                new StringBuilder(StringDecoder.decode("", "")).append(
                        value == null ? StringDecoder.decode("", "") : value)
                        .append(StringDecoder.decode("", ""))
                        .append(
                                encodeValue != null ? encodeValue : StringDecoder.decode("", "")
                        )
                        .toString());
        return encodeValue;
    }

    private static String formatDate(Date date) {
        String result = "";
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(
                    StringDecoder.decode("", ""));
            result = formatter.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static String buildUrlParams(Map params) {
        Map map = new HashMap();
        map.putAll(params);
        if (map.containsKey(StringDecoder.decode("", ""))
                && map.containsKey(StringDecoder.decode("", ""))
                && map.containsKey(StringDecoder.decode("", ""))) {
            StringBuilder builder = new StringBuilder();
            builder.append(
                    map.remove(StringDecoder.decode("", ""))
            );
            builder.append(StringDecoder.decode("", ""));
            builder.append(
                    map.remove(StringDecoder.decode("", ""))
            );
            builder.append(map.remove(StringDecoder.decode("", "")));
            if (map.size() > 0) {
                builder.append(StringDecoder.decode("", ""));
                for (Object key : map.keySet()) {
                    if (builder.charAt(builder.length() - 1) != '?') {
                        builder.append(StringDecoder.decode("", ""));
                    }
                    builder.append(key).append(StringDecoder.decode("", ""));
                    builder.append(urlEncodeValue(map.get(key)));
                }
            }
            return builder.toString();
        } else {
            return "";
        }
    }

    static Map buildBaseParams(Context context) {
        Map map = new HashMap();
        map.put(StringDecoder.decode("", ""), DeviceUtils.getDeviceParam());
        map.put(StringDecoder.decode("", ""), InfoTool.getInfo());
        map.put(StringDecoder.decode("", ""), getSystemParam());
        map.put(StringDecoder.decode("", ""), getAppParam(context));
        map.put(StringDecoder.decode("", ""), DeviceUtils.getExtraParam());
        return map;
    }

    /** Merges every row of the cursor into one map and always closes the cursor; null on failure. */
    public static Map cursorToMap(Cursor cursor) {
        if (cursor == null || cursor.isClosed()) {
            return null;
        }
        try {
            Map map = new HashMap();
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    map.putAll(cursorToMap2(cursor));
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
                        map.put(StringDecoder.decode("", ""), new StringBuilder().append(MobAdUtils2.getVersionCode()).toString());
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
                        Log2.d(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(map.toString()).toString());
                        StatsReporter.reportEvent(context, materialData.getTrackingData(), map);
                        return;
                    }
                } catch (Exception e) {
                    Log2.d(StringDecoder.decode("", ""), "", e);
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
                        map.put(StringDecoder.decode("", ""), new StringBuilder().append(MobAdUtils2.getVersionCode()).toString());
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
                        Log2.d(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(map.toString()).toString());
                        StatsReporter.reportEvent(context, materialData.getTrackingData(), map);
                    }
                } catch (Exception e) {
                    Log2.d(StringDecoder.decode("", ""), "", e);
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
                        map.put(StringDecoder.decode("", ""), new StringBuilder().append(MobAdUtils2.getVersionCode()).toString());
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
                        Log2.d(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(map.toString()).toString());
                        StatsReporter.reportEvent(context, materialData.getTrackingData(), map);
                    }
                } catch (Exception e) {
                    Log2.d(StringDecoder.decode("", ""), "", e);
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
                        map.put(StringDecoder.decode("", ""), new StringBuilder().append(MobAdUtils2.getVersionCode()).toString());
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
                        Log2.d(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(map.toString()).toString());
                        StatsReporter.reportEvent(context, materialData.getTrackingData(), map);
                    }
                } catch (Exception e) {
                    Log2.d(StringDecoder.decode("", ""), "", e);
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
                        map.put(StringDecoder.decode("", ""), new StringBuilder().append(MobAdUtils2.getVersionCode()).toString());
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
                        Log2.d(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(map.toString()).toString());
                        StatsReporter.reportEvent(context, materialData.getTrackingData(), map);
                    }
                } catch (Exception e) {
                    Log2.d(StringDecoder.decode("", ""), "", e);
                }
            }
        });
    }

    public static void uploadAdResult(final Context context, final String adSource, final String adPosId, final String ret, final String respId, final Map<String, String> extraMap) {
        ThreadPoolTool.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    if (MobAdUtils2.isFlagEnabled(context, adPosId)) {
                        Map map = MobAdUtils.buildBaseParams(context);
                        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        map.put(StringDecoder.decode("", ""), adPosId);
                        map.put(StringDecoder.decode("", ""), adSource);
                        map.put(StringDecoder.decode("", ""), ret);
                        map.put(StringDecoder.decode("", ""), respId);
                        if (extraMap != null && extraMap.size() > 0) {
                            map.putAll(extraMap);
                        }
                        Log2.d(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(map.toString()).toString());
                        StatsReporter.reportEventMap(context, map);
                    }
                } catch (Exception e) {
                    Log2.d(StringDecoder.decode("", ""), "", e);
                }
            }
        });
    }

    public static void uploadAdEvent(final Context context, final String adPosId, final boolean isSkipBn, final AdItemData adItemData, final MaterialData materialData) {
        ThreadPoolTool.executeTask(new Runnable() {
            @Override
            public final void run() {
                try {
                    if (null == adItemData || null == materialData) {
                        return;
                    }
                    Map<String, String> buildParamMap = MobAdUtils.buildBaseParams(context);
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
                    Map<String, String> buildParamMap = MobAdUtils.buildBaseParams(context);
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
                                ThreadPoolTool.executeNetTask(new UrlRequestTask(taskContext, url, taskCoordinate, taskPosition));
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

    public static boolean sendTimedMessage(Context context, long time, String value) {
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
                if (getPackageManager(context).resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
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
                success = addCalendarEvent(first, second, third, context);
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
                    ParamsBuilder.create(map).setName(StringDecoder.decode("", "")).setSource(StringDecoder.decode("", "")).setType(StringDecoder.decode("", ""));
                    SettingsReader record = SettingsReader.from(map);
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

    public static byte[] readAllBytes(InputStream inputStream){
    	
    	if(inputStream !=null){ 
	    	try {
				
	    		ByteArrayOutputStream out  =  new ByteArrayOutputStream();
	    		
	    		byte[] buffer = new byte[2048];
	    		
	    		for(int len =0 ;len!=-1 ; ){
	    			
	    			len = inputStream.read(buffer);  
	    			
	    			if(-1 != len){
	    				
	    				out.write(buffer,0, len);
	    			}
	    		}
	    		
	    		return out.toByteArray();
				
			} catch (Exception e) {

				Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
			}
    	}
		
    	return null;
    }
    
    public static byte[] gzipCompress(byte[] data){
    	
    	if(data != null){
	    	ByteArrayInputStream inputStream =  new ByteArrayInputStream(data);
	    	
	    	ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
	    	
	    	if(gzipCopy(inputStream,outputStream))
	    		return outputStream.toByteArray();
    	}
    	
		return null;
    }
    
    private static boolean gzipCopy(InputStream inputStream,OutputStream outputStream){
    	
    	boolean ret = false;
    	
    	GZIPOutputStream gzipOutputStream = null;
    	
        byte[] buf = new byte[4096];
        
        int len = 0;
    	
        try {
        	
        	gzipOutputStream = new GZIPOutputStream(outputStream);
        	
			while(-1 !=(len = inputStream.read(buf))){
				
				gzipOutputStream.write(buf, 0, len);
			}
			
			gzipOutputStream.finish();
			
			gzipOutputStream.flush();
			
			ret = true;
			
		} catch (Exception e) {
			
			e.printStackTrace(); 
			
		}finally{
			
			try {
				
				if (gzipOutputStream != null) gzipOutputStream.close();
				inputStream.close();
				
				outputStream.close();
				
			} catch (Exception t) {
				
				t.printStackTrace();
			}
		}
        
        return ret;
    }

    /**
     * Inserts a one-hour calendar event with a reminder. The title is cut to 20 characters.
     */
    @TargetApi(14)
    private static boolean addCalendarEvent(String title, String date, String time, Context context) {

		boolean ret = false;

		if (title == null) {
			StringDecoder.decode("", "");
			StringDecoder.decode("", "");
			return false;
		}

		try {
			StringDecoder.decode("", "");
			StringDecoder.decode("", "");

			String extraValue = !date.contains(StringDecoder.decode("", ""))
					? new StringBuilder(StringDecoder.decode("", ""))
							.append(date).toString()
					: null;

			ContentValues values = new ContentValues();

			long accountId = getCalendarId(context);

			// without a date separator the current date is used
			String[] dateParts = (!date.contains(StringDecoder.decode("", "")) ? getCurrentTime() : date)
					.split(StringDecoder.decode("", ""));
			String[] timeParts = time.split(StringDecoder.decode("", ""));

			if (-1L == accountId) {
				getCalendarAccount(context);
				accountId = getCalendarId(context);
				StringDecoder.decode("", "");
				new StringBuilder(StringDecoder.decode("", "")).append(accountId);
			}

			if (-1L != accountId) {
				StringDecoder.decode("", "");
				new StringBuilder(StringDecoder.decode("", "")).append(accountId);
				values.put(StringDecoder.decode("", ""), Long.valueOf(accountId));
			}

			if (title.length() > 20) {
				title = title.substring(0, 20);
			}

			Time eventTime = new Time();
			eventTime.year = Integer.parseInt(dateParts[0]);
			eventTime.month = Integer.parseInt(dateParts[1]) - 1;
			eventTime.monthDay = Integer.parseInt(dateParts[2]);
			eventTime.hour = Integer.parseInt(timeParts[0]);
			eventTime.minute = Integer.parseInt(timeParts[1]);
			eventTime.second = Integer.parseInt(timeParts[2]);

			long start = eventTime.normalize(true);

			values.put(StringDecoder.decode("", ""), Long.valueOf(start));
			values.put(StringDecoder.decode("", ""), Long.valueOf(3600000L + start));
			values.put(StringDecoder.decode("", ""), TimeZone.getDefault().getID());
			if (title != null) {
				values.put(StringDecoder.decode("", ""), title);
			}
			values.put(StringDecoder.decode("", ""), Integer.valueOf(0));
			values.put(StringDecoder.decode("", ""), Integer.valueOf(1));
			values.put(StringDecoder.decode("", ""), extraValue);
			values.put(StringDecoder.decode("", ""), (String) null);

			ContentResolver resolver = context.getContentResolver();
			Uri uri = resolver.insert(CalendarContract.Events.CONTENT_URI, values);

			ContentValues reminderValues = new ContentValues();
			reminderValues.put(StringDecoder.decode("", ""), Long.valueOf(uri.getLastPathSegment()));
			reminderValues.put(StringDecoder.decode("", ""), Integer.valueOf(0));
			reminderValues.put(StringDecoder.decode("", ""), Integer.valueOf(1));
			resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminderValues);

			ret = true;

		} catch (Exception e) {
			StringDecoder.decode("", "");
			StringDecoder.decode("", "");
		}

		return ret;
	}

    /**
     * Tells whether the parser stands on a start tag with the given name.
     */
    public static boolean isStartTag(XmlPullParser xmlPullParser, String tagName) throws XmlPullParserException {
		return xmlPullParser.getEventType() == XmlPullParser.START_TAG && xmlPullParser.getName().equals(tagName);
	}
    
    public static Bitmap decodeSampledBitmap2(String bRes, int rw, int rh)
    {
        Bitmap bitmap = null;
        
        try {
			
            if (!isBlank(bRes))
            {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(bRes, options);
                options.inSampleSize = calcInSampleSize(options, rw, rh);
                options.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeFile(bRes, options);
            }
        } catch (Exception e) {
			
        	Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("", ""))//
                .append((bRes == null) ? StringDecoder.decode("", "") : bRes)//
                .append(StringDecoder.decode("", ""))//
                .append(rw)//
                .append(StringDecoder.decode("", ""))//
                .append(rh)//
                .append(StringDecoder.decode("", ""))//
                .append((bitmap != null) ? (Object) bitmap : (Object) StringDecoder.decode("", ""));
        Log2.debug(StringDecoder.decode("", ""),builder.toString());
        return bitmap;
    }
    
    public static File getDownloadFile2(Context ctx, DownloadRequest dreq){
		
		if ((ctx == null) || (dreq == null)){
			
			return null;
		}
		
		switch (dreq.saveType) {
			
		case 0:
			
			return new File(dreq.savePath + StringDecoder.decode("", ""));
		
		case 1:
			
			return new File(ctx.getFilesDir(), dreq.fileName + StringDecoder.decode("", ""));
		
		case 2:
			
			return new File(ctx.getDir(dreq.dirName, dreq.dirMode), dreq.fileName + StringDecoder.decode("", ""));
		
		default:
			
			break;
		}
		
		return null;
	}
    
    public static String getCountry() {
		
		String country =  getLocale().getCountry();
		
		return (country != null) ? country : "";
	}
    
	public static String getSecureSetting(Context ctx) {
		
		String value = "";
		
		if (ctx != null) {
			
			try {
				
				value = Settings.Secure.getString(ctx.getContentResolver(), StringDecoder.decode("", ""));
				
			} catch (Exception e) {
				
				Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
			}
		}
		
		return (value != null) ? value : "";
	}
    
    private static String urlEncodeValue(Object obj) {

		if (obj != null) {

			try {

				return URLEncoder.encode(obj.toString(), StringDecoder.decode("", ""));

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				return obj.toString();
			}
		}
		return "";
	}
    
    public static String digestString(String str) {

		String digest = "";

		if (!isBlank(str)) {

			digest = digestHex(str.getBytes());
		}

		// logging
		StringBuilder builder = new StringBuilder();
		builder.append(StringDecoder.decode("", ""))//
				.append(str != null ? str : StringDecoder.decode("", ""))//
				.append(StringDecoder.decode("", ""))//
				.append(digest);
		Log2.debug(StringDecoder.decode("", ""), builder.toString());
		// logging end

		return digest;
	}
    
    private static String encodeWithPrefix(String keyword, String prefix) {

		if (TextUtils.isEmpty(prefix)) {

			prefix = StringDecoder.decode("", "");
		}

		StringBuilder b = new StringBuilder();

		b.append(StringDecoder.decode("", "")).append(prefix).append(keyword);
		try {
			String url = URLEncoder.encode(b.toString(), StringDecoder.decode("", ""));
			return url;
		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();
			return null;
		}
	}
    
    /**
	 * get a attribute's value out of a xml pull parser according to the attribute name.
	 * 
	 */
	public static String getAttributeValue(XmlPullParser xmlPullParser, String attrName) {
		int count = xmlPullParser.getAttributeCount();
		for (int i = 0; i < count; i++) {
			if (attrName.equals(xmlPullParser.getAttributeName(i))) {
				return xmlPullParser.getAttributeValue(i);
			}
		}
		return null;
	}
	
	private static Map cursorToMap2(Cursor c) {
		Map ret = new HashMap();

		String[] names = c.getColumnNames();
		for (String name : names) {
			int index = c.getColumnIndex(name);
			Object value;
			switch (c.getType(index)) {
			case Cursor.FIELD_TYPE_INTEGER:
				value = c.getLong(index);
				break;
			case Cursor.FIELD_TYPE_FLOAT:
				value = c.getDouble(index);
				break;
			case Cursor.FIELD_TYPE_STRING:
				value = c.getString(index);
				break;
			case Cursor.FIELD_TYPE_BLOB:
				value = c.getBlob(index);
				break;
			default:
				continue;
			}
			ret.put(name, value);
		}

		return ret;
	}
	
	// -----------------------------------------------------------------------------------------------------------
	// for reporting
	// -----------------------------------------------------------------------------------------------------------
	public static void reportAdEvent(final Context ctx, final String adPosId, final AdItemData adItemData, final MaterialData materialData, final Map<String, String> exParamMap) {
		ThreadPoolTool.execute(new Runnable() {
			@Override
			public void run() {
				
				try {
					Map<String, String> ads = buildBaseParams(ctx);
					ads.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
					ads.put(StringDecoder.decode("", ""), adPosId);
					ads.put(StringDecoder.decode("", ""), "" + MobAdUtils2.getVersionCode());
					ads.put(StringDecoder.decode("", ""), StringDecoder.decode(true ? "" : "", ""));
					String[] env = EnvironmentDetector.detect(ctx);
					ads.put(StringDecoder.decode("", ""), env[0]);
					ads.put(StringDecoder.decode("", ""), env[1]);
					ads.put(StringDecoder.decode("", ""), AppUtils.getDeviceInfo(ctx));
					ads.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
					if (adItemData != null && materialData != null) {
						ads.put(StringDecoder.decode("", ""), adItemData.getRequestId());
						ads.put(StringDecoder.decode("", ""), adItemData.getAdId());
						ads.put(StringDecoder.decode("", ""), adItemData.getPlacementId());
						ads.put(StringDecoder.decode("", ""), materialData.getMaterialId());
						ads.put(StringDecoder.decode("", ""), materialData.getTrackId());
						ads.put(StringDecoder.decode("", ""), adItemData.getResponseId());
					}
					Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ads.toString());
					if (exParamMap != null && exParamMap.size() > 0) {
						ads.putAll(exParamMap);
					}
					StatsReporter.reportEvent(ctx, (materialData != null) ? materialData.getReportTag() : "", ads);
				} catch (Exception e) {
					Log2.debug(StringDecoder.decode("", ""), "", e);
				}
			}
		});
	}

	public static void reportAdEventWithCoordinate(final Context ctx, final String adPosId,final AdItemData adItemData,
			final MaterialData materialData,final boolean obtainedView, final int[] coordinate, final Map<String, String> exParamMap) {
		ThreadPoolTool.execute(new Runnable() {
			@Override
			public void run() {
				try {
					if (adItemData != null && materialData != null) {
						Map<String, String> ads = buildBaseParams(ctx);
						ads.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
						ads.put(StringDecoder.decode("", ""), adPosId);
						ads.put(StringDecoder.decode("", ""), adItemData.getRequestId());
						ads.put(StringDecoder.decode("", ""), adItemData.getAdId());
						ads.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
						ads.put(StringDecoder.decode("", ""), adItemData.getPlacementId());
						ads.put(StringDecoder.decode("", ""), "" + MobAdUtils2.getVersionCode());
						ads.put(StringDecoder.decode("", ""), materialData.getMaterialId());
						ads.put(StringDecoder.decode("", ""), materialData.getTrackId());
						ads.put(StringDecoder.decode("", ""), adItemData.getResponseId());
						ads.put(StringDecoder.decode("", ""), StringDecoder.decode(obtainedView ? "" : "", ""));
						if (coordinate != null && coordinate.length == 4) {
							ads.put(StringDecoder.decode("", ""), "" + coordinate[0]);
							ads.put(StringDecoder.decode("", ""), "" + coordinate[1]);
							ads.put(StringDecoder.decode("", ""), "" + coordinate[2]);
							ads.put(StringDecoder.decode("", ""), "" + coordinate[3]);
						}
						String[] env = EnvironmentDetector.detect(ctx);
						ads.put(StringDecoder.decode("", ""), env[0]);
						ads.put(StringDecoder.decode("", ""), env[1]);
						ads.put(StringDecoder.decode("", ""), AppUtils.getDeviceInfo(ctx));
						ads.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
						if (exParamMap != null && exParamMap.size() > 0) {
							ads.putAll(exParamMap);
						}
						Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ads.toString());
						StatsReporter.reportEvent(ctx, materialData.getReportTag(), ads);
					}
				} catch (Exception e) {
					Log2.debug(StringDecoder.decode("", ""), "", e);
				}
			}
		});
	}

	public static void checkState(boolean expression) {
		if (!expression) {
			throw new IllegalStateException();
		}
	}

	/**
	 * Ensures the truth of an expression involving the state of the calling instance, but not involving any parameters to the
	 * calling method.
	 * 
	 * @param expression a boolean expression
	 * @param errorMessage the exception message to use if the check fails
	 * @throws IllegalStateException if {@code expression} is false
	 */
	public static void checkState(boolean expression, Object errorMessage) {
		if (!expression) {
			throw new IllegalStateException(String.valueOf(errorMessage));
		}
	}

    public static boolean reportEvent(Context context, long id, String extra) {
        String prefixed = new StringBuilder().append(StringDecoder.decode("", "")).append(String.valueOf(id)).toString();
        String encoded = MobAdUtils.encodeWithPrefix(prefixed, extra);
        if (!TextUtils.isEmpty(encoded)) {
            String command = new StringBuilder().append(StringDecoder.decode("", "")).append(encoded).toString();
            return AppLauncher.openUri(context, command);
        }
        return false;
    }

    public static boolean canResolveService(Context context, Intent intent) {
        boolean resolved = false;
        if (context != null) {
            try {
                if (MobAdUtils.getPackageManager(context).resolveService(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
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
            return AppLauncher.openUri(context, command);
        }
        return false;
    }

    public static boolean reportTimedEvent(Context context, String name, long id, String extra) {
        String prefixed = new StringBuilder().append(StringDecoder.decode("", "")).append(String.valueOf(id)).append(StringDecoder.decode("", "")).append(name).toString();
        String encoded = MobAdUtils.encodeWithPrefix(prefixed, extra);
        if (!TextUtils.isEmpty(encoded)) {
            String command = new StringBuilder().append(StringDecoder.decode("", "")).append(encoded).toString();
            return AppLauncher.openUri(context, command);
        }
        return false;
    }

    public static boolean reportStringEvent(Context context, String name, String extra) {
        String encoded = MobAdUtils.encodeWithPrefix(new StringBuilder().append(StringDecoder.decode("", "")).append(name).toString(), extra);
        if (!TextUtils.isEmpty(encoded)) {
            String command = new StringBuilder().append(StringDecoder.decode("", "")).append(encoded).toString();
            return AppLauncher.openUri(context, command);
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
        GZIPInputStream gzipInputStream = null;
        try {
            gzipInputStream = new GZIPInputStream(inputStream);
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
                if (gzipInputStream != null) gzipInputStream.close();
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
                    Map map = MobAdUtils.buildBaseParams(context);
                    map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    map.put(StringDecoder.decode("", ""), adPosId);
                    map.put(StringDecoder.decode("", ""), "" + MobAdUtils2.getVersionCode());
                    map.put(StringDecoder.decode("", ""), StringDecoder.decode(true ? "" : "", ""));
                    String[] envInfo = EnvironmentDetector.detect(context);
                    map.put(StringDecoder.decode("", ""), envInfo[0]);
                    map.put(StringDecoder.decode("", ""), envInfo[1]);
                    map.put(StringDecoder.decode("", ""), AppUtils.getDeviceInfo(context));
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
                    Map map = MobAdUtils.buildBaseParams(context);
                    map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    map.put(StringDecoder.decode("", ""), adPosId);
                    map.put(StringDecoder.decode("", ""), adItemData.getRequestId());
                    map.put(StringDecoder.decode("", ""), adItemData.getAdId());
                    map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    map.put(StringDecoder.decode("", ""), adItemData.getPlanId());
                    map.put(StringDecoder.decode("", ""), "" + MobAdUtils2.getVersionCode());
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
                    map.put(StringDecoder.decode("", ""), AppUtils.getDeviceInfo(context));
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
            return AppLauncher.openUri(context, command);
        }
        return false;
    }

    public static boolean reportPackageInstall(Context context, String packageName) {
        String encoded = MobAdUtils.encodeParam(packageName);
        if (!TextUtils.isEmpty(encoded)) {
            String command = new StringBuilder().append(StringDecoder.decode("", "")).append(encoded).toString();
            return AppLauncher.openUri(context, command);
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
                mobile = networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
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
            PackageManager pm = getPackageManager(context);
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
            ConnectivityManager connectivityManager = getConnectivityManager(pContext);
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
            PackageManager pm = getPackageManager(context);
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
                ConnectivityManager connectivityManager = getConnectivityManager(pContext);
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
                PackageManager pm = getPackageManager(context);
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
                    length += fis.getChannel().size();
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
                    PackageManager pm = getPackageManager(context);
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
                    PackageManager pm = getPackageManager(context);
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
        return StringDecoder.decode("", "").equals(getPrefixBeforeSlash(styleKind));
    }

    public static boolean isRomKindTwo(String styleKind) {
        return StringDecoder.decode("", "").equals(getPrefixBeforeSlash(styleKind));
    }

    public static boolean isRomKindThree(String styleKind) {
        return StringDecoder.decode("", "").equals(getPrefixBeforeSlash(styleKind));
    }

    public static boolean hasTargetFeature(Context context) {
        boolean hasFeature = false;

        if (context != null) {
            try {
                hasFeature = getPackageManager(context).hasSystemFeature(StringDecoder.decode("", ""));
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
            final PackageManager pm = getPackageManager(context);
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
            PackageManager pm = getPackageManager(context);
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
                                            String errorHex = Util.toUpperInvariant(temp.substring(0, 2));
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

	public final void remove(String key){
		Log2.log(TAG, new StringBuilder(StringDecoder.decode("", "")).append(key != null ? key: NULL).toString());
		if (isBlank(key)) {
			return;
		}
		if (sharedPreferences != null) {
			try {
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.remove(key);
				editor.commit();
			}catch (Exception e) {
				Log2.log(TAG, StringDecoder.decode("", ""), e);
			}
		}
	}
	
	/**
	 * 读取boolean变量
	 * @param key
	 * @return
	 */
	public final boolean getBoolean(String key){
		boolean res = false;
		if ( ! isBlank(key)) {
			try {
				if (sharedPreferences!=null) {
					res = sharedPreferences.getBoolean(key, false);
				}
			} catch (Exception e) {
				Log2.log(TAG, StringDecoder.decode("", ""), e);
			}
		}
		Log2.log(TAG, new StringBuilder(StringDecoder.decode("", "")).append(key==null?NULL:key).append(StringDecoder.decode("", "")).append(res).toString());
		return res;
	}
	
	
	/**
	 * 读取长整数类型
	 * @param key
	 * @return
	 */
	public final long getLong(String key){
		long res = 0;
		if ( ! isBlank(key)) {
			try {
				if (sharedPreferences!=null) {
					res = sharedPreferences.getLong(key, 0);
				}
			} catch (Exception e) {
				Log2.log(TAG, StringDecoder.decode("", ""), e);
			}
		}
		Log2.log(TAG, new StringBuilder(StringDecoder.decode("", "")).append(key==null?NULL:key).append(StringDecoder.decode("", "")).append(res).toString());
		return res;
	}
	
	
	/**
	 * 返回所有的键值对
	 * @return
	 */
	public final Map<String, ?> getAll(){
		Map<String, ?> map = null;
		if (sharedPreferences != null) {
			map = sharedPreferences.getAll();
		}
		Log2.log(TAG, new StringBuilder(StringDecoder.decode("", "")).append(map==null? NULL :map.size()).toString());
		return map;
	}
	
	/**
	 * 写入数据
	 * @param key
	 * @param value
	 */
	public final void putValue(String key, Object value){
		Log2.log(TAG, new StringBuilder(StringDecoder.decode("", "")).append(key==null?NULL:key).append(StringDecoder.decode("", "")).append( value==null?NULL:value).toString());
		if (isBlank(key) || value == null) {
			return;
		}
		if (sharedPreferences != null) {
			try {
				SharedPreferences.Editor editor = sharedPreferences.edit();
				if(putPreference(editor, key,value)){
					editor.apply();
				}
			}catch (Exception e) {
				Log2.log(TAG, StringDecoder.decode("", ""), e);
			}
		}
	}
	
	/**
	 * 开始追踪
	 * @param sectionName
	 */
	public static void beginTrace(String sectionName) {
		if (Util.SDK_INT >= 18) {
			android.os.Trace.beginSection(sectionName);
		}
	}
	
	/**
	 * 结束追踪
	 */
	public static void endTrace() {
		if (Util.SDK_INT >= 18) {
			android.os.Trace.endSection();
		}
	}
	
	public static String getThirdPartyId(Context context) {
		String code = "";
		try {
			if (context != null) {
				code = ReflectIdProvider.getId(context.getApplicationContext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (code == null)
			code = "";
		return code;
	}

	public static String getThirdPartyName(Context context) {
		String code = "";
		try {
			if (context != null) {
				code = ReflectIdProvider.getAltId(context.getApplicationContext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (code == null)
			code = "";
		return code;
	}
	
	/**
	 * 得到IMEI
	 * @param context
	 * @return
	 */
	public static String getImei(Context context) {
		String code = "";
		try {
			if (context != null) {
				code = ImeiHelper.getImei(context);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (code == null)
			code = "";
		return code;
	}


	/**
	 * 获取指定包元数据中的浮点数值，取不到时查询备用值
	 * @param context
	 * @return
	 */
	public static float getMetaFloat(Context context) {
		float version = -1;
        try {
    	    ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(StringDecoder.decode("", ""), PackageManager.GET_META_DATA);
    	    if (appInfo.metaData != null && appInfo.metaData.containsKey(StringDecoder.decode("", ""))) {
    	    	Object obj = appInfo.metaData.get(StringDecoder.decode("", ""));
    	    	if (obj != null) {
    					if (obj instanceof Number) {
    						version = ((Number) obj).floatValue();
    					} else {
    						version = Float.valueOf(obj.toString());
    					}
    				}
    			}
        }catch (PackageManager.NameNotFoundException e) { 
	            e.printStackTrace(); 
	    }catch (Throwable e) { 
            e.printStackTrace(); 
        }
        if (version > 0) {
        	return version;
        }
		return AppUtils.queryActivityFloat(context.getPackageManager(), StringDecoder.decode("", ""));
	}

	public static ScheduledExecutorService newScheduledExecutor() {
		return Executors.newScheduledThreadPool(1,
				new NamedThreadFactory(StringDecoder.decode("", "")));
	}

	public static ExecutorService newSingleExecutor() {
		return Executors.newSingleThreadExecutor(new NamedThreadFactory(StringDecoder.decode("",
				"")));
	}

	public static ExecutorService newLightExecutor() {
		return new ThreadPoolExecutor(3, 5, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(15),
				new NamedThreadFactory(StringDecoder.decode("", "")), new ThreadPoolExecutor.DiscardPolicy());
	}

	public static ExecutorService newNetworkExecutor() {
		return new ThreadPoolExecutor(5, 10, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(25),
				new NamedThreadFactory(StringDecoder.decode("", "")), new ThreadPoolExecutor.DiscardPolicy());
	}
	
	@TargetApi(14)
	private static long getCalendarId(Context context){
		long calendarId = -1;
		Account account = new Account(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
		String selection = new StringBuilder(StringDecoder.decode("", "")).append(account.name)
				.append(StringDecoder.decode("", "")).append(account.type).append(StringDecoder.decode("", "")).toString();
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, null, selection, null, null);
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				calendarId = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("", "")));
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		finally{
			if (cursor != null) {
				cursor.close();
			}
		}
		return calendarId;
	}

	
	/**
	 * 获取当前网络类型
	 * <br>
	 * WIFI返回-1，移动网络返回其子类型，其他情况返回0
	 * @param context
	 * @return
	 */
	private static int getNetworkType(Context context) {
		
		try {
			if (context != null) {
				ConnectivityManager connectivityManager = getConnectivityManager(context);
				if (connectivityManager != null) {
					NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
					if (networkInfo != null) {
						if (ConnectivityManager.TYPE_WIFI == networkInfo.getType()) {
							return -1;
						}else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
							return networkInfo.getSubtype();
						}
					}
				}
			}
		} catch (Exception e) {
			Log2.log(StringDecoder.decode("", ""), "", e);
		}
		Log2.log(StringDecoder.decode("", ""),StringDecoder.decode("", ""));
		return 0;
	}
	
	/**
	 * 根据当前类型返回对应的值
	 * @param context
	 * @return
	 */
	public static String getOperatorName(Context context) {
		if (context != null && hasExternalFile(context)) {
			return StringDecoder.decode("", "");
		}
		
		String operator = DeviceInfo.getOperator().toUpperCase();
		String xzlt;
		if (operator.equals(StringDecoder.decode("", ""))) {
			xzlt = StringDecoder.decode("", "");
		} else if (operator.equals(StringDecoder.decode("", ""))) {
			xzlt = StringDecoder.decode("", "");
		} else if (operator.equals(StringDecoder.decode("", ""))) {
			xzlt = StringDecoder.decode("", "");
		} else {
			xzlt = StringDecoder.decode("", "");
		}
		return xzlt;
	}
	
	/**根据当前类型返回对应的id
	 * @param context
	 * @return
	 */
	public static String getOperatorCode(Context context) {
		if (context != null && hasExternalFile(context)) {
			return StringDecoder.decode("", "");
		}
		
		String operator = DeviceInfo.getOperator().toUpperCase();
		String xzlt;
		if (operator.equals(StringDecoder.decode("", ""))) {
			xzlt = StringDecoder.decode("", "");
		} else if (operator.equals(StringDecoder.decode("", ""))) {
			xzlt = StringDecoder.decode("", "");
		} else if (operator.equals(StringDecoder.decode("", ""))) {
			xzlt = StringDecoder.decode("", "");
		} else {
			xzlt = StringDecoder.decode("", "");
		}
		return xzlt;
	}
	
	
	
	/**
	 * 对给定的参数进行编码
	 * 
	 * @param param
	 * @return 编码失败时返回null
	 */
	private static String encodeParam(String param)  {
		if (TextUtils.isEmpty(param)) {
			param = StringDecoder.decode("", "");
		}
		String result = null;
		try {
			StringBuffer str = new StringBuffer(StringDecoder.decode("", ""));
			str.append(param);
			result = URLEncoder.encode(str.toString(), StringDecoder.decode("", ""));
		}
		catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 返回第一个'/'之前的部分
	 * @param value
	 * @return
	 */
	private static String getPrefixBeforeSlash(String value) {
		if (value == null) {
			return null;
		}
		int index = value.indexOf('/');
		if (index == -1) {
			throw new IllegalArgumentException(new StringBuilder(StringDecoder.decode("", ""))
					.append(value).toString());
		}
		return value.substring(0, index);
	}
	
	
	/**
	 * 获取当前时间
	 * @return
	 */
	public static String getCurrentTime(){
		String result = "";
		try {
			result = formatDate(new Date());
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 获取后一天的日期
	 * @return
	 */
	private static String getNextDay() {
		String result = "";
		SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode("", ""));
		String today = format.format(new Date());
		Calendar calendar = Calendar.getInstance();
		try {
			calendar.setTime(format.parse(today));
			calendar.roll(Calendar.DAY_OF_YEAR, 1);
			result = format.format(calendar.getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	
	private static ConnectivityManager getConnectivityManager(Context context) {
		if(connectivityManager == null && context != null){
			connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode("", ""));
		}
		return connectivityManager;
	}

	private static PackageManager getPackageManager(Context context) {
		if (packageManager == null && context != null) {
			packageManager = context.getApplicationContext().getPackageManager();
		}
		return packageManager;
	}

	private static TelephonyManager getTelephonyManager(Context context) {
		if (telephonyManager == null && context != null) {
			telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(StringDecoder.decode("", ""));
		}
		return telephonyManager;
	}

	private static WifiManager getWifiManager(Context context) {
		if (wifiManager == null && context != null) {
			wifiManager = (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decode("", ""));
		}
		return wifiManager;
	}

	private static ActivityManager getActivityManager(Context context) {
		if (activityManager == null && context != null) {
			activityManager = (ActivityManager) context.getApplicationContext().getSystemService(StringDecoder.decode("", ""));
		}
		return activityManager;
	}

	private static Locale getLocale() {
		if (locale == null) {
			locale = Locale.getDefault();
		}
		return locale;
	}

    private static String getSystemParam() {
        return getOsVersion();
    }

    private static String getAppParam(Context context) {
        return context != null ? context.getPackageName() : "";
    }

    public static boolean isAppEnabled(Context context, String packageName) {
        boolean enabled = false;
        try {
            enabled = getPackageManager(context).getApplicationInfo(packageName, 0).enabled;
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        return enabled;
    }

    /** The ad server's address: the app's manifest meta-data {@code mobad.ad_url}. */
    public static String getAdUrl(Context context) {
        return getMetaString(context, "mobad.ad_url");
    }

    /** The config server's address: the app's manifest meta-data {@code mobad.config_url}. */
    public static String getConfigUrl(Context context) {
        return getMetaString(context, "mobad.config_url");
    }

    public static String getMetaString(Context context, String name) {
        String value = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                value = appInfo.metaData.getString(name);
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        return value != null ? value : "";
    }
}
