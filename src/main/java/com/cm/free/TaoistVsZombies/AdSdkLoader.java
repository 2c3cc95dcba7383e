package com.cm.free.TaoistVsZombies;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

public final class AdSdkLoader {

    private static final String SDK_CLASS_NAME;

    static {
        SDK_CLASS_NAME = ClassNameDecoder.decode(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
    }

    public static void loadNativeLibrary() {
        try {
            System.loadLibrary(ClassNameDecoder.decode(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")));
        } catch (Throwable ignored) {
        }
    }

    public static void initSdk(Context context) {
        try {
            ReflectionInvoker.invoke(SDK_CLASS_NAME,
                    ClassNameDecoder.decode(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")),
                    new Class[]{Context.class, Bundle.class},
                    new Object[]{context, null});
        } catch (Throwable ignored) {
        }
    }

    public static void showAd(Context context, String adId) {
        try {
            ReflectionInvoker.invoke(SDK_CLASS_NAME,
                    ClassNameDecoder.decode(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")),
                    new Class[]{Context.class, String.class, Handler.class},
                    new Object[]{context, adId, null});
        } catch (Throwable ignored) {
        }
    }

    public static void showAdWithHandler(Context context, String adId, Handler handler) {
        try {
            ReflectionInvoker.invoke(SDK_CLASS_NAME,
                    ClassNameDecoder.decode(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")),
                    new Class[]{Context.class, String.class, Handler.class},
                    new Object[]{context, adId, handler});
        } catch (Throwable ignored) {
        }
    }
}
