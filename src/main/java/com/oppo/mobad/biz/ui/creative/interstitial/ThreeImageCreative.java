package com.oppo.mobad.biz.ui.creative.interstitial;

import static android.widget.RelativeLayout.ALIGN_PARENT_LEFT;
import static android.widget.RelativeLayout.ALIGN_PARENT_RIGHT;
import static android.widget.RelativeLayout.ALIGN_PARENT_TOP;
import static android.widget.RelativeLayout.BELOW;
import static android.widget.RelativeLayout.CENTER_HORIZONTAL;
import static android.widget.RelativeLayout.CENTER_IN_PARENT;
import static android.widget.RelativeLayout.RIGHT_OF;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.app.util.AppUtils;
import com.oppo.cmn.an.c.display.DisplayUtils;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.module.ui.cmn.CmnTextView;
import com.oppo.mobad.biz.ui.click.ClickArea;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.biz.ui.widget.interstitial.InterstitialClickListener;
import com.oppo.mobad.biz.ui.widget.round.RoundedFrame;

import java.util.List;

public final class ThreeImageCreative extends InterstitialBaseCreative {

    private RoundedFrame centerImage;
    private RoundedFrame leftImage;
    private RoundedFrame rightImage;


    private Bitmap leftBitmap = null;
    private Bitmap centerBitmap = null;
    private Bitmap rightBitmap = null;

    public ThreeImageCreative(Activity activity, InterstitialClickListener clickListener) {
        super(activity, clickListener);
    }

    @Override
    public final void initViews() {
        descText = new TextView(context);
        descText.setGravity(Gravity.CENTER);
        descText.setTextColor(Color.parseColor(StringDecoder.decode("","")));
        descText.setTextSize(2, 19f);
        descText.setMaxEms(12);
        descText.setEllipsize(TextUtils.TruncateAt.END);
        descText.setSingleLine();
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(ALIGN_PARENT_TOP);
        lp.topMargin = DisplayUtils.dpToPx(context, 15);
        lp.leftMargin = DisplayUtils.dpToPx(context, 14);
        imageLayout.addView(descText, lp);

        this.leftImage = new RoundedFrame(context, 14f);
        leftImage.setId(2);
        leftImage.setScaleType(ScaleType.FIT_XY);

        lp = new LayoutParams(DisplayUtils.dpToPx(context, 86), DisplayUtils.dpToPx(context, 56));
        lp.addRule(ALIGN_PARENT_TOP);
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.topMargin = DisplayUtils.dpToPx(context, 44);
        lp.leftMargin = DisplayUtils.dpToPx(context, 14);
        imageLayout.addView(leftImage, lp);

        this.centerImage = new RoundedFrame(context, 14f);
        centerImage.setScaleType(ScaleType.FIT_XY);

        lp = new LayoutParams(DisplayUtils.dpToPx(context, 86), DisplayUtils.dpToPx(context, 56));
        lp.addRule(CENTER_HORIZONTAL);
        lp.addRule(ALIGN_PARENT_TOP);
        lp.topMargin = DisplayUtils.dpToPx(context, 44);
        imageLayout.addView(this.centerImage, lp);

        this.rightImage = new RoundedFrame(context, 14f);
        rightImage.setId(4);
        rightImage.setScaleType(ScaleType.FIT_XY);

        lp = new LayoutParams(DisplayUtils.dpToPx(context, 86), DisplayUtils.dpToPx(context, 56));
        lp.addRule(ALIGN_PARENT_TOP);
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.topMargin = DisplayUtils.dpToPx(context, 44);
        lp.rightMargin = DisplayUtils.dpToPx(context, 14);
        imageLayout.addView(rightImage, lp);

        ImageView splitLine = new ImageView(context);
        splitLine.setId(3);
        splitLine.setImageDrawable(new ColorDrawable(Color.parseColor(StringDecoder.decode("",""))));
        lp = new LayoutParams(DisplayUtils.dpToPx(context, 266), DisplayUtils.dpToPx(context, 1));
        lp.topMargin = DisplayUtils.dpToPx(context, 114);
        lp.addRule(CENTER_HORIZONTAL);
        imageLayout.addView(splitLine, lp);

        actionButton = new CmnTextView(context, StringDecoder.decode("",""), StringDecoder.decode("",""));
        actionButton.setGravity(Gravity.CENTER);
        actionButton.setTextColor(Color.WHITE);
        actionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        actionButton.setSingleLine();
        lp = new LayoutParams(DisplayUtils.dpToPx(context, 107), DisplayUtils.dpToPx(context, 28));
        lp.topMargin = DisplayUtils.dpToPx(context, 13);
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.addRule(BELOW, 3);
        lp.rightMargin = DisplayUtils.dpToPx(context, 14);
        imageLayout.addView(actionButton, lp);

        titleText = new TextView(context);
        titleText.setGravity(Gravity.CENTER);
        titleText.setTextColor(Color.parseColor(StringDecoder.decode("","")));
        titleText.setTextSize(2, 11f);
        titleText.setMaxEms(7);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setSingleLine();

        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RIGHT_OF, 5);
        lp.addRule(BELOW, 3);
        lp.topMargin = DisplayUtils.dpToPx(context, 18);
        lp.leftMargin = DisplayUtils.dpToPx(context, 10);
        imageLayout.addView(titleText, lp);

