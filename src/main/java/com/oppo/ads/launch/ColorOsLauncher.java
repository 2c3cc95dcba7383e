/*
 * Sends one source to HashFileNameGenerator.dispatchPayload when a package's installed version
 * code is below 5100, and every other request, including that source on a newer version, to
 * ActivityLauncher.
 */
package com.oppo.ads.launch;

import android.content.Context;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.request.ParamsBuilder;
import com.oppo.app.util.AppUtils;
import com.oppo.jump.HashFileNameGenerator;

import java.util.Map;

public final class ColorOsLauncher implements LaunchStrategy {

    @Override
    public final boolean launch(final Context context, final Map<String, Object> params) {
        final ParamsBuilder builder = ParamsBuilder.create(params);
        if (StringDecoder.decode("", "")
                .equals(builder.getSource())) {
            final int versionCode = AppUtils.getVersionCode(context,
                    StringDecoder.decode("", ""));
            // For example, 5099 takes the payload path and 5100 falls through to the activity
            // launch.
            if (versionCode < 5100) {
                return HashFileNameGenerator.dispatchPayload(context, params);
            }
        }
        return new ActivityLauncher().launch(context, params);
    }

}
