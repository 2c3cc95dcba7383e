/*
 * Decodes Base64 text to bytes with Android's default flags.
 */
package com.cm.free.TaoistVsZombies;

import android.util.Base64;

public final class Base64Util {
    public static byte[] decode(String encoded) {
        return Base64.decode(encoded, Base64.DEFAULT);
    }
}
