package com.cm.free.TaoistVsZombies;

/** The name RecordStore uses for {@link StringDecoder}. */
public final class PartBuilder {
    public static String decode(String encoded, String key) {
        return StringDecoder.decode(encoded, key);
    }
}
