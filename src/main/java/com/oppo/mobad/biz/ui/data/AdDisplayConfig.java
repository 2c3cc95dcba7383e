package com.oppo.mobad.biz.ui.data;

import android.view.View;

/**
 * What the app gives a splash ad for its bottom bar: title, description, or a view of its own.
 */
public final class AdDisplayConfig {

    private String title;

    private String desc;

    private View bottomArea;

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getDescription() {
        return desc;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final View getCustomView() {
        return bottomArea;
    }

    public final void setBottomArea(View bottomArea) {
        this.bottomArea = bottomArea;
    }
}
