/*
 * Puts one full-width confirm text button in the bottom strip of the base dialog panel and routes
 * its taps to the listener's onConfirm once non-blank text is set.
 */
package com.oppo.mobad.biz.ui.creative.rewardvideo.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.c.display.DisplayUtils;
import com.oppo.mobad.utils.MobAdUtils;

public final class SingleButtonDialog extends BaseDialogView {
    /* 确定按钮 */
    private TextView confirmButton;

    public SingleButtonDialog(Context context) {
        super(context);
    }

    @Override
    protected void setupViews() {
        confirmButton = new TextView(context);
        confirmButton.setGravity(Gravity.CENTER);
        confirmButton.setSingleLine();
        confirmButton.setEllipsize(TextUtils.TruncateAt.END);
        confirmButton.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // 260 by 38 dp fills the whole strip below the base divider, which ends at 92 dp of the
        // 130 dp panel.
        LayoutParams confirmParams = new LayoutParams(DisplayUtils.dpToPx(context, 260), DisplayUtils.dpToPx(context, 38));
        confirmParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        contentLayout.addView(confirmButton, confirmParams);
    }

    /**
     * 设置确定按钮的文字
     */
    public void setConfirmText(String text) {
        // Blank text leaves the button empty and without a click listener; each non-blank call
        // installs a fresh handler that reads listener at tap time.
        if (!MobAdUtils.isBlank(text)) {
            confirmButton.setText(text);
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onConfirm();
                }
            });
        }
    }
}
