package com.oppo.mobad.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.oppo.mobad.mgr.SystemEventManager;

/** The package broadcasts that SystemEventManager registers it for: hands the package name on to SystemEventManager. */
public final class SystemBR extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        if (data != null) {
            SystemEventManager.getInstance().dispatchEvent(0, data.getSchemeSpecificPart());
        }
    }
}
