/*
 * Static helpers for an ad SDK. They build the app, device, network, screen and location details
 * sent with an ad request, expand placeholders in URLs, follow redirects, and open deep links and
 * instant apps. They also check views, files, permissions and installed packages, and keep a few
 * settings. Global state lives in AppConfig (app id, debug and initialized flags), a weak
 * reference to the current ad handler, two lazily created key-value stores, and an in-memory map
 * of booleans per ad position. Long values go through store A, while booleans go through the map
 * in front of store B. checkReady returns true only after markInitialized has run, on API level 14
 * or higher.
 */
package com.oppo.mobad.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.nearme.instant.router.Instant;
import com.nearme.instant.router.callback.Callback;
import com.nearme.instant.router.request.JsonBuilder;
import com.oppo.cmn.an.c.display.DisplayUtils;
import com.oppo.cmn.an.location.LocationHelper;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.an.net.NetClient;
import com.oppo.cmn.an.net.NetRequest;
import com.oppo.cmn.an.net.NetResponse;
import com.oppo.cmn.an.sys.SystemInfo;
import com.oppo.mobad.activity.AdActivity;
import com.oppo.mobad.biz.tasks.entity.AdData2;
import com.oppo.mobad.biz.tasks.entity.AdFetchResult;
import com.oppo.mobad.biz.tasks.entity.AppDetail;
import com.oppo.mobad.interapi.ad.BaseAdHandler;
import com.oppo.mobad.service.AdService;
import com.oppo.app.util.AppUtils;
import com.oppo.ads.launch.LaunchDispatcher;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * All members are static, and the shared state below is held in static fields. It therefore lasts
 * for the life of the process and is seen by every caller.
 */
public final class MobAdUtils2 {
    /**
     * A weak reference, so the handler can be garbage collected once nothing else holds it;
     * getActiveAd then returns null.
     */
    private static WeakReference<BaseAdHandler> activeAdRef;
    /**
     * Store for long values keyed by string, created on first use by getPrefsA. storeLongValue,
     * getStoredLong, removeStoredValue and getAllStoredLongs all go through it.
     */
    private static MobAdUtils prefsA;
    /**
     * Store for per-position booleans, created on first use by getPrefsB. booleanCache sits in
     * front of it for reads.
     */
    private static MobAdUtils prefsB;
    /**
     * Empty arrays used only as monitors for the lazy creation of the two stores, one lock per
     * store.
     */
    private static final byte[] prefsALock = new byte[0];
    private static final byte[] prefsBLock = new byte[0];
    /**
     * Per-position flags cached in memory, so isFlagEnabled reads store B at most once per key
     * until processAdFetchResult replaces the entry. It is a concurrent map, so reads and writes
     * from different threads need no extra locking here.
     */
    private static Map<String, Boolean> booleanCache = null;

    static {
        MobAdUtils2.booleanCache = new ConcurrentHashMap<String, Boolean>();
    }

    /**
     * Counts only the direct entries of a directory and does not recurse. A plain file, a missing
     * path or a null listing gives 0. An exception is logged and also leaves the count at 0.
     */
    private static int countFiles(final File fileOrDir) {
        int fileCount = 0;
        try {
            if (fileOrDir.isDirectory()) {
                final File[] subFiles = fileOrDir.listFiles();
                if (subFiles != null) {
                    fileCount = subFiles.length;
                }
            }
        }
        catch (Exception ex) {
            Log2.debug(StringDecoder.decode("", ""), "", (Throwable)ex);
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + fileOrDir.getAbsolutePath() + StringDecoder.decode("", "") + fileCount);
        return fileCount;
    }

    /**
     * Builds the view's bounds in screen coordinates from its on-screen top-left corner plus its
     * current width and height. For a view at (100, 200) sized 300 by 50, the result is left 100,
     * top 200, right 400, bottom 250. If getLocationOnScreen fails, the corner stays at (-1, -1)
     * and the rectangle is built from it. Null comes back only when an exception escapes, such as
     * for a null view.
     */
    private static RectF getViewRect(final View view) {
        RectF rectF = null;
        try {
            final int[] location = getScreenLocation(view);
            rectF = new RectF((float)location[0], (float)location[1], (float)(location[0] + view.getWidth()), (float)(location[1] + view.getHeight()));
        }
        catch (Exception ex) {
            Log2.debug(StringDecoder.decode("", ""), "", (Throwable)ex);
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ((rectF != null) ? rectF.toString() : StringDecoder.decode("", "")));
        return rectF;
    }

