package com.oppo.mobad.biz.ui.widget.reward.dialog;

import android.content.DialogInterface;

/** The loading dialog over the reward video: shown while the video loads or buffers; its keys go to the screen. */
public interface SensorController {
    void show();

    void dismiss();

    void setOnKeyListener(DialogInterface.OnKeyListener keyListener);
}
