// Stands in for ExoPlayer's util (com.google.android.exoplayer2.util.Util, repackaged as com.oppo.exoplayer), which no registry serves.
package com.oppo.exoplayer.core.util;

import android.os.Build;

public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
