package com.oppo.mobad.biz.ui.widget.toast;

import android.content.Context;

import com.oppo.mobad.biz.ui.ad.slot.AdSlot;

/** A queue of toasts shown one at a time, each with its tag (a package name); events go to the listener. */
public abstract class BaseToast {
    protected Context context;
    protected AdSlot listener;

    public BaseToast(Context context, AdSlot listener) {
        this.context = context;
        this.listener = listener;
    }

    public abstract void enqueue(String tag, boolean prefer, Object... values);

    public abstract void dismiss();

    public abstract void release();
}
