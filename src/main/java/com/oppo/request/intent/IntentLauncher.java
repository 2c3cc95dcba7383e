package com.oppo.request.intent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.app.util.AppUtils;

import java.util.Map;

/** The jump into older versions of the second target app: a VIEW of the jump's URL handled by that app only. */
public final class IntentLauncher {
    private IntentLauncher() {
    }

    public static boolean route(Context context, Map<String, Object> params) {
        String url = AppUtils.buildUrl(params);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage(StringDecoder.decode("", ""));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }
}
