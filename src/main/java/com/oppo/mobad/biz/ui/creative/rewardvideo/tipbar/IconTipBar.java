/*
 * Builds a tip bar of a rounded icon on the left, a bold title with a description under it, and an
 * action button on the right, all inside the inherited rootLayout. buildViews lays out the views
 * and hides the action button. bindData fills them from the first material entry, registers the
 * bar as a background click area and the button as a button click area, and shows the button.
 * release recycles the icon bitmap and empties the texts and views, and getActionView exposes the
 * button to callers.
 */
package com.oppo.mobad.biz.ui.creative.rewardvideo.tipbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.app.util.AppUtils;
import com.oppo.cmn.an.c.display.DisplayUtils;
import com.oppo.cmn.an.image.BitmapLoader;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.module.ui.cmn.CmnTextView;
import com.oppo.mobad.biz.ui.click.ClickArea;
import com.oppo.mobad.biz.ui.creative.rewardvideo.action.RewardVideoActions;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.biz.ui.widget.round.RoundedFrame;
import com.oppo.mobad.utils.MobAdUtils;

import java.util.List;

public final class IconTipBar extends TipBarBase {
    /* 图标 */
    private RoundedFrame iconView;
    /* 标题 */
    private TextView titleView;
    /* 副标题 */
    private TextView subtitleView;
    /* 行动按钮 */
    private CmnTextView actionView;
    /* 图标图片 */
    private Bitmap iconBitmap = null;

    public IconTipBar(Context context, RewardVideoActions video) {
        super(context, video);
    }

    /**
     * 设置行动提示
     *
     * @param clickText 行动文字
     */
    public void setActionText(String clickText) {
        // Blank text is ignored; bindData always overwrites the action text from getText, so a
        // custom text must be set after bindData to stay visible.
        if (!MobAdUtils.isBlank(clickText)) {
            setText(actionView, clickText);
        }
    }

    @Override
    public void buildViews() {
        // 提示条背景
        AppUtils.setBackground(rootLayout, BitmapLoader.loadDrawable(context, StringDecoder.decode("", "")));

        // 提示条应用图标视图
        iconView = new RoundedFrame(context, 13);
        // Ids 1 and 2 anchor the relative rules: the title sits right of id 1, and the subtitle
        // sits below id 2 and is left-aligned with it.
        iconView.setId(1);
        iconView.setScaleType(ImageView.ScaleType.FIT_XY);
        LayoutParams iconParams = new LayoutParams(DisplayUtils.dpToPx(context, 43), DisplayUtils.dpToPx(context, 43));
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // With 27 dp on each outer side, the icon and the action button are inset equally from the
        // bar's edges.
        iconParams.leftMargin = DisplayUtils.dpToPx(context, 27);
        rootLayout.addView(iconView, iconParams);

        // 提示条应用标题视图
        titleView = new TextView(context);
        titleView.setId(2);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // At most 9 ems wide on one line, with longer titles cut off by an ellipsis at the end.
        titleView.setMaxEms(9);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setSingleLine();
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 加到图标右侧
        titleParams.addRule(RelativeLayout.RIGHT_OF, 1);
        titleParams.leftMargin = DisplayUtils.dpToPx(context, 13);
        titleParams.topMargin = DisplayUtils.dpToPx(context, 14);
        rootLayout.addView(titleView, titleParams);

        // 提示条应用介绍视图
        subtitleView = new TextView(context);
        subtitleView.setGravity(Gravity.CENTER);
        subtitleView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // The description may be up to 13 ems wide, wider than the title, and is also cut to one
        // line.
        subtitleView.setMaxEms(13);
        subtitleView.setEllipsize(TextUtils.TruncateAt.END);
        subtitleView.setSingleLine();
        LayoutParams subtitleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 加到标题下方
        subtitleParams.addRule(RelativeLayout.BELOW, 2);
        subtitleParams.addRule(RelativeLayout.CENTER_VERTICAL);
        subtitleParams.addRule(RelativeLayout.ALIGN_LEFT, 2);
        rootLayout.addView(subtitleView, subtitleParams);

        // 提示条右侧行动按钮
        actionView = new CmnTextView(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        actionView.setGravity(Gravity.CENTER);
        actionView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        actionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        // Hidden until bindData runs, so an unbound bar shows no empty button.
        actionView.setVisibility(View.GONE);
        LayoutParams actionParams = new LayoutParams(DisplayUtils.dpToPx(context, 67), DisplayUtils.dpToPx(context, 21));
        // 加到右侧中间
        actionParams.addRule(RelativeLayout.CENTER_VERTICAL);
        actionParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        actionParams.rightMargin = DisplayUtils.dpToPx(context, 27);
        rootLayout.addView(actionView, actionParams);
    }

    @Override
    public void release() {
        try {
            if (contentView != null) {
                rootLayout.removeView(contentView);
            }
            // Checked and nulled so that a repeated release does not recycle the same bitmap
            // twice.
            if (iconBitmap != null && !iconBitmap.isRecycled()) {
                iconBitmap.recycle();
                iconBitmap = null;
                Log2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
            setText(titleView, "");
            setText(subtitleView, "");

            // Both views registered as click areas in bindData are passed to clearView.
            clearView(rootLayout);
            clearView(actionView);
        } catch (Exception e) {
            // An Exception during release is only logged, without the exception object, and does
            // not reach the caller.
            Log2.log(StringDecoder.decode("", ""), "");
        }
    }


    @Override
    public void onShow() {

    }

    /**
     * 绑定素材数据
     */
    public void bindData(AdItemData iViewMaterialData) {
        if (iViewMaterialData != null) {
            // Only the first material entry is used; a null entry returns before any text, click
            // area or visibility changes.
            MaterialData materialData = iViewMaterialData.getMaterialDataList().get(0);
            if (materialData == null) {
                return;
            }
            setText(actionView, getText(iViewMaterialData));
            // The bar and the button are registered under different ClickArea values, BACKGROUND
            // and BUTTON.
            setClickArea(rootLayout, ClickArea.BACKGROUND);
            setClickArea(actionView, ClickArea.BUTTON);

            actionView.setVisibility(View.VISIBLE);

            List<MaterialFileData> icon = materialData.getIconFileList();
            if (null != icon && icon.size() > 0) {
                MaterialFileData pictureData = icon.get(0);
                if (null != pictureData) {
                    // 设置应用图标
                    iconBitmap = AppUtils.loadBitmap(pictureData.getUrl(), DisplayUtils.dpToPx(context, 43), DisplayUtils.dpToPx(context, 43));
                    if (iconBitmap != null) {
                        iconView.setImageBitmap(iconBitmap);
                    }
                }
            }
            // Title and description are set even when no icon could be loaded.
            setText(titleView, materialData.getTitle());
            setText(subtitleView, materialData.getDesc());
        }
    }

    /**
     * 返回点击按钮的view
     */
    public CmnTextView getActionView() {
        // Returns the button created in buildViews; the field is null until buildViews has run.
        return actionView;
    }
}
