package com.cm.free.TaoistVsZombies;

import java.io.UnsupportedEncodingException;

public final class XorStringDecoder {
    public static String decode(String encoded, String key) {
        try {
            return new String(xor(Base64Util.decode(encoded), key), StringDecoder.decode("", ""));
        } catch (UnsupportedEncodingException e) {
            return new String(xor(Base64Util.decode(encoded), key));
        }
    }

    /** The same decoder under the name the reward handlers call. */
    public static String combine(String encoded, String key) {
        return decode(encoded, key);
    }

    private static byte[] xor(byte[] data, String key) {
        int keyLen = key.length();
        int dataLen = data.length;
        int keyIdx = 0;
        for (int i = 0; i < dataLen; ++i) {
            if (keyIdx >= keyLen) keyIdx = 0;
            data[i] = (byte) (data[i] ^ key.charAt(keyIdx));
            ++keyIdx;
        }
        return data;
    }
}
