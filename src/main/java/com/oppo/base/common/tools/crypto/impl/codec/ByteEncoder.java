package com.oppo.base.common.tools.crypto.impl.codec;

import android.util.Base64;

/** Base64 (standard alphabet, no line breaks) of a byte array, as bytes. */
public final class ByteEncoder {
    private ByteEncoder() {
    }

    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }
}
