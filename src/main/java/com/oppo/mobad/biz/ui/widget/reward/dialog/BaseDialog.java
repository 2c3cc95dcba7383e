package com.oppo.mobad.biz.ui.widget.reward.dialog;

import android.content.Context;

/** Base of the reward video's dialogs: the context they are shown in. */
public abstract class BaseDialog {
    protected Context context;

    public BaseDialog(Context context) {
        this.context = context;
    }
}
