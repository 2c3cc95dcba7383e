package com.oppo.mobad.biz.ui.widget.toast;

import android.view.View;

/** Clicks on a toast's view: its close button, and the toast itself at a touch position. */
public interface ToastClickListener {
    void reportEvent(View view, String tag, Object... params);

    void reportTouchEvent(View view, int[] location, String tag, Object... params);
}
