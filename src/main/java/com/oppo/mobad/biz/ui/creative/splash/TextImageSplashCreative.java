/*
 * Builds a text-and-image splash ad: a full-screen background and a centred card holding a rounded
 * icon, a bold single-line title and a single-line description, all inside a content layer above
 * the sibling with id 2. initViews creates these views, and bindData, which needs them, fills them
 * from the first material. It takes that material's first icon, title and description, sets a
 * blurred copy of the icon as the background, wires the clicks, starts the countdown and reports
 * the show. The three bitmaps are kept in fields so release can recycle each one, then blank the
 * texts and drop the click listeners.
 */
package com.oppo.mobad.biz.ui.creative.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.app.util.AppUtils;
import com.oppo.cmn.an.image.BitmapLoader;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.an.c.display.DisplayUtils;
import com.oppo.cmn.module.ui.cmn.BlurUtils;
import com.oppo.mobad.biz.ui.click.ClickArea;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.biz.ui.widget.round.RoundedFrame;
import com.oppo.mobad.biz.ui.widget.splash.AdInteractionListener;

import java.util.List;

public final class TextImageSplashCreative extends SplashSkipAd {
    private ImageView backgroundView; // 背景图片
    private Bitmap backgroundBitmap; // 背景图片
    private RoundedFrame avatarView; // 头像
    private Bitmap avatarBitmap; // 头像
    private TextView titleView; // 标题
    private TextView descView; // 描述
    /**
     * A blurred copy of the icon, used as the background drawable; it is kept so release can
     * recycle it.
     */
    private Bitmap blurBitmap;

    public TextImageSplashCreative(Context context, AdInteractionListener listener, View adLayout) {
        super(context, listener, adLayout);
    }

    @Override
    public void initViews() {
        // 添加背景图片
        backgroundView = new ImageView(context2);
        backgroundView.setScaleType(ScaleType.FIT_XY);
        // A default image, loaded by name through BitmapLoader, fills the background until
        // bindData puts a blurred drawable behind it.
        backgroundBitmap = BitmapLoader.loadBitmap(context2, StringDecoder.decode("", ""));
        backgroundView.setImageBitmap(backgroundBitmap);
        LayoutParams backgroundLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        rootLayout.addView(backgroundView, backgroundLayoutParams);
        // 添加跳过
        initSkipView();
        // 内容
        contentLayout = new RelativeLayout(context2);
        // 创建内容布局
        RelativeLayout tipViewLayout = new RelativeLayout(context2);
        tipViewLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout avatarViewRelativeLayout = new RelativeLayout(context2);
        // Id 3 lets the title be placed BELOW this frame; the id only has to be unique among the
        // children of tipViewLayout.
        avatarViewRelativeLayout.setId(3);
        // A 7dp padding on every side of the 99dp frame leaves exactly 85dp inside, the size given
        // to the avatar below.
        avatarViewRelativeLayout.setPadding(DisplayUtils.dpToPx(context2, 7), DisplayUtils.dpToPx(context2, 7), DisplayUtils.dpToPx(context2, 7), DisplayUtils.dpToPx(context2, 7));
        AppUtils.setBackground(avatarViewRelativeLayout, BitmapLoader.loadDrawable(context2, StringDecoder.decode("", "")));
        // 图片
        avatarView = new RoundedFrame(context2, 50);
        avatarView.setScaleType(ScaleType.FIT_XY);
        LayoutParams avatarLayoutParams = new LayoutParams(DisplayUtils.dpToPx(context2, 85), DisplayUtils.dpToPx(context2, 85));
        avatarViewRelativeLayout.addView(avatarView, avatarLayoutParams);
        LayoutParams avatarViewRelativeLayoutParams = new LayoutParams(DisplayUtils.dpToPx(context2, 99), DisplayUtils.dpToPx(context2, 99));
        avatarViewRelativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tipViewLayout.addView(avatarViewRelativeLayout, avatarViewRelativeLayoutParams);
        // 标题
        titleView = new TextView(context2);
        titleView.setId(4);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The title stays on one line, at most 9 ems wide, and a longer text ends in an ellipsis.
        titleView.setMaxEms(9);
        titleView.setEllipsize(TruncateAt.END);
        titleView.setSingleLine();
        Drawable left = BitmapLoader.loadDrawable(context2, StringDecoder.decode("", ""));
        // setCompoundDrawables draws with the bounds already set, so each side decoration is given
        // half the 21sp height as its width. For example, if 21sp converts to 63px, the size is
        // 31x63 by integer division. setBounds is called directly on the loaded drawable, so a
        // null result would throw.
        left.setBounds(0, 0, DisplayUtils.spToPx(context2, 21) / 2, DisplayUtils.spToPx(context2, 21));
        Drawable right = BitmapLoader.loadDrawable(context2, StringDecoder.decode("", ""));
        right.setBounds(0, 0, DisplayUtils.spToPx(context2, 21) / 2, DisplayUtils.spToPx(context2, 21));
        titleView.setCompoundDrawables(left, null, right, null);
        // The gap between the text and each decoration equals that same half height.
        titleView.setCompoundDrawablePadding(DisplayUtils.spToPx(context2, 21) / 2);
        LayoutParams titleViewLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // This rule uses the frame's id 3 set above; without that id the title could not be
        // anchored below the frame.
        titleViewLayoutParams.addRule(RelativeLayout.BELOW, avatarViewRelativeLayout.getId());
        titleViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        titleViewLayoutParams.topMargin = DisplayUtils.dpToPx(context2, 14);
        tipViewLayout.addView(titleView, titleViewLayoutParams);
        descView = new TextView(context2);
        descView.setGravity(Gravity.CENTER);
        descView.setTextColor(Color.WHITE);
        descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        descView.setMaxEms(13);
        descView.setEllipsize(TruncateAt.END);
        descView.setSingleLine();
        LayoutParams descViewLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // titleView's id 4 anchors the description under the title, 7dp below it.
        descViewLayoutParams.addRule(RelativeLayout.BELOW, titleView.getId());
        descViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        descViewLayoutParams.topMargin = DisplayUtils.dpToPx(context2, 7);
        tipViewLayout.addView(descView, descViewLayoutParams);
        LayoutParams tipViewLayoutLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tipViewLayoutLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The whole card is centred horizontally, 62dp from the top of the content layer.
        tipViewLayoutLayoutParams.topMargin = DisplayUtils.dpToPx(context2, 62);
        contentLayout.addView(tipViewLayout, tipViewLayoutLayoutParams);
        LayoutParams contentLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // As with the image creative, the content layer stays above the sibling with id 2 in
        // rootLayout.
        contentLayoutParams.addRule(RelativeLayout.ABOVE, 2);
        rootLayout.addView(contentLayout, contentLayoutParams);
    }

