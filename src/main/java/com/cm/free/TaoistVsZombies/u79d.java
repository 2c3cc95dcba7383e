package com.cm.free.TaoistVsZombies;

/** The name InterstitialDialog and SplashAdController use for {@link StringDecoder}. */
public final class u79d {
    public static String ֏(String encoded, String key) {
        return StringDecoder.decode(encoded, key);
    }
}
