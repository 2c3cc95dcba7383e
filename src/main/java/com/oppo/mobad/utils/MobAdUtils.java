package com.oppo.mobad.utils;

import android.accounts.Account;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.CalendarContract;
import android.telephony.TelephonyManager;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.info.InfoTool;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.module.download.DownloadRequest;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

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
                    return new File(request.filePath);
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

    public static String getLanguage2() {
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
                    String str = Integer.toHexString(bt);
                    if (str.length() == 1) {
                        str = StringDecoder.decode("", "") + str;
                    }
                    value += str;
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
}
