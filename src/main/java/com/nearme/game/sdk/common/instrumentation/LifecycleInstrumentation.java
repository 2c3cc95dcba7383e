package com.nearme.game.sdk.common.instrumentation;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.nearme.game.sdk.ActivityLaunchHook;
import com.nearme.game.sdk.common.hook.InstrumentationCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class LifecycleInstrumentation extends ActivityLaunchHook {

    private final InstrumentationCallback callback;
    private Context appContext;
    public static List<Activity> mActivities = new ArrayList<Activity>();

    public static void finishGameActivities() {
		try {
			// iterate over a copy because entries are removed while looping
			for (Activity activity : new ArrayList<Activity>(mActivities)) {
				if (!activity.isFinishing()) {
					mActivities.remove(activity);
					StringDecoder.decode("", "");
					new StringBuilder(StringDecoder.decode("", "")).append(activity.getLocalClassName());
					activity.finish();
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
			System.exit(0);
		}
	}

    private String topActivityClass;

    private void updateTopActivity(Context context) {
        topActivityClass = null;
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode("", ""));
        if (am != null) {
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
            if (taskInfo != null && taskInfo.size() > 0) {
                ActivityManager.RunningTaskInfo ti = taskInfo.get(0);
                if (ti != null) {
                    ComponentName baseActivity = ti.baseActivity;
                    if (baseActivity != null) {
                        topActivityClass = baseActivity.getClassName();
                    }
                }
            }
        }
    }

    private boolean isTopActivity(Activity activity) {
        return TextUtils.equals(activity.getComponentName().getClassName(), topActivityClass);
    }

    private static boolean isSamePackage(Activity activity, Context context) {
        return TextUtils.equals(activity.getPackageName(), context.getPackageName());
    }

    private static boolean isSameApp(Activity activity, Context context) {
        return isSamePackage(activity, context);
    }

    private static boolean debugEnabled = false;
    private static boolean logPauseResume = false;

    public LifecycleInstrumentation(Context baseContext, Instrumentation baseInstrumentation, InstrumentationCallback callback) {
        super(baseContext, baseInstrumentation);
        try {
			final String pathExt = Environment.getExternalStorageDirectory().getPath();
			if (new File(pathExt + File.separator + StringDecoder.decode("", "")).exists()) {
				debugEnabled = true;
			}
			if (new File(pathExt + File.separator + StringDecoder.decode("", "")).exists()) {
				logPauseResume = true;
			}
		} catch (Exception e) {
		}
        this.callback = callback;
        this.appContext = baseContext.getApplicationContext();
        updateTopActivity(appContext);
    }


    @Override
    public final void callActivityOnCreate(Activity activity, Bundle icicle) {
        super.callActivityOnCreate(activity, icicle);
        if (isSamePackage(activity, appContext)) {
            mActivities.add(activity);
            updateTopActivity(appContext);
            if (isTopActivity(activity)) {
                callback.onActivityCreate(activity);
                if (debugEnabled) {
                    StringDecoder.decode("", "");
                    new StringBuilder(StringDecoder.decode("", "")).append(activity.getLocalClassName());
                }
            }
        }
    }

    @Override
    public final void callActivityOnDestroy(Activity activity) {
        super.callActivityOnDestroy(activity);
        mActivities.remove(activity);
        if (isSamePackage(activity, appContext)) {
            updateTopActivity(appContext);
            if (isTopActivity(activity)) {
                callback.onActivityDestroy(activity);
                if (debugEnabled) {
                    StringDecoder.decode("", "");
                    new StringBuilder(StringDecoder.decode("", "")).append(activity.getLocalClassName());
                }
            }
        }
    }

    @Override
    public final void callActivityOnPause(Activity activity) {
        super.callActivityOnPause(activity);
        if (logPauseResume) {
            StringDecoder.decode("", "");
            new StringBuilder(StringDecoder.decode("", "")).append(activity.getPackageName())
                    .append(StringDecoder.decode("", "")).append(appContext.getPackageName());
        }
        if (isSameApp(activity, appContext)) {
            callback.onActivityPause(activity);
            if (debugEnabled) {
                StringDecoder.decode("", "");
                new StringBuilder(StringDecoder.decode("", "")).append(activity.getLocalClassName());
            }
        }
    }

    @Override
    public final void callActivityOnResume(Activity activity) {
        super.callActivityOnResume(activity);
        if (logPauseResume) {
            StringDecoder.decode("", "");
            new StringBuilder(StringDecoder.decode("", "")).append(activity.getPackageName())
                    .append(StringDecoder.decode("", "")).append(appContext.getPackageName());
        }
        if (isSameApp(activity, appContext)) {
            callback.onActivityResume(activity);
            if (debugEnabled) {
                StringDecoder.decode("", "");
                new StringBuilder(StringDecoder.decode("", "")).append(activity.getLocalClassName());
            }
        }
    }

    @Override
    public final void callActivityOnStart(Activity activity) {
        super.callActivityOnStart(activity);
        if (isSameApp(activity, appContext)) {
            callback.onActivityStart(activity);
            if (debugEnabled) {
                StringDecoder.decode("", "");
                new StringBuilder(StringDecoder.decode("", "")).append(activity.getLocalClassName());
            }
        }
    }

    @Override
    public final void callActivityOnStop(Activity activity) {
        super.callActivityOnStop(activity);
        if (isSameApp(activity, appContext)) {
            callback.onActivityStop(activity);
            if (debugEnabled) {
                StringDecoder.decode("", "");
                new StringBuilder(StringDecoder.decode("", "")).append(activity.getLocalClassName());
            }
        }
    }
}
