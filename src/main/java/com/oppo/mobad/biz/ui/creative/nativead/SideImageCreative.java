package com.oppo.mobad.biz.ui.creative.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.app.util.AppUtils;
import com.oppo.cmn.an.log.Log2;
import com.oppo.mobad.biz.ui.click.ClickArea;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.AdSizeConfig;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.biz.ui.widget.feed.AdClickListener;
import com.oppo.mobad.biz.ui.widget.round.RoundedFrame;

import java.util.List;

/**
 * 左文右图
 */
public final class SideImageCreative extends BaseNativeCreative {
    private RoundedFrame imageView;

    private Bitmap cover = null;

    public SideImageCreative(Context context, AdSizeConfig config, AdClickListener listener) {
        super(context, config, listener);
    }

    @Override
    public final void initViews() {
        imageView = new RoundedFrame(context, 6.66F);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setId(3);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                scaleDp(107.0F), scaleDp(70.0F));
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.topMargin = scaleDp(20.0F);
        contentLayout.addView(imageView, params);

        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f * getScale());
        titleView.setMaxLines(2);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.LEFT_OF, 3);
        params.topMargin = scaleDp(20.0F);
        params.rightMargin = scaleDp(16.0F);
        contentLayout.addView(titleView, params);

        // CTA
        params = new RelativeLayout.LayoutParams(scaleDp(16.0F), scaleDp(16.0F));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.LEFT_OF, 3);
        params.rightMargin = scaleDp(16.0F);
        addCtaButton(params);
    }

    @Override
    public final void release() {
        try {
            if (cover != null && !cover.isRecycled()) {
                cover.recycle();
                cover = null;
                Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }

            setTextOrEmpty(descView, "");
            setTextOrEmpty(titleView, "");

            clearListeners(rootLayout);
            clearListeners(actionButton);
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "");
        }
    }

    @Override
    public final void onShown() {
        // no-op
    }

    public final void bindData(AdItemData adItemData) {
        if (null == adItemData) return;

        MaterialData materialData = adItemData.getMaterials().get(0);
        if (null == materialData) return;

        updateLabel(adItemData);
        RelativeLayout.LayoutParams lp = createLabelParams();
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addToContent(lp);

        setTextOrEmpty(titleView, materialData.getTitle());
        setTextOrEmpty(descView, materialData.getDesc());

        bindAction(adItemData);

        // bind click
        bindClickArea(rootLayout, adItemData, ClickArea.CONTENT);
        bindClickArea(actionButton, adItemData, ClickArea.BUTTON);
        bindClick(ctaButton, adItemData);

        List<MaterialFileData> list = materialData.getFiles();
        if (null != list && list.size() > 0 && null != list.get(0)) {
            cover = AppUtils.loadBitmap(list.get(0).getUrl(), scaleDp(107.0F), scaleDp(70.0F));
            if (null != cover) {
                imageView.setImageBitmap(cover);
            }
        }

        clickListener.onRenderResult(0);
        clickListener.onAdShow(rootLayout, adItemData);
    }

    @Override
    protected final int getHeight() {
        return scaleDp(90.0F);
    }
}
