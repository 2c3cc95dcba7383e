package com.oppo.mobad.biz.ui.listener;

/** Told which button of a message dialog was pressed. */
public interface DialogListener {
    void onConfirm();

    void onCancel();
}
