/*
 * Hands one source to ActionDispatcher.dispatchAction when the meta float is below 2.0, so the
 * action map drives a MobAdUtils call; all other requests, and that source at 2.0 or above, go to
 * ActivityLauncher.
 */
package com.oppo.ads.launch;

import android.content.Context;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.request.ParamsBuilder;
import com.oppo.ads.jump.action.ActionDispatcher;
import com.oppo.mobad.utils.MobAdUtils;

import java.util.Map;

public final class LegacyLauncher implements LaunchStrategy {

    @Override
    public final boolean launch(final Context context, final Map<String, Object> params) {
        final ParamsBuilder builder = ParamsBuilder.create(params);
        if (StringDecoder.decode("", "")
                .equals(builder.getSource()) && MobAdUtils.getMetaFloat(context) < 2.0f) {
            return ActionDispatcher.dispatchAction(context, params);
        }
        return new ActivityLauncher().launch(context, params);
    }

}