        lp = new LayoutParams(DisplayUtils.dpToPx(activity, 294), DisplayUtils.dpToPx(activity, 173));
        lp.addRule(CENTER_IN_PARENT);
        addContentLayout(lp);
    }

    public final void fillData(AdItemData adData) {
        if(null == adData) {
            return;
        }

        MaterialData materialData = adData.getMaterialDataList().get(0);

        if(null == materialData) {
            return;
        }
        
        updateLabel(adData);
        LayoutParams lp = createLabelParams();
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(BELOW, 3);
        lp.topMargin = DisplayUtils.dpToPx(context, 19f);
        lp.leftMargin = DisplayUtils.dpToPx(context, 14f);
        addAdView(imageLayout, lp);
        addImageLayout(new LayoutParams(DisplayUtils.dpToPx(context, 318), DisplayUtils.dpToPx(context, 197)));

        setTextOrEmpty(descText, materialData.getDesc());
        bindText(adData);
        bindClickArea(imageLayout, adData, ClickArea.CONTENT);
        bindClickArea(actionButton, adData, ClickArea.BUTTON);

        setTextOrEmpty(titleText, materialData.getTitle());
        updateIcon(adData.getIconFile(), adData);
        List<MaterialFileData> imgDatas = materialData.getImageFileList();

        if(imgDatas != null && imgDatas.size() >= 3) {
            MaterialFileData leftImageData = imgDatas.get(0);
            MaterialFileData centerImageData = imgDatas.get(1);
            MaterialFileData rightImageData = imgDatas.get(2);

            if(leftImageData == null || centerImageData == null || rightImageData == null) {
                return;
            }

            leftBitmap = AppUtils.loadBitmap(leftImageData.getFilePath(), DisplayUtils.dpToPx(activity, 86), DisplayUtils.dpToPx(activity, 56));
            if(leftBitmap != null) {
                leftImage.setImageBitmap(leftBitmap);
            }
            centerBitmap = AppUtils.loadBitmap(centerImageData.getFilePath(), DisplayUtils.dpToPx(activity, 86), DisplayUtils.dpToPx(activity, 56));
            if(centerBitmap != null) {
                centerImage.setImageBitmap(centerBitmap);
            }

            rightBitmap = AppUtils.loadBitmap(rightImageData.getFilePath(), DisplayUtils.dpToPx(activity, 86), DisplayUtils.dpToPx(activity, 56));
            if(rightBitmap != null) {
                rightImage.setImageBitmap(rightBitmap);
            }
        }
    }

    @Override
    public final void release() {
        try {
            removeAdView(imageLayout);

            if (leftBitmap != null && !leftBitmap.isRecycled()) {
                leftBitmap.recycle();
                leftBitmap = null;
                Log2.debug(StringDecoder.decode("",""), StringDecoder.decode("",""));
            }

            if (centerBitmap != null && !centerBitmap.isRecycled()) {
                centerBitmap.recycle();
                centerBitmap = null;
                Log2.debug(StringDecoder.decode("",""), StringDecoder.decode("",""));
            }

            if (rightBitmap != null && !rightBitmap.isRecycled()) {
                rightBitmap.recycle();
                rightBitmap = null;
                Log2.debug(StringDecoder.decode("",""), StringDecoder.decode("",""));
            }

            clearListeners(imageLayout);
            clearListeners(actionButton);
            setTextOrEmpty(titleText, "");
            setTextOrEmpty(descText, "");
        } catch(Exception e) {
            Log2.debug(StringDecoder.decode("",""), "");
        }
    }

    @Override
    public final void onShown() {}
}
