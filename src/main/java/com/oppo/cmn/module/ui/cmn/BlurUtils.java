/*
 * Shrinks the source by SCALE on each side with filtering and copies its pixels into one array. It
 * blurs that array in place with PASSES rounds of a row pass then a column pass, and builds a new
 * ARGB_8888 bitmap from it, so the result keeps the reduced size.
 */
package com.oppo.cmn.module.ui.cmn;

import android.content.Context;
import android.graphics.Bitmap;

/** Makes a blurred copy of a bitmap (a creative's background from its icon): scaled down, then box-blurred. */
public final class BlurUtils {
    private static final int SCALE = 4;
    private static final int RADIUS = 4;
    private static final int PASSES = 3;

    public static Bitmap blur(Context context, Bitmap source) {
        // A 100x60 source gives 25x15; Math.max keeps each side at least 1 for sources narrower
        // than SCALE.
        int width = Math.max(1, source.getWidth() / SCALE);
        int height = Math.max(1, source.getHeight() / SCALE);
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
        int[] pixels = new int[width * height];
        scaled.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pass = 0; pass < PASSES; pass++) {
            blurLines(pixels, width, height, true);
            blurLines(pixels, width, height, false);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    // Each pixel of a row (or column) becomes the mean of the pixels within RADIUS of it on that line
    private static void blurLines(int[] pixels, int width, int height, boolean rows) {
        int lines = rows ? height : width;
        int length = rows ? width : height;
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < length; i++) {
                // Each line is copied first so the averages read the values from before this pass,
                // not pixels already rewritten on the same line.
                line[i] = pixels[rows ? l * width + i : i * width + l];
            }
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // The window is clipped at the line's ends: with RADIUS 4, index 0 averages 5
                // pixels while a middle index averages 9.
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(length - 1, i + RADIUS); k++) {
                    int color = line[k];
                    // The unsigned shift keeps alpha in 0..255 even when its top bit makes the int
                    // negative.
                    a += color >>> 24;
                    r += (color >> 16) & 0xff;
                    g += (color >> 8) & 0xff;
                    b += color & 0xff;
                    count++;
                }
                pixels[rows ? l * width + i : i * width + l] = ((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count);
            }
        }
    }
}
