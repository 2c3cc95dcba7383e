/*
 * Static helpers that read query parameters from links, resolve and launch activities from them,
 * read installed packages and their manifest meta-data, load bitmaps from local paths, and build,
 * encode or encrypt strings. Apart from the ILog overrides, every method is static and none keeps
 * shared state; each string constant is fetched from StringDecoder.decode at the point of use.
 * parseQuery feeds openAppLink and queryActivityFloat, which pass its values through buildIntent
 * and then ask PackageManager which activities match. The ILog overrides have empty bodies, so
 * logging through an instance does nothing.
 */
package com.oppo.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.request.ParamsBuilder;
import com.oppo.base.common.tools.crypto.CipherHelper;
import com.oppo.base.common.tools.crypto.impl.codec.ByteEncoder;
import com.oppo.cmn.an.log.ILog;
import com.oppo.cmn.an.log.Log2;
import com.oppo.mobad.utils.MobAdUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AppUtils implements ILog {
    /**
     * Returns the float stored under a fixed meta-data key in the first matching activity that has
     * meta-data, or -1 when no activity matches, none has meta-data, or that activity lacks the
     * key.
     */
    public static float queryActivityFloat(PackageManager pm, String redirPath) {
        String prefixValue = parseQuery(redirPath).get(StringDecoder.decode("", ""));
        // The intent data is the link's prefix parameter followed by a fixed suffix; a missing
        // parameter becomes the text "null" through String.valueOf.
        Intent intent = buildIntent(StringDecoder.decode("", ""), new StringBuilder(String.valueOf(prefixValue)).append(StringDecoder.decode("", "")).toString(), StringDecoder.decode("", ""));
        // The flags include the meta-data bit (128), without which activityInfo.metaData is not
        // filled in and the loop below would always fall through to -1.
        List<ResolveInfo> appList = pm.queryIntentActivities(intent, 160);
        if (appList != null && appList.size() > 0) {
            // The first activity carrying meta-data decides the result
            for (ResolveInfo info : appList) {
                if (!(info.activityInfo == null || info.activityInfo.metaData == null)) {
                    return info.activityInfo.metaData.getFloat(StringDecoder.decode("", ""), -1.0f);
                }
            }
        }
        return -1.0f;
    }

    /**
     * Builds an implicit intent from whichever of action, data and type are non-empty; empty
     * arguments are simply not set.
     */
    private static Intent buildIntent(String action, String data, String mimeType) {
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(action)) {
            intent.setAction(action);
        }
        if (!TextUtils.isEmpty(null)) {
            intent.addCategory(null);
        }
        // Intent.setData clears the type and setType clears the data, so when both are present
        // they must go through setDataAndType together.
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(mimeType)) {
            if (!TextUtils.isEmpty(data)) {
                intent.setData(Uri.parse(data));
            }
            if (!TextUtils.isEmpty(mimeType)) {
                intent.setType(mimeType);
            }
        } else {
            intent.setDataAndType(Uri.parse(data), mimeType);
        }
        if (!TextUtils.isEmpty(null)) {
            intent.setPackage(null);
        }
        return intent;
    }

    /**
     * Decodes a down-sampled bitmap for the requested size; a blank path gives null, and any
     * decoding exception is logged and also gives null.
     */
    public static Bitmap loadBitmap(String localPath, int width, int height) {
        if (!MobAdUtils.isBlank(localPath)) {
            try {
                return MobAdUtils.decodeSampledBitmap(localPath, width, height);
            } catch (Exception e) {
                Log2.logException(StringDecoder.decode("", ""), "", e);
            }
        }
        return null;
    }

    /**
     * Returns null when the file is missing or cannot be decoded, so callers must check before
     * using the drawable.
     */
    public static Drawable loadDrawable(String localPath) {
        Bitmap bitmap = decodeBitmapFile(localPath);
        return bitmap != null ? new BitmapDrawable(bitmap) : null;
    }

    /**
     * Null becomes an empty string, not "null", so an absent parameter value is written as an
     * empty value in the URL.
     */
    private static String urlEncode(Object object) {
        if (object == null) {
            return "";
        }
        try {
            return URLEncoder.encode(object.toString(), StringDecoder.decode("", ""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Encrypts content with a key taken from the key string's bytes in the platform default
     * charset, and hex-style encodes the result through encodeNibbles; any failure, including a
     * key length the algorithm rejects, is printed and gives null.
     */
    public static String encrypt(String key, String content) {
        try {
            byte[] raw = key.getBytes();
            byte[] src = content.getBytes();
            SecretKeySpec keySpec = new SecretKeySpec(raw, StringDecoder.decode("", ""));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode("", ""));
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, keySpec);
            return encodeNibbles(cipher.doFinal(src));
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return null;
    }

    /**
     * Assembles name, a fixed separator, source and type, then appends every parameter; it returns
     * an empty string if any of the three parts is empty.
     */
    public static String buildUrl(Map<String, Object> query) {
        ParamsBuilder builder = ParamsBuilder.create(query);
        if (TextUtils.isEmpty(builder.getName()) || TextUtils.isEmpty(builder.getSource()) || TextUtils.isEmpty(builder.getType())) {
            return "";
        }
        StringBuilder url = new StringBuilder();
        url.append(builder.getName()).append(StringDecoder.decode("", "")).append(builder.getSource()).append(builder.getType());
        Map<String, Object> params = builder.getParams();
        if (params.size() > 0) {
            url.append(StringDecoder.decode("", ""));
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Right after the marker that opens the parameter list, the last character is '?'
                // and no separator is added, so the first pair follows it directly and each later
                // pair is preceded by one separator.
                if (url.charAt(url.length() - 1) != '?') {
                    url.append(StringDecoder.decode("", ""));
                }
                url.append(entry.getKey()).append(StringDecoder.decode("", "")).append(urlEncode(entry.getValue()));
            }
        }
        return url.toString();
    }

    /**
     * Decodes only the first length bytes; a null array or unsupported charset gives an empty
     * string rather than an exception.
     */
    private static String bytesToString(byte[] bytes, int length) {
        if (bytes == null) {
            return "";
        }
        try {
            return new String(bytes, 0, length, StringDecoder.decode("", ""));
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public static void setBackground(View view, Drawable drawable) {
        if (view != null && drawable != null) {
            // View.setBackground exists only from API 16; older devices need
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= 16) {
                view.setBackground(drawable);
            } else {
                view.setBackgroundDrawable(drawable);
            }
        }
    }

    /**
     * Compares aspect ratios by cross-multiplying, which avoids division and assumes both heights
     * are positive; for 4x3 against 16x9, 4*9=36 is less than 16*3=48, so 4:3 counts as the
     * smaller width-to-height ratio.
     */
    public static boolean isRatioSmaller(int widthOne, int heightOne, int widthTwo, int heightTwo) {
        return widthOne * heightTwo < widthTwo * heightOne;
    }

    public static boolean isAppInstalled(Context context) {
        return matchesPackageName(context, StringDecoder.decode("", ""));
    }

    /**
     * A non-Activity context cannot start an activity without FLAG_ACTIVITY_NEW_TASK; setFlags
     * replaces any flags already on the intent. Any launch exception is printed and reported as
     * false.
     */
    private static boolean startActivitySafely(Context context, Intent intent) {
        try {
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Launches an activity from link only when the link contains three fixed markers, its query
     * yields the required values, and at least one installed activity resolves the built intent;
     * every other path returns false.
     */
    public static boolean openAppLink(Context appContext, String link) {
        if (TextUtils.isEmpty(link)) {
            return false;
        }
        if (!(link.contains(StringDecoder.decode("", "")) && link.contains(StringDecoder.decode("", "")) && link.contains(StringDecoder.decode("", "")))) {
            return false;
        }
        String intentData = null;
        Map<String, String> query = parseQuery(link);
        if (query != null) {
            String prefixValue = query.get(StringDecoder.decode("", ""));
            String middleValue = query.get(StringDecoder.decode("", ""));
            String suffixValue = query.get(StringDecoder.decode("", ""));
            // Stays 0 when the numeric parameter is missing or not a valid integer, since
            // parseIntSafe also maps bad input to 0.
            int numericValue = 0;
            if (!(TextUtils.isEmpty(prefixValue) || TextUtils.isEmpty(middleValue) || !query.containsKey(StringDecoder.decode("", "")))) {
                if (query.containsKey(StringDecoder.decode("", ""))) {
                    numericValue = parseIntSafe(query.get(StringDecoder.decode("", "")));
                }
                intentData = new StringBuilder(String.valueOf(prefixValue)).append(StringDecoder.decode("", "")).append(middleValue).append(StringDecoder.decode("", "")).append(suffixValue).append(StringDecoder.decode("", "")).append(numericValue).toString();
            }
        }
        PackageManager pm = appContext.getPackageManager();
        Intent intent = buildIntent(StringDecoder.decode("", ""), intentData, StringDecoder.decode("", ""));
        boolean success = false;
        if (!TextUtils.isEmpty(intentData) && pm != null) {
            boolean canResolveInstalledActivity;
            List<ResolveInfo> adaptiveList = pm.queryIntentActivities(intent, 32);
            if (adaptiveList == null || adaptiveList.size() <= 0) {
                canResolveInstalledActivity = false;
            } else {
                canResolveInstalledActivity = true;
            }
            // Resolving first means a link with no handler returns false without attempting a
            // launch.
            if (canResolveInstalledActivity) {
                success = startActivitySafely(appContext, intent);
            }
        }
        return success;
    }

    /**
     * Uses the algorithm named by a fixed constant; getDigest turns an unavailable algorithm into
     * a RuntimeException.
     */
    private static byte[] computeDigest(byte[] input) {
        return getDigest(StringDecoder.decode("", "")).digest(input);
    }

    /**
     * Returns 0 when the package is not installed, so 0 cannot be told apart from a missing
     * package.
     */
    public static int getVersionCode(Context context, String pkg) {
        try {
            PackageInfo packInfo = context.getPackageManager().getPackageInfo(pkg, 0);
            return packInfo != null ? packInfo.versionCode : 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Same contract as loadBitmap but uses the second sampled decoder.
     */
    public static Bitmap loadThumbnail(String localPath, int width, int height) {
        if (!MobAdUtils.isBlank(localPath)) {
            try {
                return MobAdUtils.decodeSampledBitmap2(localPath, width, height);
            } catch (Exception e) {
                Log2.logException(StringDecoder.decode("", ""), "", e);
            }
        }
        return null;
    }

    /**
     * Returns an empty string for a null context or when building the string throws; otherwise
     * whatever buildMetaString yields.
     */
    public static String getDeviceInfo(Context context) {
        String infoStr = "";
        if (context != null) {
            try {
                infoStr = buildMetaString(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return infoStr;
    }

    /**
     * Joins the external storage path, three fixed directory names and a digest of name; a blank
     * name gives an empty string instead of a path.
     */
    public static String buildFilePath(String name) {
        return !MobAdUtils.isBlank(name)
                ? new StringBuilder().append(MobAdUtils.getExternalStoragePath()).append(File.separator).append(StringDecoder.decode("", ""))
                .append(File.separator).append(StringDecoder.decode("", "")).append(File.separator)
                .append(StringDecoder.decode("", "")).append(File.separator).append(!MobAdUtils.isBlank(name) ? MobAdUtils.digestString(name) : "")
                .toString() : "";
    }

    // Writes every byte as two characters, one per nibble, taken from a 16-character alphabet
    private static String encodeNibbles(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuffer buffer = new StringBuffer(data.length * 2);
        for (int i = 0; i < data.length; i++) {
            // The mask keeps only four bits, so negative bytes work too: 0xA5 (-91) shifts to -6,
            // masks to 10, and the low nibble masks to 5, giving alphabet characters 10 and 5.
            int value1 = (data[i] >> 4) & 15;
            buffer.append(StringDecoder.decode("", "").charAt(value1));
            buffer.append(StringDecoder.decode("", "").charAt(data[i] & 15));
        }
        return buffer.toString();
    }

    /**
     * Loads a thumbnail and rescales it to the given width with height kept in proportion: a
     * 200x100 bitmap scaled to width 50 gets height 100*50/200 = 25. If the thumbnail is null, the
     * dereference throws inside the try, is logged, and null is returned.
     */
    public static Bitmap loadScaledBitmap(String localPath, int width, int height) {
        if (!MobAdUtils.isBlank(localPath)) {
            try {
                Bitmap bitmap = loadThumbnail(localPath, width, height);
                return MobAdUtils.scaleBitmap(bitmap, width, (bitmap.getHeight() * width) / bitmap.getWidth());
            } catch (Exception e) {
                Log2.logException(StringDecoder.decode("", ""), "", e);
            }
        }
        return null;
    }

    /**
     * Encrypts content with a key made by digesting a fixed string twice, encodes the cipher
     * bytes, and turns them back into text; a null content gives null.
     */
    public static String encodeString(String content) {
        if (content == null) {
            return null;
        }
        byte[] output = toBytes(content);
        byte[] encbytes = ByteEncoder.encode(new CipherHelper().encrypt(output, computeDigest(computeDigest(StringDecoder.decode("", "").getBytes()))));
        return bytesToString(encbytes, encbytes.length);
    }

    /**
     * Any exception, including a package that is not found, is reported as not installed.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            if (context.getPackageManager().getPackageInfo(packageName, 8192) != null) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Builds a string from three integer meta-data values in the order two, one, three, with fixed
     * separators, and URL-encodes it. If the fixed package check fails or any value is -1, a fixed
     * default string is returned instead.
     */
    private static String buildMetaString(Context context) {
        if (matchesPackageName(context, StringDecoder.decode("", ""))) {
            int partOne = getMetaValueOne(context);
            int partTwo = getMetaValueTwo(context);
            int partThree = getMetaValueThree(context);
            if (!(-1 == partOne || -1 == partTwo || -1 == partThree)) {
                StringBuilder info = new StringBuilder();
                info.append(partTwo);
                info.append(StringDecoder.decode("", ""));
                info.append(partOne);
                info.append(StringDecoder.decode("", ""));
                info.append(partThree);
                try {
                    return URLEncoder.encode(info.toString(), StringDecoder.decode("", ""));
                } catch (UnsupportedEncodingException e) {
                    return info.toString();
                }
            }
        }
        return StringDecoder.decode("", "");
    }

    /**
     * Turns the checked exception into an unchecked one carrying only its message.
     */
    private static MessageDigest getDigest(String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException nsae) {
            throw new RuntimeException(nsae.getMessage());
        }
    }

    /**
     * Looks up a fixed package with its meta-data and reports whether its package name equals
     * packageName; a missing package or any exception gives false.
     */
    private static boolean matchesPackageName(Context context, String packageName) {
        PackageManager pckManager = context.getPackageManager();
        try {
            ApplicationInfo appInfo = pckManager.getApplicationInfo(StringDecoder.decode("", ""), 128);
            if (appInfo != null) {
                if (appInfo.packageName.equals(packageName)) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Reads one integer meta-data value from a fixed package, returning -1 when the value is
     * absent or not an Integer. A package without meta-data makes metaData null, and the
     * dereference throws and is caught, so -1 is returned then as well.
     */
    private static int getMetaValueOne(Context context) {
        int metaValue = -1;
        PackageManager pckManager = context.getPackageManager();
        try {
            ApplicationInfo appInfo = pckManager.getApplicationInfo(StringDecoder.decode("", ""), 128);
            if (appInfo != null) {
                Object object = appInfo.metaData.get(StringDecoder.decode("", ""));
                if (!(object == null || !(object instanceof Integer))) {
                    metaValue = ((Integer) object).intValue();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return metaValue;
    }

    /**
     * Splits the text after the first marker into key-value pairs. It returns null when the marker
     * is absent and an empty map when nothing follows it.
     */
    private static Map<String, String> parseQuery(String url) {
        int end;
        String pair;
        int markPos = url.indexOf(StringDecoder.decode("", ""));
        if (markPos == -1) {
            return null;
        }
        String queryStr = url.substring(markPos + 1);
        Map<String, String> queryMap = new HashMap<>();
        if (queryStr == null || queryStr.length() <= 0) {
            return queryMap;
        }
        int start = 0;
        int next;
        do {
            // indexOf returns -1 when no further pair separator exists, so next becomes 0; this
            // both selects the last pair and ends the loop.
            next = queryStr.indexOf(StringDecoder.decode("", ""), start) + 1;
            if (next > 0) {
                end = next - 1;
                pair = queryStr.substring(start, end);
                start = next;
            } else {
                pair = queryStr.substring(start);
            }
            if (pair != null) {
                // String.split treats the separator as a regular expression, and only the first
                // two parts are used, so any text after a second separator is dropped.
                String[] exprs = pair.split(StringDecoder.decode("", ""));
                if (exprs != null && exprs.length > 0) {
                    String key = exprs[0];
                    if (key != null) {
                        key = key.trim();
                    }
                    String value = exprs.length == 1 ? "" : exprs[1];
                    if (value != null) {
                        value = value.trim();
                    }
                    // Keys and values are trimmed; a key without a value maps to an empty string,
                    // and a repeated key keeps its last value.
                    queryMap.put(key, value);
                }
            }
        } while (next > 0);
        return queryMap;
    }

    /**
     * Same as getMetaValueOne but for a second meta-data key.
     */
    private static int getMetaValueTwo(Context context) {
        int metaValue = -1;
        PackageManager pckManager = context.getPackageManager();
        try {
            ApplicationInfo appInfo = pckManager.getApplicationInfo(StringDecoder.decode("", ""), 128);
            if (appInfo != null) {
                Object object = appInfo.metaData.get(StringDecoder.decode("", ""));
                if (!(object == null || !(object instanceof Integer))) {
                    metaValue = ((Integer) object).intValue();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return metaValue;
    }

    /**
     * Surrounding spaces are trimmed before parsing; empty, null or non-numeric input gives 0.
     */
    private static int parseIntSafe(String value) {
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
            }
        }
        return 0;
    }

    /**
     * Same as getMetaValueOne but for a third meta-data key.
     */
    private static int getMetaValueThree(Context context) {
        int metaValue = -1;
        PackageManager pckManager = context.getPackageManager();
        try {
            ApplicationInfo appInfo = pckManager.getApplicationInfo(StringDecoder.decode("", ""), 128);
            if (appInfo != null) {
                Object object = appInfo.metaData.get(StringDecoder.decode("", ""));
                if (!(object == null || !(object instanceof Integer))) {
                    metaValue = ((Integer) object).intValue();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return metaValue;
    }

    /**
     * BitmapFactory.decodeFile returns null for an unreadable file; exceptions are logged and also
     * give null.
     */
    private static Bitmap decodeBitmapFile(String localPath) {
        if (!MobAdUtils.isBlank(localPath)) {
            try {
               return BitmapFactory.decodeFile(localPath);
            } catch (Exception e) {
                Log2.logException(StringDecoder.decode("", ""), "", e);
            }
        }
        return null;
    }

    /**
     * Null gives an empty array. If the named charset is unsupported, it falls back to
     * DataOutputStream.writeUTF, whose modified UTF-8 differs from standard UTF-8 for NUL and
     * supplementary characters.
     */
    private static byte[] toBytes(String value) {
        if (value == null) {
            return new byte[0];
        }
        try {
            return value.getBytes(StringDecoder.decode("", ""));
        } catch (UnsupportedEncodingException cause) {
            try {
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                DataOutputStream dataOut = new DataOutputStream(output);
                // writeUTF throws UTFDataFormatException, an IOException, when the encoded text
                // exceeds 65535 bytes, which makes this fallback return an empty array.
                dataOut.writeUTF(value);
                byte[] data = output.toByteArray();
                output.close();
                dataOut.close();
                // writeUTF prefixes the data with a two-byte length, which is skipped here
                byte[] resultBytes = new byte[(data.length - 2)];
                System.arraycopy(data, 2, resultBytes, 0, resultBytes.length);
                return resultBytes;
            } catch (IOException io) {
                return new byte[0];
            }
        }
    }

    /**
     * All ILog methods here have empty bodies, so debug, error, info and warning calls made
     * through an instance are dropped.
     */
    @Override
    public final void d(String tag, String message) {
    }

    @Override
    public final void d(String tag, String message, Throwable cause) {
    }

    /**
     * Error-level calls are discarded as well, including their Throwable, so failures reported
     * through this logger leave no trace.
     */
    @Override
    public final void e(String tag, String message) {
    }

    @Override
    public final void e(String tag, String message, Throwable cause) {
    }

    @Override
    public final void i(String tag, String message) {
    }

    @Override
    public final void w(String tag, String message) {
    }

    /**
     * Like the other overrides, this warning variant ignores its tag, message and cause.
     */
    @Override
    public final void w(String tag, String message, Throwable cause) {
    }
}
