// Stands in for ExoPlayer's util (obfuscated p = Util.toUpperInvariant, repackaged as com.oppo.exoplayer), which no registry serves.
package com.oppo.exoplayer.core.util;

import java.util.Locale;

public final class p {
    public static String e(String text) {
        return text == null ? null : text.toUpperCase(Locale.US);
    }
}