    /**
     * Fills an AppDetail with the details for one ad position. It returns null when the context is
     * null or posId is blank. Each setter receives the value shown, whatever its name: setTitle
     * gets the position id, setSize the ad type, and setProgress and setStatus the requested
     * height and width.
     */
    public static AppDetail buildTaskRequest(final Context context, final String posId, final int adType) {
        AppDetail appDetail = null;
        if (context != null && !MobAdUtils.isBlank(posId)) {
            appDetail = new AppDetail();
            appDetail.applyDefaultType();
            appDetail.setName(AppConfig.appId);
            appDetail.setPackageName(context.getPackageName());
            appDetail.setVersionName(MobAdUtils.getVersionName(context, context.getPackageName()));
            appDetail.applyDefaultVersionCode();
            appDetail.setUrl(StringDecoder.decode("", ""));
            appDetail.setTitle(posId);
            appDetail.setSize(adType);
            // Requested creative size as {width, height}. Ad types without a case below, such as
            // 4, keep {0, 0}.
            final int[] size = { 0, 0 };
            switch (adType) {
                case 1: {
                    size[0] = 1080;
                    size[1] = 171;
                    break;
                }
                case 2: {
                    size[0] = 720;
                    size[1] = 600;
                    break;
                }
                // Type 3 starts at 1080 by 1512 and raises the height for tall screens, checked in
                // this order. A ratio exactly 2.1111112, or at least 2.1666667, gives 1872. A
                // ratio exactly 2.0 or 2.0370371 gives 1752. Any other ratio keeps 1512.
                case 3: {
                    size[0] = 1080;
                    size[1] = 1512;
                    final float aspectRatio = DisplayUtils.getScreenRatio(context);
                    DisplayUtils.getScreenRatio(context);
                    // Exact float equality, so only a ratio identical to 2.1111112 matches here; a
                    // nearby value goes on to the later checks.
                    final boolean is19by9 = 2.1111112f == aspectRatio;
                    Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + is19by9);
                    if (is19by9) {
                        size[1] = 1872;
                        break;
                    }
                    final boolean isAtLeast19_5by9 = 2.1666667f <= DisplayUtils.getScreenRatio(context);
                    Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + isAtLeast19_5by9);
                    if (isAtLeast19_5by9) {
                        size[1] = 1872;
                        break;
                    }
                    final float ratio = DisplayUtils.getScreenRatio(context);
                    final boolean is18by9 = 2.0f == ratio || 2.0370371f == ratio;
                    Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + is18by9);
                    if (is18by9) {
                        size[1] = 1752;
                        break;
                    }
                    break;
                }
                // Type 5 requests the full screen size as DisplayUtils reports it.
                case 5: {
                    size[0] = DisplayUtils.getScreenWidth(context);
                    size[1] = DisplayUtils.getScreenHeight(context);
                    break;
                }
            }
            // The height goes to setProgress and the width to setStatus, so swapping these two
            // lines would swap the requested dimensions.
            appDetail.setProgress(size[1]);
            appDetail.setStatus(size[0]);
            // The remaining device, network and screen values are copied straight from their
            // helpers. A helper returning null or an empty string passes that on unchanged.
            appDetail.setIconUrl(MobAdUtils.getDeviceModel());
            appDetail.setMd5(MobAdUtils.getSecureSetting(context));
            appDetail.setFilePath(MobAdUtils.getMacAddress(context));
            appDetail.setDesc(MobAdUtils.getImei(context));
            appDetail.setDeeplink(MobAdUtils.getThirdPartyId(context));
            appDetail.setLandingUrl(MobAdUtils.getThirdPartyName(context));
            appDetail.setCategory(MobAdUtils.getCachedPropertyA());
            appDetail.setAuthor(MobAdUtils.getCachedPropertyB());
            appDetail.setPermissions(MobAdUtils.getOsVersion());
            appDetail.setRating(getCarrierCode(context));
            appDetail.setWidth(getNetworkTypeCode(context));
            appDetail.setHeight(DisplayUtils.getRotationDegrees(context));
            // The location array is read as latitude at index 0 and longitude at index 1.
            // resolveVariable uses the same order for its keys 15 and 14.
            final double[] location = LocationHelper.getLocation(context);
            appDetail.setLongitude(location[1]);
            appDetail.setLatitude(location[0]);
            appDetail.setTimestamp(System.currentTimeMillis());
            // Screen height and width are stored again under setDuration and setVolume,
            // independent of the size requested for the ad type above.
            appDetail.setDuration(DisplayUtils.getScreenHeight(context));
            appDetail.setVolume(DisplayUtils.getScreenWidth(context));
            appDetail.setRatio(DisplayUtils.getDensity(context));
            appDetail.setThumbnail("");
            appDetail.setCover(MobAdUtils.getVersionName(context, StringDecoder.decode("", "")));
            appDetail.setIndex(MobAdUtils.getVersionCode(context, StringDecoder.decode("", "")));
            appDetail.setEnabled(AppUtils.isAppInstalled(context));
            appDetail.setToken(AppUtils.getDeviceInfo(context));
            appDetail.setSignature(StringDecoder.decode("", ""));
            appDetail.setPriority(MobAdUtils.getLinkSpeed(context));
            appDetail.setLabel(getSystemProperty());
            appDetail.setSource(SystemInfo.getBrand());
        }
        return appDetail;
    }

    public static String getAppId() {
        return AppConfig.appId;
    }

    /**
     * Maps each status code from 10402 to 10412 to its own message. Any other code, including 0,
     * gives an empty string.
     */
    public static String getStatusText(final int code) {
        String message = "";
        switch (code) {
            case 10402: {
                message = StringDecoder.decode("", "");
                break;
            }
            case 10403: {
                message = StringDecoder.decode("", "");
                break;
            }
            case 10404: {
                message = StringDecoder.decode("", "");
                break;
            }
            case 10405: {
                message = StringDecoder.decode("", "");
                break;
            }
            case 10406: {
                message = StringDecoder.decode("", "");
                break;
            }
            case 10407: {
                message = StringDecoder.decode("", "");
                break;
            }
            case 10408: {
                message = StringDecoder.decode("", "");
                break;
            }
            case 10409: {
                message = StringDecoder.decode("", "");
                break;
            }
            case 10410: {
                message = StringDecoder.decode("", "");
                break;
            }
            case 10411: {
                message = StringDecoder.decode("", "");
                break;
            }
            case 10412: {
                message = StringDecoder.decode("", "");
                break;
            }
        }
        return message;
    }

    /**
     * Joins the cache directory with a file name that MobAdUtils.digestString derives from s. A
     * null context or a blank s gives an empty string. If external storage is not mounted,
     * getCacheDir starts from an empty root, so the path begins with the separator.
     */
    public static String buildCachePath(final Context context, final String s) {
        String path = "";
        if (context != null && !MobAdUtils.isBlank(s)) {
            final String fileName = resolveFileName(s);
            path = "";
            if (context != null && !MobAdUtils.isBlank(fileName)) {
                path = getCacheDir(context) + File.separator + fileName;
            }
        }
        return path;
    }

    /**
     * Replaces each placeholder name enclosed by the marker string with the value resolveVariable
     * gives for it; bounds and timestamp are passed on for the names that need them. Text before
     * the first marker is copied unchanged. s comes back as given when the context is null, s is
     * blank, or s has no marker. Example: for pre{M}a{M}mid{M}b{M}post, where {M} is the marker, a
     * resolves to X and b to a blank value, the result is preXmid{M}b{M}post.
     */
    public static String expandPlaceholders(final Context context, String s, final int[] bounds, final long timestamp) {
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ((s != null) ? s : StringDecoder.decode("", "")));
        if (context != null && !MobAdUtils.isBlank(s) && s.length() > 0) {
            final int index = s.indexOf(StringDecoder.decode("", ""));
            final StringBuilder sb = new StringBuilder();
            if (-1 != index) {
                sb.append(s.substring(0, index));
                final String substring = s.substring(index);
                // Offsets below are relative to substring, which begins at the first marker, so
                // start 0 is that opening marker.
                int start = 0;
                // Each placeholder sits between two markers; unresolved ones are kept as they are
                while (true) {
                    // end is the marker closing the current name. Searching from start + 1 skips
                    // the opening marker itself.
                    final int end = substring.indexOf(StringDecoder.decode("", ""), start + 1);
                    if (-1 != end) {
                        final String resolved = resolveVariable(context, substring.substring(start + 1, end), bounds, timestamp);
                        if (!MobAdUtils.isBlank(resolved)) {
                            sb.append(resolved);
                        }
                        else {
                            sb.append(substring.substring(start, end + 1));
                        }
                        // Finds the next opening marker. The literal text between the closing
                        // marker and it is copied before the next name is handled.
                        start = substring.indexOf(StringDecoder.decode("", ""), end + 1);
                        // When no further marker follows, the whole remainder after the closing
                        // marker is copied, and the check below ends the loop.
                        sb.append((-1 != start && start >= end) ? substring.substring(end + 1, start) : substring.substring(end + 1));
                    }
                    else {
                        sb.append(substring);
                    }
                    if (-1 == start || -1 == end) {
                        break;
                    }
                }
                s = sb.toString();
            }
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + s);
        return s;
    }

    /**
     * Uses only the first ad of a successful result (code 0, non-empty list) and records that ad's
     * record-show-event flag under its position id. A null context, a failed or empty result, or a
     * null first ad leaves everything unchanged.
     */
    public static void processAdFetchResult(final Context context, final AdFetchResult adFetchResult) {
        try {
            Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ((adFetchResult != null) ? adFetchResult.toString() : StringDecoder.decode("", "")));
            if (context == null || adFetchResult == null || adFetchResult.getCode() != 0 || adFetchResult.getAdList() == null || adFetchResult.getAdList().size() <= 0) {
                return;
            }
            final AdData2 adData = adFetchResult.getAdList().get(0);
            if (adData == null) {
                return;
            }
            final String posId = adData.getPosId();
            final boolean recordShowEvent = adData.isRecordShowEvent();
            // isFlagEnabled also fills the cache from store B on a first lookup. When the flag has
            // not changed, both the cache write and the store write are skipped.
            if (recordShowEvent == isFlagEnabled(context, posId)) {
                return;
            }
            Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ((posId != null) ? posId : StringDecoder.decode("", "")) + StringDecoder.decode("", "") + recordShowEvent);
            // The cache is updated before store B. If the store write below throws, isFlagEnabled
            // still returns the new value for the rest of the process, while the stored value
            // stays old.
            MobAdUtils2.booleanCache.put(posId, recordShowEvent);
            try {
                Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ((posId != null) ? posId : StringDecoder.decode("", "")) + StringDecoder.decode("", "") + recordShowEvent);
                if (context != null && !MobAdUtils.isBlank(posId)) {
                    getPrefsB(context).putValue(posId, recordShowEvent);
                }
            }
            catch (Exception ex) {
                Log2.debug(StringDecoder.decode("", ""), "", (Throwable)ex);
            }
        }
        catch (Exception ex2) {
            Log2.debug(StringDecoder.decode("", ""), "", (Throwable)ex2);
        }
    }

    /**
     * Writes value under key s in store A, which getStoredLong, removeStoredValue and
     * getAllStoredLongs read and change. A null context or blank key writes nothing, and failures
     * are only logged.
     */
    public static void storeLongValue(final Context context, final String s, final long value) {
        try {
            if (context != null && !MobAdUtils.isBlank(s)) {
                getPrefsA(context).putValue(s, value);
                Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + s + StringDecoder.decode("", "") + value);
            }
        }
        catch (Exception ex) {
            Log2.debug(StringDecoder.decode("", ""), "", (Throwable)ex);
        }
    }

    /**
     * Follows a redirect from netResponse. The target comes from one header, or from a second
     * header name when the first is blank. Each call makes one request, and a further 302 leads to
     * another call only while retries is above 0, so a first call with retries 2 makes at most
     * three requests. Any other outcome (200, another status, no response) only builds a log
     * message; nothing is returned or saved.
     */
    public static void downloadWithRedirect(final Context context, String s, final NetResponse netResponse, final int retries) {
        if (context == null || s == null || netResponse == null) {
            return;
        }
        try {
            Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + s + StringDecoder.decode("", "") + netResponse + StringDecoder.decode("", "") + retries);
            String s2 = netResponse.headerMap.get(StringDecoder.decode("", ""));
            if (MobAdUtils.isBlank(s2)) {
                s2 = netResponse.headerMap.get(StringDecoder.decode("", ""));
            }
            // A relative location is resolved against the original URL
            if (!s2.startsWith(StringDecoder.decode("", "")) && !s2.startsWith(StringDecoder.decode("", ""))) {
                final URL url = new URL(s);
                // The port falls back to the URL's default port when none is given, so the rebuilt
                // address always carries an explicit port before the relative path.
                s2 = url.getProtocol() + StringDecoder.decode("", "") + url.getHost() + StringDecoder.decode("", "") + ((url.getPort() != -1) ? url.getPort() : url.getDefaultPort()) + s2;
            }
            Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + s2);
            // Each request has its own id, and the finally block releases it. Release also waits
            // until any recursive call returns, so nested calls hold their ids at the same time
            // until they unwind.
            final long requestId = NetClient.newRequestId();
            final NetRequest build = new NetRequest.Builder().setUrl(s2).setProtocol(1).setHttpMethod(StringDecoder.decode("", "")).build();
            try {
                final NetResponse redirectResponse = NetClient.execute(context, requestId, build);
                if (redirectResponse != null) {
                    // A 200 ends the chain. Only 302 is followed; 301 and other 3xx codes fall
                    // into the generic branch.
                    if (200 == redirectResponse.code) {
                        s = StringDecoder.decode("", "") + s2 + StringDecoder.decode("", "");
                    }
                    else if (302 == redirectResponse.code) {
                        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + s2 + StringDecoder.decode("", "") + retries);
                        if (retries > 0) {
                            downloadWithRedirect(context, s2, redirectResponse, retries - 1);
                        }
                        return;
                    }
                    else {
                        s = StringDecoder.decode("", "") + s2 + StringDecoder.decode("", "") + redirectResponse.code;
                    }
                }
                else {
                    s = StringDecoder.decode("", "") + s2 + StringDecoder.decode("", "");
                }
                Log2.debug(StringDecoder.decode("", ""), s);
            }
            catch (Exception ex) {
                Log2.debug(StringDecoder.decode("", ""), "", (Throwable)ex);
            }
            finally {
                NetClient.release(requestId);
            }
        }
        catch (Exception ex2) {
            Log2.debug(StringDecoder.decode("", ""), "", (Throwable)ex2);
        }
    }

    /**
     * Opens an instant app through the router's Instant builder, only when context is non-null and
     * appId, s and s2 are all non-blank. s2 becomes the request URL and callback is handed to the
     * builder. The argument named scene is passed as the trace id, while the scene field gets a
     * fixed constant. The resulting JSON is set as the origin only when it is not blank. Inner
     * failures are printed with printStackTrace rather than logged.
     */
    public static void launchInstant(final Context context, final String appId, final String s, final String s2, final Callback callback, final String scene) {
        try {
            final String decode = StringDecoder.decode("", "");
            if (context != null) {
                try {
                    if (!LaunchDispatcher.isBlank(appId) && !LaunchDispatcher.isBlank(s) && !LaunchDispatcher.isBlank(s2)) {
                        final Instant.Builder builder = new Instant.Builder(appId, s);
                        builder.setRequestUrl(s2);
                        builder.setCallback(callback);
                        final String build = new JsonBuilder().setScene(decode).setTraceId(scene).build();
                        if (!LaunchDispatcher.isBlank(build)) {
                            builder.setFrom(build);
                        }
                        builder.build().request(context);
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        catch (Exception ex2) {
            Log2.debug(StringDecoder.decode("", ""), "", (Throwable)ex2);
        }
    }

    /**
     * A null handler is ignored and leaves any earlier reference in place. A non-null one replaces
     * the previous reference.
     */
    public static void setActiveAd(final BaseAdHandler baseAdHandler) {
        try {
            Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ((baseAdHandler != null) ? baseAdHandler : StringDecoder.decode("", "")));
            if (baseAdHandler != null) {
                MobAdUtils2.activeAdRef = new WeakReference<BaseAdHandler>(baseAdHandler);
            }
        }
        catch (Exception ex) {
            Log2.debug(StringDecoder.decode("", ""), "", (Throwable)ex);
        }
    }

    /**
     * Stores the id globally for getAppId and for buildTaskRequest, which sends it as the
     * AppDetail name.
     */
    public static void setAppId(final String appId) {
        AppConfig.appId = appId;
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ((appId != null) ? appId : ""));
    }

    public static void setDebugEnabled(final boolean debugEnabled) {
        AppConfig.debugEnabled = debugEnabled;
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + debugEnabled);
    }

    /**
     * True when the activity's class name equals the top activity of the most recent task. It is
     * also true when the top name could not be read, since getTopActivityName returns an empty
     * string on failure. That lookup runs twice per call, once for each side of the condition.
     */
    public static boolean isTopActivity(final Activity activity) {
        boolean result = false;
        if (activity != null) {
            try {
                if ("".equals(getTopActivityName(activity)) || getActivityClassName(activity).equals(getTopActivityName(activity))) {
                    result = true;
                }
            }
            catch (Exception ex) {
                Log2.debug(StringDecoder.decode("", ""), "", (Throwable)ex);
            }
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + result);
        return result;
    }

    /**
     * True only if an Intent for AdActivity resolves, as MobAdUtils.canResolveIntent checks. A
     * null context gives false.
     */
    public static boolean canStartAdActivity(final Context context) {
        boolean canResolveIntent = false;
        if (context != null) {
            canResolveIntent = MobAdUtils.canResolveIntent(context, new Intent(context, (Class)AdActivity.class));
        }
        return canResolveIntent;
    }

    /**
     * Tries s as a deep link first, and a successful openDeepLink really starts that activity, so
     * this check can launch the app. Only when s is blank or cannot be opened does it fall back to
     * whether package s2 is installed and enabled.
     */
    public static boolean isAppAvailable(final Context context, final String s, final String s2) {
        boolean appInstalled = false;
        try {
            if (context != null) {
                if (!MobAdUtils.isBlank(s) && openDeepLink(context, s)) {
                    appInstalled = true;
                }
                else {
                    appInstalled = isPackageInstalled(context, s2);
                }
            }
        }
        catch (Exception ex) {
            Log2.debug(StringDecoder.decode("", ""), "", (Throwable)ex);
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ((s != null) ? s : StringDecoder.decode("", "")) + StringDecoder.decode("", "") + ((s2 != null) ? s2 : StringDecoder.decode("", "")) + StringDecoder.decode("", "") + appInstalled);
        return appInstalled;
    }

    /**
     * Checks each permission in order and stops at the first one MobAdUtils.hasPermission rejects.
     * That permission's name is logged as a warning and the method returns false.
     */
    public static boolean hasAllPermissions(final Context context, final String[] permissions) {
        boolean result = false;
        if (context != null && permissions != null && permissions.length > 0) {
            for (int length = permissions.length, i = 0; i < length; ++i) {
                if (!MobAdUtils.hasPermission(context, permissions[i])) {
                    Log2.warn(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ((permissions[i] != null) ? permissions[i] : StringDecoder.decode("", "")));
                    return result;
                }
            }
        }
        return true;
    }

    /**
     * x and y must be screen coordinates, since the rectangle comes from getLocationOnScreen. With
     * the view at (100, 200) sized 300 by 50, the point (150, 220) is inside and (150, 260) is
     * not. RectF.contains includes the left and top edges and excludes the right and bottom ones.
     */
    public static boolean isPointInView(final View view, final float x, final float y) {
        boolean result = false;
        try {
            final RectF viewRect = getViewRect(view);
            if (viewRect != null) {
                result = viewRect.contains(x, y);
            }
        }
        catch (Exception ex) {
            Log2.debug(StringDecoder.decode("", ""), "", (Throwable)ex);
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + x + StringDecoder.decode("", "") + y + StringDecoder.decode("", "") + result);
        return result;
    }

    /**
     * Returns false when no file exists at s. With an expected checksum s2, the digest from
     * MobAdUtils.getFileMd5 must equal s2 exactly. String.equals is case-sensitive, so both must
     * use the same letter case.
     */
    public static boolean isFileMatching(final String s, final String s2) {
        boolean result;
        if (MobAdUtils.existsPath(s)) {
            // Without an expected checksum an existing file counts as a match
            if (!MobAdUtils.isBlank(s2)) {
                String fileMd5 = "";
                if (!MobAdUtils.isBlank(s)) {
                    fileMd5 = MobAdUtils.getFileMd5(new File(s));
                }
                Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ((s != null) ? s : StringDecoder.decode("", "")) + StringDecoder.decode("", "") + fileMd5);
                result = fileMd5.equals(s2);
            }
            else {
                result = true;
            }
        }
        else {
            result = false;
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ((s != null) ? s : StringDecoder.decode("", "")) + StringDecoder.decode("", "") + ((s2 != null) ? s2 : StringDecoder.decode("", "")) + StringDecoder.decode("", "") + result);
        return result;
    }

    /**
     * Fully qualified class name of the activity, the form isTopActivity compares. It is empty on
     * failure.
     */
    private static String getActivityClassName(final Activity activity) {
        String name = "";
        try {
            name = activity.getClass().getName();
        }
        catch (Exception ex) {
            Log2.debug(StringDecoder.decode("", ""), "", (Throwable)ex);
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ((name != null) ? name : StringDecoder.decode("", "")));
        return name;
    }

    /**
     * Maps one placeholder name to its value in two steps. The first switch narrows by hash code
     * and confirms with equals, turning the name into a key from 0 to 21; the second switch
     * produces the value for that key. An unknown name keeps key -1 and returns an empty string,
     * as does a null context or a blank name. expandPlaceholders treats an empty result as
     * unresolved and leaves that placeholder in the text.
     */
    private static String resolveVariable(final Context context, final String s, final int[] bounds, final long timestamp) {
        String value = null;
        try {
            if (context != null && !MobAdUtils.isBlank(s)) {
                int key = -1;
                // A hash match alone never sets the key. The equals check must also pass, so a
                // different name with the same hash code stays at -1.
                switch (s.hashCode()) {
                    case -1001078227: {
                        if (s.equals(StringDecoder.decode("", ""))) {
                            key = 13;
                        }
                        break;
                    }
                    case 99: {
                        if (s.equals(StringDecoder.decode("", ""))) {
                            key = 4;
                        }
                        break;
                    }
                    case 104: {
                        if (s.equals(StringDecoder.decode("", ""))) {
                            key = 6;
                        }
                        break;
                    }
                    case 109: {
                        if (s.equals(StringDecoder.decode("", ""))) {
                            key = 2;
                        }
                        break;
                    }
                    case 119: {
                        if (s.equals(StringDecoder.decode("", ""))) {
                            key = 5;
                        }
                        break;
                    }
                    case 3125: {
                        if (s.equals(StringDecoder.decode("", ""))) {
                            key = 8;
                        }
                        break;
                    }
                    case 3138: {
                        if (s.equals(StringDecoder.decode("", ""))) {
                            key = 21;
                        }
                        break;
                    }
                    case 3166: {
                        if (s.equals(StringDecoder.decode("", ""))) {
                            key = 10;
                        }
                        break;
                    }
                    case 3185: {
                        if (s.equals(StringDecoder.decode("", ""))) {
                            key = 16;
                        }
                        break;
                    }
                    case 3220: {
                        if (s.equals(StringDecoder.decode("", ""))) {
                            key = 17;
                        }
                        break;
                    }
                    case 3221: {
                        if (s.equals(StringDecoder.decode("", ""))) {
                            key = 18;
                        }
                        break;
                    }
                    case 3526: {
                        if (s.equals(StringDecoder.decode("", ""))) {
                            key = 9;
                        }
                        break;
                    }
                    case 3556: {
                        if (s.equals(StringDecoder.decode("", ""))) {
                            key = 0;
                        }
                        break;
                    }
                    case 3559: {
                        if (s.equals(StringDecoder.decode("", ""))) {
                            key = 1;
                        }
                        break;
                    }
                    case 3636: {
                        if (s.equals(StringDecoder.decode("", ""))) {
                            key = 12;
                        }
                        break;
                    }
                    case 3724: {
                        if (s.equals(StringDecoder.decode("", ""))) {
                            key = 11;
                        }
                        break;
                    }
                    case 3747: {
                        if (s.equals(StringDecoder.decode("", ""))) {
                            key = 19;
                        }
                        break;
                    }
                    case 3748: {
                        if (s.equals(StringDecoder.decode("", ""))) {
                            key = 20;
                        }
                        break;
                    }
                    case 106905: {
                        if (s.equals(StringDecoder.decode("", ""))) {
                            key = 3;
                        }
                        break;
                    }
                    case 106911: {
                        if (s.equals(StringDecoder.decode("", ""))) {
                            key = 15;
                        }
                        break;
                    }
                    case 107339: {
                        if (s.equals(StringDecoder.decode("", ""))) {
                            key = 14;
                        }
                        break;
                    }
                    case 111052: {
                        if (s.equals(StringDecoder.decode("", ""))) {
                            key = 7;
                        }
                        break;
                    }
                }
                switch (key) {
                    case 0: {
                        value = StringDecoder.decode("", "");
                        break;
                    }
                    case 1: {
                        value = MobAdUtils.getOsVersion();
                        break;
                    }
                    case 2: {
                        value = MobAdUtils.getDeviceModel();
                        break;
                    }
                    case 3: {
                        value = MobAdUtils.getLanguage();
                        break;
                    }
                    case 4: {
                        value = MobAdUtils.getCountry();
                        break;
                    }
                    case 5: {
                        value = "" + DisplayUtils.getScreenWidth(context);
                        break;
                    }
                    case 6: {
                        value = "" + DisplayUtils.getScreenHeight(context);
                        break;
                    }
                    case 7: {
                        value = context.getPackageName();
                        break;
                    }
                    case 8: {
                        value = MobAdUtils.getVersionName(context, context.getPackageName());
                        break;
                    }
                    case 9: {
                        value = MobAdUtils.getDeviceType(context);
                        break;
                    }
                    case 10: {
                        value = "" + getNetworkTypeCode(context);
                        break;
                    }
                    case 11: {
                        value = getSystemProperty();
                        break;
                    }
                    // Keys 12 and 16 yield an empty string, so their placeholders are always left
                    // unchanged in the expanded text.
                    case 12:
                    case 16: {
                        value = "";
                        break;
                    }
                    case 13: {
                        value = String.valueOf(timestamp);
                        break;
                    }
                    case 14: {
                        // Index 1 of the location is the value buildTaskRequest stores as
                        // longitude. Key 15 below takes index 0, the latitude.
                        value = "" + LocationHelper.getLocation(context)[1];
                        break;
                    }
                    case 15: {
                        value = "" + LocationHelper.getLocation(context)[0];
                        break;
                    }
                    case 17: {
                        // Bounds are used only when exactly four values are given, read as indexes
                        // 0 to 3 for keys 17 to 20. A null or differently sized array gives a
                        // fixed fallback constant instead.
                        if (bounds != null && bounds.length == 4) {
                            value = "" + bounds[0];
                            break;
                        }
                        value = StringDecoder.decode("", "");
                        break;
                    }
                    case 18: {
                        if (bounds != null && bounds.length == 4) {
                            value = "" + bounds[1];
                            break;
                        }
                        value = StringDecoder.decode("", "");
                        break;
                    }
                    case 19: {
                        if (bounds != null && bounds.length == 4) {
                            value = "" + bounds[2];
                            break;
                        }
                        value = StringDecoder.decode("", "");
                        break;
                    }
                    case 20: {
                        if (bounds != null && bounds.length == 4) {
                            value = "" + bounds[3];
                            break;
                        }
                        value = StringDecoder.decode("", "");
                        break;
                    }
                    case 21: {
                        value = SystemInfo.getBrand();
                        break;
                    }
                }
            }
            Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ((s != null) ? s : StringDecoder.decode("", "")) + StringDecoder.decode("", "") + ((value != null) ? value : StringDecoder.decode("", "")));
        }
        catch (Exception ex) {
            Log2.debug(StringDecoder.decode("", ""), "", (Throwable)ex);
        }
        // A lookup that produced null, such as an unset system property, also comes back as an
        // empty string.
        if (value != null) {
            return value;
        }
        return "";
    }

    /**
     * The cache file name for s, taken from MobAdUtils.digestString. Blank input gives an empty
     * name, which in turn makes buildCachePath return an empty path.
     */
    public static String resolveFileName(final String s) {
        String fileName;
        if (!MobAdUtils.isBlank(s)) {
            fileName = MobAdUtils.digestString(s);
        }
        else {
            fileName = "";
        }
        return fileName;
    }

    /**
     * Sets the flag that checkReady and isInitialized read. No method here clears it again.
     */
    public static void markInitialized() {
        AppConfig.initialized = true;
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    /**
     * True only if an Intent for AdService resolves as a service. A null context gives false.
     */
    public static boolean canStartAdService(final Context context) {
        boolean canResolveService = false;
        if (context != null) {
            canResolveService = MobAdUtils.canResolveService(context, new Intent(context, (Class)AdService.class));
        }
        return canResolveService;
    }

    /**
     * True only when package s is installed and MobAdUtils.isAppEnabled also reports it enabled. A
     * blank name, a null context or an exception gives false.
     */
    public static boolean isPackageInstalled(final Context context, final String s) {
        boolean installed = false;
        try {
            if (context != null) {
                if (!MobAdUtils.isBlank(s) && MobAdUtils.isAppInstalled(context, s)) {
                    installed = MobAdUtils.isAppEnabled(context, s);
                }
            }
        }
        catch (Exception ex) {
            Log2.debug(StringDecoder.decode("", ""), "", (Throwable)ex);
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ((s != null) ? s : StringDecoder.decode("", "")) + StringDecoder.decode("", "") + installed);
        return installed;
    }

    /**
     * Starts at {-1, -1}, so a failed getLocationOnScreen still returns a two-element array that
     * getViewRect can use as the corner.
     */
    private static int[] getScreenLocation(final View view) {
        final int[] location = { -1, -1 };
        try {
            view.getLocationOnScreen(location);
        }
        catch (Exception ex) {
            Log2.debug(StringDecoder.decode("", ""), "", (Throwable)ex);
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + location[0] + StringDecoder.decode("", "") + location[1]);
        return location;
    }

    /**
     * Turns the string from MobAdUtils.getDeviceType into a number. The four recognised values
     * give index 0 to 3 and then codes 2 to 5 in the same order. Any other value gives 0, as does
     * a null context. buildTaskRequest sends this number as the AppDetail rating.
     */
    public static int getCarrierCode(final Context context) {
        int code = 0;
        if (context != null) {
            final String carrier = MobAdUtils.getDeviceType(context);
            int index = -1;
            // Hash code first, then equals, so an unrelated string with a matching hash still
            // keeps index -1 and code 0.
            switch (carrier.hashCode()) {
                case 1653: {
                    if (carrier.equals(StringDecoder.decode("", ""))) {
                        index = 0;
                    }
                    break;
                }
                case 1684: {
                    if (carrier.equals(StringDecoder.decode("", ""))) {
                        index = 1;
                    }
                    break;
                }
                case 1715: {
                    if (carrier.equals(StringDecoder.decode("", ""))) {
                        index = 2;
                    }
                    break;
                }
                case 3649301: {
                    if (carrier.equals(StringDecoder.decode("", ""))) {
                        index = 3;
                    }
                    break;
                }
            }
            switch (index) {
                case 0: {
                    code = 2;
                    break;
                }
                case 1: {
                    code = 3;
                    break;
                }
                case 2: {
                    code = 4;
                    break;
                }
                case 3: {
                    code = 5;
                    break;
                }
            }
        }
        return code;
    }

    /**
     * A blank path gives 0 without touching the file system; other failures are logged and also
     * give 0.
     */
    public static int countFilesAt(final String s) {
        int countFiles = 0;
        try {
            if (!MobAdUtils.isBlank(s)) {
                countFiles = countFiles(new File(s));
            }
        }
        catch (Exception ex) {
            Log2.debug(StringDecoder.decode("", ""), "", (Throwable)ex);
        }
        return countFiles;
    }

    public static boolean isInitialized() {
        return AppConfig.initialized;
    }

    /**
     * Starts an activity for URI s only if MobAdUtils.canResolveIntent finds a handler. An
     * unhandled link therefore returns false instead of throwing. The intent's action and category
     * are fixed constants.
     */
    public static boolean openDeepLink(final Context context, final String s) {
        boolean opened = false;
        if (context != null && !MobAdUtils.isBlank(s)) {
            try {
                final Intent intent = new Intent(StringDecoder.decode("", ""), Uri.parse(s));
                intent.addCategory(StringDecoder.decode("", ""));
                // Clearing the component leaves the choice of target to resolution by action,
                // category and data.
                intent.setComponent(null);
                // Android requires this flag when an activity is started from a context that is
                // not an Activity, such as an application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (MobAdUtils.canResolveIntent(context, intent)) {
                    context.startActivity(intent);
                    opened = true;
                }
            }
            catch (Exception ex) {
                Log2.debug(StringDecoder.decode("", ""), "", (Throwable)ex);
            }
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ((s != null) ? s : StringDecoder.decode("", "")) + StringDecoder.decode("", "") + opened);
        return opened;
    }

    public static boolean isDebugEnabled() {
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + AppConfig.debugEnabled);
        return AppConfig.debugEnabled;
    }

    /**
     * Maps the string from MobAdUtils.getCarrierType to a number: index 0 gives 1, index 1 gives
     * 3, index 2 gives 2, and anything else gives 0. The result is sent as the AppDetail width in
     * buildTaskRequest and as key 10 in resolveVariable.
     */
    public static int getNetworkTypeCode(final Context context) {
        int code = 0;
        if (context != null) {
            final String networkType = MobAdUtils.getCarrierType(context);
            int index = -1;
            switch (networkType.hashCode()) {
                case -1429363305: {
                    if (networkType.equals(StringDecoder.decode("", ""))) {
                        index = 2;
                    }
                    break;
                }
                case -1068855134: {
                    if (networkType.equals(StringDecoder.decode("", ""))) {
                        index = 0;
                    }
                    break;
                }
                case -840542575: {
                    if (networkType.equals(StringDecoder.decode("", ""))) {
                        index = 1;
                    }
                    break;
                }
            }
            switch (index) {
                case 0: {
                    code = 1;
                    break;
                }
                case 1: {
                    code = 3;
                    break;
                }
                case 2: {
                    code = 2;
                    break;
                }
            }
        }
        return code;
    }

    /**
     * Returns the app label of package s, trimmed in two steps: the bracketed part is removed,
     * then everything from the first separator on. Example: in a 15-character label with the
     * opening marker at 4 and the closing one at 9, characters 0 to 3 and 10 to 14 are kept; a
     * separator then found at 6 keeps only characters 0 to 5. A null context or blank s gives an
     * empty string.
     */
    public static String extractProperty(final Context context, final String s) {
        String s2 = "";
        if (context != null) {
            try {
                if (!MobAdUtils.isBlank(s)) {
                    s2 = MobAdUtils.getAppLabel(context, s);
                    if (!MobAdUtils.isBlank(s2) && s2.length() > 0) {
                        // Drop a bracketed part, trying the first pair of markers, then the second
                        int start = s2.indexOf(StringDecoder.decode("", ""));
                        int end = s2.indexOf(StringDecoder.decode("", ""));
                        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + start + StringDecoder.decode("", "") + end);
                        if (-1 == start || -1 == end) {
                            start = s2.indexOf(StringDecoder.decode("", ""));
                            end = s2.indexOf(StringDecoder.decode("", ""));
                            Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + start + StringDecoder.decode("", "") + end);
                        }
                        // A closing marker placed before the opening one leaves the label as it
                        // is.
                        if (-1 != start && -1 != end && end > start) {
                            s2 = s2.substring(0, start) + s2.substring(end + 1, s2.length());
                        }
                        // Cut at the first separator, trying the first marker, then the second
                        int separator = s2.indexOf(StringDecoder.decode("", ""));
                        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + separator);
                        if (-1 == separator) {
                            separator = s2.indexOf(StringDecoder.decode("", ""));
                            Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + separator);
                        }
                        if (-1 != separator) {
                            s2 = s2.substring(0, separator);
                        }
                    }
                }
            }
            catch (Exception ex) {
                Log2.debug(StringDecoder.decode("", ""), "", (Throwable)ex);
            }
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + s2);
        return s2;
    }

    /**
     * True when s equals the brand or the manufacturer, ignoring case, or appears in the
     * lower-cased model name. Only the model is lower-cased, so s must already be lower case to
     * match there. For s "abc" and model "X-ABC2" the check succeeds; for s "ABC" it does not.
     */
    private static boolean isProcessNameMatch(final String s) {
        boolean result = false;
        try {
            if (!MobAdUtils.isBlank(s)) {
                final String brand = SystemInfo.getBrand();
                final String manufacturer = MobAdUtils.getManufacturer();
                final String model = MobAdUtils.getDeviceModel();
                Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + brand + StringDecoder.decode("", "") + manufacturer + StringDecoder.decode("", "") + model);
                if (s.equalsIgnoreCase(brand) || s.equalsIgnoreCase(manufacturer)) {
                    result = true;
                }
                else if (!MobAdUtils.isBlank(model) && model.toLowerCase().contains(s)) {
                    result = true;
                }
            }
        }
        catch (Exception ex) {
            Log2.debug(StringDecoder.decode("", ""), "", (Throwable)ex);
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + result);
        return result;
    }

    /**
     * Reads key s from store A. A null context, a blank key or a failure gives 0.
     */
    public static long getStoredLong(final Context context, final String s) {
        long long1 = 0L;
        try {
            if (context != null && !MobAdUtils.isBlank(s)) {
                long1 = getPrefsA(context).getLong(s);
            }
        }
        catch (Exception ex) {
            Log2.debug(StringDecoder.decode("", ""), "", (Throwable)ex);
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ((s != null) ? s : StringDecoder.decode("", "")) + StringDecoder.decode("", "") + long1);
        return long1;
    }

    /**
     * A fixed subdirectory under the external files root. When storage is not mounted, the root is
     * empty, so the result is only the separator and the subdirectory name.
     */
    public static String getCacheDir(final Context context) {
        String s = "";
        if (context != null) {
            s = getExternalFilesRoot(context) + File.separator + StringDecoder.decode("", "");
        }
        return s;
    }

    /**
     * checkReady fails below Android API level 14.
     */
    public static boolean isApiLevelSupported() {
        return Build.VERSION.SDK_INT >= 14;
    }

    /**
     * Deletes key s from store A, so getStoredLong and getAllStoredLongs no longer see it. A null
     * context or blank key does nothing.
     */
    public static void removeStoredValue(final Context context, final String s) {
        try {
            if (context != null && !MobAdUtils.isBlank(s)) {
                getPrefsA(context).remove(s);
                Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + s);
            }
        }
        catch (Exception ex) {
            Log2.debug(StringDecoder.decode("", ""), "", (Throwable)ex);
        }
    }

    /**
     * Both conditions must hold, and the API level is checked first. On an old device only the API
     * warning is logged, even if markInitialized never ran.
     */
    public static boolean checkReady() {
        if (isApiLevelSupported()) {
            if (AppConfig.initialized) {
                return true;
            }
            Log2.warn(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
        else {
            Log2.warn(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
        return false;
    }

    public static boolean isSupportedDevice(final Context context) {
        final boolean supported = MobAdUtils.hasTargetFeature(context);
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + supported);
        return supported;
    }

    public static String getConfigKey() {
        return StringDecoder.decode("", "");
    }

    /**
     * Returns every entry of store A cast to Map<String, Long>. The cast is unchecked, so the
     * values are Longs only while every write to store A goes through storeLongValue. Null comes
     * back for a null context or on failure, and callers must check for it.
     */
    public static Map<String, Long> getAllStoredLongs(final Context context) {
        Map<String, Long> all = null;
        if (context != null) {
            try {
                all = (Map<String, Long>) getPrefsA(context).getAll();
            }
            catch (Exception ex) {
                Log2.debug(StringDecoder.decode("", ""), "", (Throwable)ex);
            }
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ((all != null) ? Integer.valueOf(all.size()) : StringDecoder.decode("", "")));
        return all;
    }

    /**
     * Reads the flag for key s from booleanCache, falling back to store B on a miss and caching
     * what it read. Later writes to store B that bypass booleanCache stay unseen until the entry
     * is replaced. A null context or blank key gives false without touching the cache.
     */
    public static boolean isFlagEnabled(final Context context, final String s) {
        boolean result = false;
        boolean readStoredBoolean = false;
        try {
            if (context != null && !MobAdUtils.isBlank(s)) {
                if (MobAdUtils2.booleanCache.containsKey(s)) {
                    readStoredBoolean = MobAdUtils2.booleanCache.get(s);
                }
                else {
                    readStoredBoolean = readStoredBoolean(context, s);
                    MobAdUtils2.booleanCache.put(s, readStoredBoolean);
                }
                result = readStoredBoolean;
            }
        }
        catch (Exception ex) {
            Log2.debug(StringDecoder.decode("", ""), "", (Throwable)ex);
            // If caching fails after the store read, the value already read from store B is still
            // returned.
            result = readStoredBoolean;
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ((s != null) ? s : StringDecoder.decode("", "")) + StringDecoder.decode("", "") + result);
        return result;
    }

    public static int getVersionCode() {
        return 311;
    }

    /**
     * Absolute path of a fixed subfolder of the app's external files directory. It is an empty
     * string when storage is not mounted or the directory cannot be obtained; getExternalFilesDir
     * can return null, which ends in the catch.
     */
    private static String getExternalFilesRoot(final Context context) {
        String absolutePath = "";
        if (context != null) {
            try {
                if (MobAdUtils.isExternalStorageMounted()) {
                    absolutePath = context.getExternalFilesDir(StringDecoder.decode("", "")).getAbsolutePath();
                }
            }
            catch (Exception ex) {
                Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""), (Throwable)ex);
            }
        }
        return absolutePath;
    }

    /**
     * Uncached read from store B; isFlagEnabled is the caching entry point.
     */
    private static boolean readStoredBoolean(final Context context, final String s) {
        boolean result = false;
        try {
            if (context != null && !MobAdUtils.isBlank(s)) {
                result = getPrefsB(context).getBoolean(s);
            }
        }
        catch (Exception ex) {
            Log2.debug(StringDecoder.decode("", ""), "", (Throwable)ex);
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ((s != null) ? s : StringDecoder.decode("", "")) + StringDecoder.decode("", "") + result);
        return result;
    }

    /**
     * Class name of the top activity of the most recent task from
     * ActivityManager.getRunningTasks(1). On newer Android versions this list may be limited to
     * the caller's own tasks. Any failure gives an empty string.
     */
    private static String getTopActivityName(final Context context) {
        String className = "";
        try {
            className = ((ActivityManager)context.getSystemService(StringDecoder.decode("", ""))).getRunningTasks(1).get(0).topActivity.getClassName();
        }
        catch (Exception ex) {
            Log2.debug(StringDecoder.decode("", ""), "", (Throwable)ex);
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ((className != null) ? className : StringDecoder.decode("", "")));
        return className;
    }

    public static boolean isLegacyMode() {
        return false;
    }

    /**
     * Double-checked lazy creation. The first call builds the store with the context it receives,
     * and later calls return that instance whatever context they pass.
     */
    private static MobAdUtils getPrefsA(final Context context) {
        if (MobAdUtils2.prefsA == null) {
            synchronized (MobAdUtils2.prefsALock) {
                if (MobAdUtils2.prefsA == null) {
                    MobAdUtils2.prefsA = new MobAdUtils(context, StringDecoder.decode("", ""));
                }
            }
        }
        return MobAdUtils2.prefsA;
    }

    /**
     * Returns the system property named by a fixed key. System.getProperty gives null when the
     * property is unset, and that null is returned as is.
     */
    public static String getSystemProperty() {
        String property = "";
        try {
            property = System.getProperty(StringDecoder.decode("", ""));
        }
        catch (Exception ex) {
            Log2.debug(StringDecoder.decode("", ""), "", (Throwable)ex);
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ((property != null) ? property : StringDecoder.decode("", "")));
        return property;
    }

    /**
     * Same lazy creation as getPrefsA, for the boolean store under its own lock and name.
     */
    private static MobAdUtils getPrefsB(final Context context) {
        if (MobAdUtils2.prefsB == null) {
            synchronized (MobAdUtils2.prefsBLock) {
                if (MobAdUtils2.prefsB == null) {
                    MobAdUtils2.prefsB = new MobAdUtils(context, StringDecoder.decode("", ""));
                }
            }
        }
        return MobAdUtils2.prefsB;
    }

    /**
     * Compares a fixed string with the device's brand, manufacturer and model through
     * isProcessNameMatch; no process list is consulted.
     */
    public static boolean hasRunningProcess() {
        final boolean processNameMatch = isProcessNameMatch(StringDecoder.decode("", ""));
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + processNameMatch);
        return processNameMatch;
    }

    /**
     * True when the device matches a second fixed string by brand, manufacturer or model, or when
     * MobAdUtils.getCachedPropertyA returns a non-blank value. The property is read before the
     * match, so both lookups run even when the match alone decides.
     */
    public static boolean isOnlineOrUnknown() {
        boolean result = false;
        try {
            final String romVersion = MobAdUtils.getCachedPropertyA();
            if (isProcessNameMatch(StringDecoder.decode("", "")) || !MobAdUtils.isBlank(romVersion)) {
                result = true;
            }
        }
        catch (Exception ex) {
            Log2.debug(StringDecoder.decode("", ""), "", (Throwable)ex);
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + result);
        return result;
    }

    /**
     * Returns the handler from the last non-null setActiveAd call while something else still holds
     * it; otherwise it returns null.
     */
    public static BaseAdHandler getActiveAd() {
        BaseAdHandler baseAdHandler = null;
        try {
            if (MobAdUtils2.activeAdRef != null && MobAdUtils2.activeAdRef.get() != null) {
                baseAdHandler = MobAdUtils2.activeAdRef.get();
            }
        }
        catch (Exception ex) {
            Log2.debug(StringDecoder.decode("", ""), "", (Throwable)ex);
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ((baseAdHandler != null) ? baseAdHandler : StringDecoder.decode("", "")));
        return baseAdHandler;
    }
}
