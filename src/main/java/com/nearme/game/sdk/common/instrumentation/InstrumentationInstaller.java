package com.nearme.game.sdk.common.instrumentation;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.nearme.game.sdk.common.hook.InstrumentationCallback;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class InstrumentationInstaller {
    public static void init(Context context, InstrumentationCallback callback) {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        try {
            Class<?> classDef = Class.forName(StringDecoder.decode("", ""));
            Method m = classDef.getDeclaredMethod(StringDecoder.decode("", ""));
            m.setAccessible(true);
            Object objHolder = m.invoke(null);
            Field f = classDef.getDeclaredField(StringDecoder.decode("", ""));
            f.setAccessible(true);
            Object objBase = f.get(objHolder);
            f.set(objHolder, new LifecycleInstrumentation(context, (Instrumentation) objBase, callback));
        } catch (Exception e) {
            StringDecoder.decode("", "");
            new StringBuilder(StringDecoder.decode("", "")).append(e.getMessage());
            e.printStackTrace();
        }

        try {
            if (context instanceof Activity) {
                Class<?> classDef = Class.forName(StringDecoder.decode("", ""));
                Field f = classDef.getDeclaredField(StringDecoder.decode("", ""));
                f.setAccessible(true);
                Object objBase = f.get(context);
                f.set(context, new LifecycleInstrumentation(context, (Instrumentation) objBase, callback));
            }
        } catch (Exception e) {
            StringDecoder.decode("", "");
            new StringBuilder(StringDecoder.decode("", "")).append(e.getMessage());
            e.printStackTrace();
        }

        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }
}
