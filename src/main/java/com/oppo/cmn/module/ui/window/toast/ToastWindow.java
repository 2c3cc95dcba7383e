package com.oppo.cmn.module.ui.window.toast;

import android.view.View;
import android.view.WindowManager;

/** A toast window with a custom view; {@link com.oppo.cmn.module.ui.toast.ToastHelper} is the implementation. */
public interface ToastWindow {
    void setView(View view);

    WindowManager.LayoutParams getLayoutParams();

    void create();

    void show();

    void cancel();

    void destroy();
}
