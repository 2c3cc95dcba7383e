/*
 * Builds the shared look of the reward-video dialogs as a view tree: a full-screen root with a
 * dimmed black layer, and a centered 260x130 dp white panel holding a message area and a
 * horizontal divider. The constructor lays these out, then calls setupViews so a subclass can add
 * its buttons to contentLayout beneath the divider. Subclass click handlers report to the listener
 * stored by setListener, and callers attach the finished tree through getView.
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
import com.oppo.mobad.biz.ui.listener.DialogListener;
import com.oppo.mobad.biz.ui.widget.round.RoundedFrame;
import com.oppo.mobad.utils.MobAdUtils;

public abstract class BaseDialogView {
    /* 上下文 */
    protected Context context;
    /* 监听器 */
    protected DialogListener listener;
    /* 容器 */
    private RelativeLayout root;
    /* 内容面板 */
    protected RelativeLayout contentLayout;
    /* 文字显示组件 */
    private TextView messageView;
    /* 分割线 */
    private ImageView dividerView;

    public BaseDialogView(Context context) {
        this.context = context;
        // 根布局铺满全屏
        root = new RelativeLayout(this.context);
        LayoutParams rootParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        root.setLayoutParams(rootParams);

        //半透明背景
        ImageView translucentBgView = new ImageView(this.context);
        translucentBgView.setImageDrawable(new ColorDrawable(Color.BLACK));
        // Black at 0.6 alpha dims whatever is behind the dialog, while the white panel on top
        // stays opaque.
        translucentBgView.setAlpha(0.6f);
        root.addView(translucentBgView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // 对话框内容面板
        contentLayout = new RelativeLayout(this.context);
        RoundedFrame mIconRoundedFrame = new RoundedFrame(this.context, 14.0f);
        mIconRoundedFrame.setImageDrawable(new ColorDrawable(Color.WHITE));
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        contentLayout.addView(mIconRoundedFrame, params);

        // 设置文字显示组件
        messageView = new TextView(this.context);
        // Id 1 lets the divider place itself below this view; the id only needs to be unique among
        // contentLayout's children.
        messageView.setId(1);
        messageView.setGravity(Gravity.CENTER);
        messageView.setMaxLines(2);
        messageView.setEllipsize(TextUtils.TruncateAt.END);
        messageView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LayoutParams textParams = new LayoutParams(DisplayUtils.dpToPx(this.context, 260), DisplayUtils.dpToPx(this.context, 91));
        textParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        contentLayout.addView(messageView, textParams);

        // 设置分割线
        dividerView = new ImageView(this.context);
        dividerView.setScaleType(ImageView.ScaleType.FIT_XY);
        dividerView.setImageDrawable(new ColorDrawable(Color.parseColor(StringDecoder.decode("", ""))));
        // The panel is 130 dp tall, so 91 dp of message plus 1 dp of divider leaves a 38 dp strip
        // at the bottom, which matches the button height the subclasses use.
        LayoutParams dividerParams = new LayoutParams(DisplayUtils.dpToPx(this.context, 260), DisplayUtils.dpToPx(this.context, 1));
        dividerParams.addRule(RelativeLayout.BELOW, 1);
        contentLayout.addView(dividerView, dividerParams);

        // 将内容面板居中加入根布局
        LayoutParams contentParams = new LayoutParams(DisplayUtils.dpToPx(this.context, 260), DisplayUtils.dpToPx(this.context, 130));
        contentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        root.addView(contentLayout, contentParams);

        // Runs last so contentLayout and the base views already exist; because it runs inside this
        // constructor, subclass fields it assigns must have no initializers, or those would run
        // afterwards and overwrite them.
        setupViews();
    }

    protected abstract void setupViews();

    /**
     * 设置监听器
     */
    public final void setListener(DialogListener listener) {
        // Subclass click handlers read this field at tap time, so a listener set after the button
        // texts still takes effect.
        this.listener = listener;
    }

    /**
     * 设置文字
     */
    public final void setMessage(String message) {
        // A blank message is ignored, so the previous text, or none, stays shown.
        if (!MobAdUtils.isBlank(message)) {
            messageView.setText(message);
        }
    }

    /**
     * 获取视图
     */
    public final View getView() {
        return root;
    }
}
