package com.oppo.mobad.biz.ui.data;

/**
 * A toast waiting in ToastController's queue: its tag (the app's package name),
 * whether the whole toast takes clicks, and the extra values.
 */
public final class ToastRequest {

    private final String tag;

    private final boolean prefer;

    private final Object[] values;

    public ToastRequest(String tag, boolean prefer, Object[] values) {
        this.tag = tag;
        this.prefer = prefer;
        this.values = values;
    }

    public final String getTag() {
        return tag;
    }

    public final boolean isPrefer() {
        return prefer;
    }

    public final Object[] getValues() {
        return values;
    }
}
