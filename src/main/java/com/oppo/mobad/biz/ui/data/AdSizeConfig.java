package com.oppo.mobad.biz.ui.data;

/**
 * Size in dp the app gives a native template ad (0 when not given).
 */
public final class AdSizeConfig {

    private final int width;

    private final int height;

    public AdSizeConfig(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final int getWidth() {
        return width;
    }

    public final int getBaseWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public final int getBaseHeight() {
        return height;
    }
}
