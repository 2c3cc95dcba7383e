package com.oppo.mobad.biz.ui.widget.reward.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.module.ui.dialog.custom.CustomDialog;
import com.oppo.cmn.module.ui.dialog.params.CustomDialogInitParams;
import com.oppo.mobad.biz.ui.creative.rewardvideo.dialog.CloseDialog;
import com.oppo.mobad.biz.ui.creative.rewardvideo.dialog.DialogBase;

/**
 * 激励视频弹窗
 */
public final class RewardDialog extends BaseDialog implements SensorController {
    private DialogBase rewardDialog = new CloseDialog(context);
    private CustomDialog dialog;

    /**
     * 构造器
     */
    public RewardDialog(Context context) {
        super(context);
        CustomDialogInitParams params = new CustomDialogInitParams.Builder().setThemeId(android.R.style.Theme_Translucent_NoTitleBar_Fullscreen).setCancelable(false).setCanceledOnTouchOutside(false).build();
        dialog = new CustomDialog(this.context, params);
        dialog.setContentView(rewardDialog.getView());
    }

    @Override
    public final void show() {
        try {
            rewardDialog.onShow();
            dialog.show();
        } catch (Exception e) {
            Log2.log(StringDecoder.decode("", ""), "", e);
        }
    }

    @Override
    public final void setOnKeyListener(DialogInterface.OnKeyListener keyListener) {
        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener);
        }
    }

    @Override
    public final void dismiss() {
        try {
            if (dialog.isShowing()) {
                rewardDialog.onDismiss();
                dialog.dismiss();
            }
        } catch (Exception e) {
            Log2.log(StringDecoder.decode("", ""), "", e);
        }
    }
}
