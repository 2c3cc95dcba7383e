/*
 * Adds two side-by-side text buttons to the bottom strip of the base dialog panel, split by a 1 dp
 * vertical divider, and wires them to the listener's onConfirm and onCancel. Each button stays
 * blank and unclickable until setConfirmText or setCancelText receives non-blank text.
 */
package com.oppo.mobad.biz.ui.creative.rewardvideo.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.c.display.DisplayUtils;
import com.oppo.mobad.utils.MobAdUtils;

public final class DualButtonDialog extends BaseDialogView {
    /* 确定按钮 */
    private TextView confirmButton;
    /* 取消按钮 */
    private TextView cancelButton;
    /* 按钮分割线 */
    private ImageView dividerView;

    public DualButtonDialog(Context context) {
        super(context);
    }

    /**
     * Called from the base constructor, so the fields it assigns must keep no initializers or they
     * would be reset once that constructor returns.
     */
    @Override
    protected void setupViews() {
        // 设置确定按钮
        confirmButton = new TextView(context);
        confirmButton.setGravity(Gravity.CENTER);
        confirmButton.setSingleLine();
        confirmButton.setEllipsize(TextUtils.TruncateAt.END);
        confirmButton.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // 设置取消按钮
        cancelButton = new TextView(context);
        cancelButton.setGravity(Gravity.CENTER);
        cancelButton.setSingleLine();
        cancelButton.setEllipsize(TextUtils.TruncateAt.END);
        cancelButton.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // 设置分割线
        dividerView = new ImageView(context);
        dividerView.setScaleType(ImageView.ScaleType.FIT_XY);
        dividerView.setImageDrawable(new ColorDrawable(Color.parseColor(StringDecoder.decode("", ""))));
        // 38 dp tall to fill the strip left under the base divider, and centered horizontally so
        // it sits between the two buttons.
        LayoutParams dividerParams = new LayoutParams(DisplayUtils.dpToPx(context, 1), DisplayUtils.dpToPx(context, 38));
        dividerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        dividerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        contentLayout.addView(dividerView, dividerParams);

        // Two 129 dp buttons plus the 1 dp divider take 259 of the panel's 260 dp width, with
        // confirm on the left and cancel on the right.
        LayoutParams confirmParams = new LayoutParams(DisplayUtils.dpToPx(context, 129), DisplayUtils.dpToPx(context, 38));
        confirmParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        confirmParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        contentLayout.addView(confirmButton, confirmParams);

        LayoutParams cancelParams = new LayoutParams(DisplayUtils.dpToPx(context, 129), DisplayUtils.dpToPx(context, 38));
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        contentLayout.addView(cancelButton, cancelParams);
    }

    /**
     * 设置取消按钮文字
     */
    public void setCancelText(String text) {
        // Blank text leaves the button without text and without a click listener, so taps do
        // nothing; each non-blank call replaces the previous handler.
        if (!MobAdUtils.isBlank(text)) {
            cancelButton.setText(text);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // listener is read only at tap time and comes from setListener in the base
                    // class.
                    listener.onCancel();
                }
            });
        }
    }

    /**
     * 设置确定按钮文字
     */
    public void setConfirmText(String text) {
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
