/*
 * Turns a URL into a cache file name by hashing it with MD5 and keeping a short extension, and
 * also holds a static dispatcher that turns a map payload into a launch of another package's
 * activity or service. dispatchPayload reads a type through ParamsBuilder and, for each matching
 * type, reads fields through SettingsReader. It builds a URI string whose shape depends on the
 * version AppChecker reports (thresholds 4600, 4550 and 390). It tries startResolvedActivity
 * first, then falls back to intents built by id, URL or URI, the package's launcher, or a service
 * intent. Each helper builds an Intent, checks that PackageManager resolves it, starts it, and
 * reports whether it did; no state is shared between calls.
 */
package com.oppo.jump;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.request.ParamsBuilder;
import com.oppo.settings.SettingsReader;
import com.oppo.videocache.ProxyCacheUtils;
import com.oppo.videocache.file.FileNameGenerator;

import java.util.List;
import java.util.Map;

public final class HashFileNameGenerator implements FileNameGenerator {
    /**
     * Wraps the parsed uri in an intent with a decoded action, package and MIME type, then asks
     * PackageManager for matching services. On a match it copies the intent, pins the copy to the
     * first match's package and class, and starts that component. It returns false without
     * starting anything when the query gives null or an empty list.
     */
    private static boolean startResolvedService(Context ctx, String uri) {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode("", ""));
        intent.setPackage(StringDecoder.decode("", ""));
        intent.setDataAndType(Uri.parse(uri), StringDecoder.decode("", ""));
        PackageManager pm = ctx.getPackageManager();
        List<ResolveInfo> list = pm.queryIntentServices(intent, PackageManager.GET_INTENT_FILTERS);
        if (list == null || list.size() <= 0) {
            return false;
        }
        ResolveInfo info = list.get(0);
        String packageName = info.serviceInfo.packageName;
        String className = info.serviceInfo.name;
        ComponentName component = new ComponentName(packageName, className);
        Intent jumpIntent = new Intent(intent);
        jumpIntent.setComponent(component);
        ctx.startService(jumpIntent);
        return true;
    }

    /**
     * Resolves the same kind of intent against activities and starts the first match explicitly.
     * FLAG_ACTIVITY_NEW_TASK is set up front because a non-Activity context can only start an
     * activity in a new task.
     */
    private static boolean startResolvedActivity(Context ctx, String uri) {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode("", ""));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(StringDecoder.decode("", ""));
        intent.setDataAndType(Uri.parse(uri), StringDecoder.decode("", ""));
        PackageManager pm = ctx.getPackageManager();
        List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.GET_INTENT_FILTERS);
        if (list == null || list.size() <= 0) {
            return false;
        }
        ResolveInfo info = list.get(0);
        String packageName = info.activityInfo.packageName;
        String className = info.activityInfo.name;
        ComponentName component = new ComponentName(packageName, className);
        Intent jumpIntent = new Intent(intent);
        jumpIntent.setComponent(component);
        // When the context is an Activity, the copy is started for a result with request code
        // 1000, so the outcome comes back to that activity; any other context starts it without a
        // result.
        if (ctx instanceof Activity) {
            ((Activity) ctx).startActivityForResult(jumpIntent, 1000);
        } else {
            ctx.startActivity(jumpIntent);
        }
        return true;
    }

    /**
     * Builds a URI from a decoded prefix, the scheme, a decoded separator and the authority, and
     * puts req in as an int extra. resolveActivity is checked first so that an unmatched intent
     * returns false instead of throwing. Any exception on the way is printed and also gives false.
     */
    private static boolean startUriActivity(Context ctx, String scheme, String authority, int req) {
        try {
            String uriString = StringDecoder.decode("", "") + scheme + StringDecoder.decode("", "") + authority;
            Uri uri = Uri.parse(uriString);
            Intent intent = new Intent(StringDecoder.decode("", ""), uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setPackage(StringDecoder.decode("", ""));
            intent.putExtra(StringDecoder.decode("", ""), req);
            PackageManager pm = ctx.getPackageManager();
            if (intent.resolveActivity(pm) != null) {
                ctx.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Maps a category string to a numeric source code by comparing it with five decoded constants
     * in order. A string that matches none of them gives 1607, the same code as the first case. A
     * null type also gives 1607, because a constant's equals(null) is false.
     */
    private static int toSourceCode(String type) {
        int source;
        if (StringDecoder.decode("", "").equals(type)) {
            source = 1607;
        } else if (StringDecoder.decode("", "").equals(type)) {
            source = 1609;
        } else if (StringDecoder.decode("", "").equals(type)) {
            source = 1611;
        } else if (StringDecoder.decode("", "").equals(type)) {
            source = 1610;
        } else if (StringDecoder.decode("", "").equals(type)) {
            source = 1608;
        } else {
            source = 1607;
        }
        return source;
    }

    /**
     * The URI is a decoded prefix followed by the id in decimal, so id 42 yields that prefix plus
     * "42". req goes in as an int extra and the two flags as boolean extras. Unlike
     * startResolvedActivity, the intent stays implicit: after the query confirms that at least one
     * activity matches, the system picks the target.
     */
    private static boolean startActivityByLongId(Context ctx, long id, boolean isVertical, boolean isForce, int req) {
        try {
            String sId = StringDecoder.decode("", "") + id;
            Uri uri = Uri.parse(sId);
            Intent intent = new Intent();
            intent.setAction(StringDecoder.decode("", ""));
            intent.setData(uri);
            intent.setPackage(StringDecoder.decode("", ""));
            intent.putExtra(StringDecoder.decode("", ""), req);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra(StringDecoder.decode("", ""), isVertical);
            intent.putExtra(StringDecoder.decode("", ""), isForce);
            PackageManager pm = ctx.getPackageManager();
            List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.GET_INTENT_FILTERS);
            if (list != null && list.size() > 0) {
                ctx.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same flow as startActivityByLongId, but the raw url is appended to the prefix without
     * encoding, so any reserved characters in it are parsed as part of the URI.
     */
    private static boolean startActivityByUrl(Context ctx, String url, boolean isVertical, boolean isForce, int req) {
        try {
            String uriString = StringDecoder.decode("", "") + url;
            Uri uri = Uri.parse(uriString);
            Intent intent = new Intent();
            intent.setAction(StringDecoder.decode("", ""));
            intent.setData(uri);
            intent.setPackage(StringDecoder.decode("", ""));
            intent.putExtra(StringDecoder.decode("", ""), req);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra(StringDecoder.decode("", ""), isVertical);
            intent.putExtra(StringDecoder.decode("", ""), isForce);
            PackageManager pm = ctx.getPackageManager();
            List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.GET_INTENT_FILTERS);
            if (list != null && list.size() > 0) {
                ctx.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * getLaunchIntentForPackage returns null when the decoded package has no launcher entry, and
     * the method then returns false. setFlags replaces whatever flags the launch intent already
     * had with NEW_TASK and RESET_TASK_IF_NEEDED.
     */
    private static boolean launchAppMain(Context ctx) {
        try {
            PackageManager pm = ctx.getPackageManager();
            if (pm != null) {
                Intent intent = pm.getLaunchIntentForPackage(StringDecoder.decode("", ""));
                if (intent != null) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    ctx.startActivity(intent);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static boolean isNullOrEmpty(String value) {
        return (value == null || value.isEmpty());
    }

    /**
     * type must not be null, since each check calls type.equals on it. A block that neither
     * launches nor returns falls through to the later type checks. The method ends with false when
     * no block succeeds.
     */
    public static boolean dispatchPayload(Context ctx, Map<String, Object> payload) {
        ParamsBuilder builder = ParamsBuilder.create(payload);
        String type = builder.getType();
        if (type.equals(StringDecoder.decode("", ""))) {
            SettingsReader info = SettingsReader.from(builder.getParams());
            long id = info.getId();
            String name = info.getName();
            boolean isVertical = info.isEnabled();
            // The mode comparison is reduced to 1 or 0 because it is appended to the URI as text.
            int isForce = StringDecoder.decode("", "").equals(info.getMode()) ? 1 : 0;
            String category = info.getCategory();
            String packageName = info.getPrefix();
            String clName = info.getExtra();
            int source = toSourceCode(category);
            String bottomTab = info.getTail();
            String template;
            // Three URI shapes. If at least 4600 is reported, extra5 and the bottom-tab part are
            // included. For 4550 to 4599 the older layout without the tab is used. Below 4550 the
            // template is empty.
            if (AppChecker.isInstalledAtLeast(ctx, StringDecoder.decode("", ""), 4600)) {
                String clsExtra = StringDecoder.decode("", "") + bottomTab;
                // clName and its separator are added only when clName is non-empty, so no trailing
                // separator is left.
                String extra5 = StringDecoder.decode("", "") + packageName
                        + (isNullOrEmpty(clName) ? "" : (StringDecoder.decode("", "") + clName));
                // Uri.encode escapes the whole inner string, so separators inside name or category
                // cannot split the outer template.
                String encoded = Uri.encode(StringDecoder.decode("", "") + id + StringDecoder.decode("", "")
                        + name + StringDecoder.decode("", "") + isVertical + StringDecoder.decode("", "") + source
                        + StringDecoder.decode("", "") + category + StringDecoder.decode("", "") + extra5
                        + StringDecoder.decode("", "") + clsExtra);
                template = StringDecoder.decode("", "") + encoded + StringDecoder.decode("", "") + isForce;
            } else if (!AppChecker.isInstalledAtLeast(ctx, StringDecoder.decode("", ""), 4550)) {
                // The empty template still goes through startResolvedActivity below; only a
                // resolved match there stops the fallbacks.
                template = "";
            } else {
                // Here clName is concatenated without a check, so a null value becomes the text
                // "null" inside the encoded part.
                String encoded = Uri.encode(StringDecoder.decode("", "") + id + StringDecoder.decode("", "")
                        + name + StringDecoder.decode("", "") + isVertical + StringDecoder.decode("", "") + source
                        + StringDecoder.decode("", "") + category + StringDecoder.decode("", "") + packageName
                        + StringDecoder.decode("", "") + clName);
                template = StringDecoder.decode("", "") + encoded + StringDecoder.decode("", "") + isForce;
            }
            // If an activity handles the template, the method returns at once and no fallback
            // runs.
            if (startResolvedActivity(ctx, template)) {
                return true;
            }
            // Fallback when at least 390 is reported. The fields are read again and the mode is
            // kept as a boolean this time, because the helpers take it as a boolean extra.
            if (AppChecker.isInstalledAtLeast(ctx, StringDecoder.decode("", ""), 390)) {
                long id2 = info.getId();
                String name2 = info.getName();
                boolean isVertical2 = info.isEnabled();
                boolean isForce2 = StringDecoder.decode("", "").equals(info.getMode());
                int source2 = toSourceCode(info.getCategory());
                // An id of zero or less is treated as absent, and the name is tried as a URL
                // instead. When both are absent, control falls through to the next type check.
                if (id2 > 0L) {
                    return startActivityByLongId(ctx, id2, isVertical2, isForce2, source2);
                }
                if (!isNullOrEmpty(name2)) {
                    return startActivityByUrl(ctx, name2, isVertical2, isForce2, source2);
                }
            }
        }
        // Same three-tier layout as the first block, built from email, full name, prefix and
        // extra.
        if (type.equals(StringDecoder.decode("", ""))) {
            SettingsReader info2 = SettingsReader.from(builder.getParams());
            String email = info2.getEmail();
            String fullName = info2.getFullName();
            boolean isVertical3 = info2.isActive();
            int isForce3 = StringDecoder.decode("", "").equals(info2.getKind()) ? 1 : 0;
            String category = info2.getCategory();
            String prefix = info2.getPrefix();
            String extra = info2.getExtra();
            int source3 = toSourceCode(category);
            String template;
            if (AppChecker.isInstalledAtLeast(ctx, StringDecoder.decode("", ""), 4600)) {
                String extra7 = StringDecoder.decode("", "") + prefix
                        + (isNullOrEmpty(extra) ? "" : (StringDecoder.decode("", "") + extra));
                String encoded2 = Uri.encode(StringDecoder.decode("", "") + fullName + StringDecoder.decode("", "")
                        + email + StringDecoder.decode("", "") + prefix + StringDecoder.decode("", "") + isVertical3
                        + StringDecoder.decode("", "") + source3 + StringDecoder.decode("", "") + category
                        + StringDecoder.decode("", "") + extra7);
                template = StringDecoder.decode("", "") + encoded2 + StringDecoder.decode("", "") + isForce3;
            } else if (!AppChecker.isInstalledAtLeast(ctx, StringDecoder.decode("", ""), 4550)) {
                template = "";
            } else {
                // The middle tier puts prefix into the string twice and appends extra even when it
                // is null or empty.
                String encoded2 = Uri.encode(StringDecoder.decode("", "") + fullName + StringDecoder.decode("", "")
                        + email + StringDecoder.decode("", "") + prefix + StringDecoder.decode("", "") + isVertical3
                        + StringDecoder.decode("", "") + source3 + StringDecoder.decode("", "") + category
                        + StringDecoder.decode("", "") + prefix + StringDecoder.decode("", "") + extra);
                template = StringDecoder.decode("", "") + encoded2 + StringDecoder.decode("", "") + isForce3;
            }
            if (startResolvedActivity(ctx, template)) {
                return true;
            }
            if (AppChecker.isInstalledAtLeast(ctx, StringDecoder.decode("", ""), 390)) {
                // email is passed as the URI scheme and the full name as the authority, joined by
                // startUriActivity.
                return startUriActivity(ctx, info2.getEmail(), info2.getFullName(), toSourceCode(info2.getCategory()));
            }
        }
        // A flag read from the text field (1 or 0), a label and a tag are all this type uses.
        if (type.equals(StringDecoder.decode("", ""))) {
            SettingsReader info3 = SettingsReader.from(builder.getParams());
            int isVertical4 = StringDecoder.decode("", "").equals(info3.getText()) ? 1 : 0;
            String label = info3.getLabel();
            String tag = info3.getTag();
            String template;
            if (AppChecker.isInstalledAtLeast(ctx, StringDecoder.decode("", ""), 4600)) {
                // Only the 4600 tier adds the tag with its own decoded prefix; the 4550 tier joins
                // the raw tag.
                String tagPart = StringDecoder.decode("", "") + tag;
                String encoded3 = Uri.encode(StringDecoder.decode("", "") + label + StringDecoder.decode("", "") + tagPart);
                template = StringDecoder.decode("", "") + encoded3 + StringDecoder.decode("", "") + isVertical4;
            } else if (!AppChecker.isInstalledAtLeast(ctx, StringDecoder.decode("", ""), 4550)) {
                template = "";
            } else {
                String encoded3 = Uri.encode(StringDecoder.decode("", "") + label + StringDecoder.decode("", "") + tag);
                template = StringDecoder.decode("", "") + encoded3 + StringDecoder.decode("", "") + isVertical4;
            }
            if (startResolvedActivity(ctx, template)) {
                return true;
            }
            if (AppChecker.isInstalledAtLeast(ctx, StringDecoder.decode("", ""), 390)) {
                // The fallback opens the target package's main launcher activity instead of a
                // specific page.
                return launchAppMain(ctx);
            }
        }
        // Only the 4600 tier builds a URI for this type; every lower version leaves the template
        // empty, so the service route is used.
        if (type.equals(StringDecoder.decode("", ""))) {
            SettingsReader info4 = SettingsReader.from(builder.getParams());
            String template7;
            if (AppChecker.isInstalledAtLeast(ctx, StringDecoder.decode("", ""), 4600)) {
                long id7 = info4.getId();
                String name7 = info4.getName();
                int level = info4.getLevel();
                String category = info4.getCategory();
                String prefix = info4.getPrefix();
                String extra = info4.getExtra();
                int source7 = toSourceCode(category);
                // level is reduced to a flag: 0 stays 0 and any other value, for example 3 or -1,
                // becomes 1.
                int kind = level == 0 ? 0 : 1;
                // routerExtra follows the same rule as extra5 above: extra and its separator are
                // added only when extra is non-empty.
                String routerExtra = StringDecoder.decode("", "") + prefix + (isNullOrEmpty(extra) ? ""
                        : (StringDecoder.decode("", "") + extra));
                String encoded7 = Uri.encode(StringDecoder.decode("", "") + name7 + StringDecoder.decode("", "")
                        + id7 + StringDecoder.decode("", "") + kind + StringDecoder.decode("", "") + source7
                        + StringDecoder.decode("", "") + category + StringDecoder.decode("", "") + routerExtra);
                template7 = StringDecoder.decode("", "") + encoded7;
            } else {
                template7 = "";
            }
            // an empty jump uri is handed to the service route instead of the activity route
            if (!isNullOrEmpty(template7) ? startResolvedActivity(ctx, template7) : startResolvedService(ctx, template7)) {
                return true;
            }
            // Second fallback when at least 4550 is reported: a service intent whose action
            // depends on whether level is zero. It carries the fields as separate extras, so they
            // need no URI encoding.
            if (AppChecker.isInstalledAtLeast(ctx, StringDecoder.decode("", ""), 4550)) {
                long id9 = info4.getId();
                String name9 = info4.getName();
                int level2 = info4.getLevel();
                String category = info4.getCategory();
                String prefix = info4.getPrefix();
                String memo = info4.getExtra();
                int source9 = toSourceCode(category);
                String action = StringDecoder.decode(level2 == 0 ? "" : "", "");
                Intent routeIntent = new Intent();
                routeIntent.setAction(action);
                routeIntent.setPackage(StringDecoder.decode("", ""));
                routeIntent.putExtra(StringDecoder.decode("", ""), id9);
                routeIntent.putExtra(StringDecoder.decode("", ""), name9);
                routeIntent.putExtra(StringDecoder.decode("", ""), prefix);
                routeIntent.putExtra(StringDecoder.decode("", ""), memo);
                routeIntent.putExtra(StringDecoder.decode("", ""), source9);
                routeIntent.putExtra(StringDecoder.decode("", ""), category);
                PackageManager pm9 = ctx.getPackageManager();
                List<ResolveInfo> services = pm9.queryIntentServices(routeIntent, PackageManager.GET_INTENT_FILTERS);
                // The service is started only when at least one service matches. Otherwise control
                // falls through to the next type check.
                boolean routed = services != null && services.size() > 0;
                if (routed) {
                    ctx.startService(routeIntent);
                }
                if (routed) {
                    return true;
                }
            }
        }
        // The 4600 tier adds the tail part and appends extra only when it is non-empty. The 4550
        // tier joins prefix and extra directly. Below 4550 the template is empty.
        if (type.equals(StringDecoder.decode("", ""))) {
            SettingsReader info5 = SettingsReader.from(builder.getParams());
            int isOpen = StringDecoder.decode("", "").equals(info5.getKind()) ? 1 : 0;
            String link = info5.getLink();
            String category = info5.getCategory();
            String prefix = info5.getPrefix();
            String extra = info5.getExtra();
            int source4 = toSourceCode(category);
            String tail = info5.getTail();

            String template2;
            if (AppChecker.isInstalledAtLeast(ctx, StringDecoder.decode("", ""), 4600)) {
                String dialog = StringDecoder.decode("", "") + tail;
                String granted = StringDecoder.decode("", "") + prefix
                        + (isNullOrEmpty(extra) ? "" : (StringDecoder.decode("", "") + extra));
                String encoded5 = Uri.encode(StringDecoder.decode("", "") + link + StringDecoder.decode("", "")
                        + source4 + StringDecoder.decode("", "") + category + StringDecoder.decode("", "")
                        + granted + StringDecoder.decode("", "") + dialog);
                template2 = StringDecoder.decode("", "") + encoded5 + StringDecoder.decode("", "") + isOpen;
            } else if (!AppChecker.isInstalledAtLeast(ctx, StringDecoder.decode("", ""), 4550)) {
                template2 = "";
            } else {
                String encoded5 = Uri.encode(StringDecoder.decode("", "") + link + StringDecoder.decode("", "")
                        + source4 + StringDecoder.decode("", "") + category + StringDecoder.decode("", "")
                        + prefix + StringDecoder.decode("", "") + extra);
                template2 = StringDecoder.decode("", "") + encoded5 + StringDecoder.decode("", "") + isOpen;
            }
            // An empty template goes to startResolvedService and a non-empty one to
            // startResolvedActivity. If neither starts anything there is no further fallback for
            // this type.
            if (isNullOrEmpty(template2) ? startResolvedService(ctx, template2) : startResolvedActivity(ctx, template2)) {
                return true;
            }
        }
        // Reached when no type matched or each attempt for the matching type failed.
        return false;
    }

    @Override
    public final String generate(String url) {
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        // a short extension after the last path segment is kept on the hashed name
        String ext = "";
        if (dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + 4 > url.length()) {
            ext = url.substring(dotIndex + 1, url.length());
        }
        String fullHash = ProxyCacheUtils.computeMD5(url);
        // A trailing dot gives an empty ext, so only the hash is returned. Otherwise the hash, a
        // decoded separator and the extension are joined.
        return TextUtils.isEmpty(ext) ? fullHash : fullHash + StringDecoder.decode("", "") + ext;
    }
}
