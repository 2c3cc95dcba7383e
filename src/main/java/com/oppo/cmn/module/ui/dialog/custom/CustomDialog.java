package com.oppo.cmn.module.ui.dialog.custom;

import android.app.Dialog;
import android.content.Context;

import com.oppo.cmn.module.ui.dialog.params.CustomDialogInitParams;

/** A Dialog with the theme and cancel behaviour its init params give. */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, CustomDialogInitParams initParams) {
        super(context, initParams.themeId);
        setCancelable(initParams.cancelable);
        setCanceledOnTouchOutside(initParams.canceledOnTouchOutside);
    }
}
