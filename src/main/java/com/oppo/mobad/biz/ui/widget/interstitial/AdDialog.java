package com.oppo.mobad.biz.ui.widget.interstitial;

import android.app.Dialog;
import android.content.Context;

/** The dialog an interstitial ad shows in, with the theme its presenter picks. */
public final class AdDialog extends Dialog {
    public AdDialog(Context context, int theme) {
        super(context, theme);
    }
}
