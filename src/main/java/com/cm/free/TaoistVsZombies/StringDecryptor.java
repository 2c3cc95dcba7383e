package com.cm.free.TaoistVsZombies;

/** The one-argument form of {@link StringDecoder}: gives back what it is given. */
public final class StringDecryptor {
    public static String decrypt(String encoded) {
        return StringDecoder.decode(encoded, "");
    }
}
