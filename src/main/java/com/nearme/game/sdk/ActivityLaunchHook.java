package com.nearme.game.sdk;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.cm.free.TaoistVsZombies.StringDecryptor;
import com.nearme.plugin.framework.LogUtils;

public class ActivityLaunchHook extends Instrumentation {
    private Context context;
    private Instrumentation baseInstrumentation;
    private static boolean fromOgc = false;

    private ComponentName launchComponent;

    public ActivityLaunchHook(Context context, Instrumentation baseInstrumentation) {
        this.context = context;
        this.baseInstrumentation = baseInstrumentation;
    }

    private void readStartFromOgc(Context context, Intent intent) {
        if (launchComponent == null) {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            launchComponent = launchIntent == null ? null : launchIntent.getComponent();
            LogUtils.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + launchComponent);
        }
        LogUtils.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + intent.getComponent());
        if (launchComponent != null && launchComponent.equals(intent.getComponent())) {
            fromOgc = intent.getBooleanExtra(StringDecryptor.decrypt(""), false);
            LogUtils.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + fromOgc);
        }
    }

    public static boolean startFromOgc() {
        return fromOgc;
    }

    @Override
    public void callActivityOnNewIntent(Activity activity, Intent intent) {
        LogUtils.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + intent);
        readStartFromOgc(activity, intent);
        baseInstrumentation.callActivityOnNewIntent(activity, intent);
    }

    @Override
    public Activity newActivity(ClassLoader cl, String className, Intent intent) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        LogUtils.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + intent);
        readStartFromOgc(context, intent);
        return baseInstrumentation.newActivity(cl, className, intent);
    }
}
