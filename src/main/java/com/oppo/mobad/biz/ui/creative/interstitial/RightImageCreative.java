package com.oppo.mobad.biz.ui.creative.interstitial;

import static android.widget.RelativeLayout.ALIGN_PARENT_LEFT;
import static android.widget.RelativeLayout.ALIGN_PARENT_RIGHT;
import static android.widget.RelativeLayout.ALIGN_PARENT_TOP;
import static android.widget.RelativeLayout.BELOW;
import static android.widget.RelativeLayout.CENTER_HORIZONTAL;
import static android.widget.RelativeLayout.CENTER_IN_PARENT;
import static android.widget.RelativeLayout.LEFT_OF;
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

public final class RightImageCreative extends InterstitialBaseCreative {

    private RoundedFrame imageView;
    private Bitmap bitmap = null;


    public RightImageCreative(Activity activity, InterstitialClickListener clickListener) {
        super(activity, clickListener);
    }

    @Override
    public final void initViews() {
        this.imageView = new RoundedFrame(context, 14f);
        imageView.setId(2);
        imageView.setScaleType(ScaleType.FIT_XY);
        LayoutParams lp = new LayoutParams(DisplayUtils.dpToPx(context, 107), DisplayUtils.dpToPx(context, 70));
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.addRule(ALIGN_PARENT_TOP);
        lp.topMargin = DisplayUtils.dpToPx(context, 17);
        lp.rightMargin = DisplayUtils.dpToPx(context, 14);
        imageLayout.addView(imageView, lp);

        descText = new TextView(context);
        descText.setTextColor(Color.parseColor(StringDecoder.decode("","")));
        descText.setTextSize(2, 20f);
        descText.setMaxEms(7);
        descText.setEllipsize(TextUtils.TruncateAt.END);
        descText.setMaxLines(2);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(ALIGN_PARENT_TOP);
        lp.addRule(LEFT_OF, 2);
        lp.topMargin = DisplayUtils.dpToPx(context, 28);
        lp.leftMargin = DisplayUtils.dpToPx(context, 14);
        imageLayout.addView(descText, lp);

        ImageView splitLine = new ImageView(context);
        splitLine.setId(3);
        splitLine.setImageDrawable(new ColorDrawable(Color.parseColor(StringDecoder.decode("",""))));
        lp = new LayoutParams(DisplayUtils.dpToPx(context, 266), DisplayUtils.dpToPx(context, 1));
        lp.topMargin = DisplayUtils.dpToPx(context, 100);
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

        lp = new LayoutParams(DisplayUtils.dpToPx(activity, 294), DisplayUtils.dpToPx(activity, 156));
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
        lp.topMargin = DisplayUtils.dpToPx(context, 18f);
        lp.leftMargin = DisplayUtils.dpToPx(context, 14f);
        addAdView(imageLayout, lp);
        addImageLayout(new LayoutParams(DisplayUtils.dpToPx(context, 318), DisplayUtils.dpToPx(context, 180)));

        setTextOrEmpty(descText, materialData.getDesc());
        bindText(adData);
        bindClickArea(imageLayout, adData, ClickArea.CONTENT);
        bindClickArea(actionButton, adData, ClickArea.BUTTON);

        setTextOrEmpty(titleText, materialData.getTitle());
        updateIcon(adData.getIconFile(), adData);
        List<MaterialFileData> imgData = materialData.getImageFileList();


        if(imgData != null && imgData.size() > 0) {
            MaterialFileData textImageData = imgData.get(0);

            if(textImageData == null) {
                return;
            }

            bitmap = AppUtils.loadBitmap(textImageData.getFilePath(), DisplayUtils.dpToPx(activity, 107), DisplayUtils.dpToPx(activity, 70));
            if(bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public final void release() {
        try {
            removeAdView(imageLayout);

            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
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
