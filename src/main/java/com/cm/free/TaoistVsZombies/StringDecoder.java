package com.cm.free.TaoistVsZombies;

/** The app's string helper: gives back what it is given and decodes nothing. */
public final class StringDecoder {
    public static String decode(String encoded, String key) {
        return encoded;
    }
}