    public void bindData(AdItemData adData) {
        if (adData == null) {
            return;
        }
        // get(0) expects a non-empty material list; an empty or null list throws before the null
        // check.
        MaterialData material = adData.getMaterialDataList().get(0);
        if (material == null) {
            return;
        }
        layoutContent(adData);
        // 绑定点击事件
        bindClickAreaListener(contentLayout, adData, ClickArea.ALL);
        bindClickAreaListener(this.adView, adData, ClickArea.OPP_LOGO);
        showSkipText(adData);
        List<MaterialFileData> mediaFiles = material.getIconFileList();
        if (mediaFiles != null && mediaFiles.size() > 0 && mediaFiles.get(0) != null) {
            MaterialFileData mediaFile = mediaFiles.get(0);
            // The icon is decoded at the 85dp avatar size. If decoding fails, nothing is blurred
            // and the initViews background stays.
            avatarBitmap = AppUtils.loadBitmap(mediaFile.getUrl(), DisplayUtils.dpToPx(context2, 85), DisplayUtils.dpToPx(context2, 85));
            if (avatarBitmap != null) {
                // The blur result is kept in blurBitmap so release can recycle it apart from the
                // icon.
                blurBitmap = BlurUtils.blur(context2, avatarBitmap);
                // The blur becomes the view's background, drawn behind the image bitmap set in
                // initViews.
                AppUtils.setBackground(backgroundView, new BitmapDrawable(blurBitmap));
                avatarView.setImageBitmap(avatarBitmap);
            }
        }
        // 添加倒计时
        addCountdownText(adData);
        // 开始倒计时
        startCountdown(adData);
        // The title and description are set after the countdown has started, from the raw material
        // values.
        setTextOrEmpty(titleView, material.getTitle());
        setTextOrEmpty(descView, material.getDesc());
        // 展现回执
        if (listener != null) {
            listener.onAdShow(rootLayout, adData);
        }
    }

    @Override
    public void release() {
        try {
            handler.removeCallbacksAndMessages(null);
            // Each bitmap is checked for null and for being already recycled, then nulled, so a
            // second release skips all three.
            if (avatarBitmap != null && !avatarBitmap.isRecycled()) {
                avatarBitmap.recycle();
                avatarBitmap = null;
                Log2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
            if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
                backgroundBitmap.recycle();
                backgroundBitmap = null;
                Log2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
            if (blurBitmap != null && !blurBitmap.isRecycled()) {
                blurBitmap.recycle();
                blurBitmap = null;
                Log2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
            // The texts and listeners are cleared every time, whether or not any bitmap was held.
            setTextOrEmpty(titleView, "");
            setTextOrEmpty(descView, "");
            clearListeners(contentLayout);
            clearListeners(this.adView);
        } catch (Exception t) {
            Log2.log(StringDecoder.decode("", ""), "");
        }
    }

    @Override
    public void onShown() {
    }
}
