/*
 * Opens an ad target by building a URI from the params and starting the first activity that can
 * view it. launch may first add a package name, a timestamp and an encoded value to the params,
 * then maps the source to a required package and hands the URI to startMatchingActivity. That
 * helper queries the package manager, filters resolvers by package and starts the chosen one with
 * an explicit component. The other strategies in this package fall back to this class.
 */
package com.oppo.ads.launch;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.request.ParamsBuilder;
import com.oppo.app.util.AppUtils;
import com.oppo.settings.SettingsReader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ActivityLauncher implements LaunchStrategy {

    /**
     * Returns true after starting the first resolver that passes the filter: with a non-empty pkg
     * only that package qualifies, otherwise any package except two excluded ones. A null or empty
     * resolver list gives false, and any throwable, including a failed start, is caught and
     * printed before returning false.
     */
    private static boolean startMatchingActivity(final Context context, final Uri uri,
            final String pkg) {
        try {
            final Intent intent = new Intent();
            intent.setAction(StringDecoder.decode("", ""));
            // Starting an activity from a Context that is not an Activity requires a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(uri, StringDecoder.decode("", ""));
            final List<ResolveInfo> infoList = context.getPackageManager()
                    .queryIntentActivities(intent, 32);
            if (infoList != null && infoList.size() > 0) {

                final int listSize = infoList.size();
                for (int i = 0; i < listSize; ++i) {
                    final ResolveInfo info = infoList.get(i);
                    final String infoPkg = info.activityInfo.packageName;

                    if (!TextUtils.isEmpty(pkg)) {
                        if (!pkg.equals(infoPkg))
                            continue;
                    } else {
                        if (StringDecoder.decode("", "")
                                .equals(infoPkg)
                                || StringDecoder.decode("", "")
                                        .equals(infoPkg)) {
                            continue;
                        }
                    }
                    final String infoActivity = info.activityInfo.name;
                    final ComponentName component = new ComponentName(infoPkg, infoActivity);

                    // The copy keeps the action, data, type and flags, while the explicit
                    // component pins the chosen resolver.
                    final Intent newIntent = new Intent(intent);
                    newIntent.setComponent(component);

                    context.startActivity(newIntent);
                    return true;
                }
            }
        } catch (final Throwable e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public final boolean launch(final Context context, final Map<String, Object> params) {
        final ParamsBuilder builder = ParamsBuilder.create(params);

        // For one named request, the record's entries, including a value encoded from its nickname
        // and avatar, are copied into a builder over the same params before the URL is built from
        // them.
        if (StringDecoder.decode("", "").equals(builder.getName())) {
            final String time = String.valueOf(System.currentTimeMillis());
            final SettingsReader record = SettingsReader.from(new HashMap<String, Object>());
            record.put(StringDecoder.decode("", ""), context.getPackageName());
            record.put(StringDecoder.decode("", ""), String.valueOf(time));
            final ParamsBuilder target = ParamsBuilder.create(params);

            record.put(StringDecoder.decode("", ""),
                    AppUtils.encodeString(record.getNickname() + record.getAvatar()));
            for (Map.Entry<String, Object> e : record.toMap().entrySet()) {
                target.put(e.getKey(), e.getValue());
            }
        }

        final String url = AppUtils.buildUrl(params);
        final Uri uri = Uri.parse(url);

        // pkg stays null for any other source, so startMatchingActivity accepts every resolver
        // except the two excluded packages.
        String pkg = null;
        final String src = builder.getSource();
        if (StringDecoder.decode("", "")
                .equals(src)) {
            pkg = StringDecoder.decode("", "");
        } else if (StringDecoder.decode("", "")
                .equals(src)) {
            pkg = StringDecoder.decode("", "");
        } else if (StringDecoder.decode("", "")
                .equals(src)) {
            pkg = StringDecoder.decode("", "");
        }

        return startMatchingActivity(context, uri, pkg);
    }

}
