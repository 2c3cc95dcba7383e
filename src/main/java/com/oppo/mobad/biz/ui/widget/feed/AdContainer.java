package com.oppo.mobad.biz.ui.widget.feed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.app.util.AppUtils;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.an.c.display.DisplayUtils;
import com.oppo.mobad.biz.ui.creative.nativead.NativeThreeImageCreative;
import com.oppo.mobad.biz.ui.creative.nativead.SideImageCreative;
import com.oppo.mobad.biz.ui.creative.nativead.StackedImageCreative;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.AdSizeConfig;
import com.oppo.mobad.biz.ui.data.MaterialData;

/**
 * @Des 广告模板素材容器类，用来添加模板广告素材
 */
public final class AdContainer {
    private Context context;
    private RelativeLayout container;//广告容器

    private AdClickListener callback;//广告点击等回调，传递至各模板
    private AdSizeConfig adSize;//广告素材的宽高，传递至各模板，由各模板自行使用

    private StackedImageCreative template6;//模板6
    private SideImageCreative template7;//模板7
    private NativeThreeImageCreative template8;//模板8
    private RelativeLayout adView;//素材所在的布局，被添加进广告容器

    public AdContainer(Context context, AdSizeConfig adSize, AdClickListener callback) {
        this.context = context;
        this.adSize = adSize;
        this.callback = callback;
        //创建广告容器
        container = new RelativeLayout(context);
        //设置容器背景
        AppUtils.setBackground(container, new ColorDrawable(Color.WHITE));
        //布局默认隐藏
        container.setVisibility(View.GONE);
        //设置布局宽高
        if (adSize.getWidth() > 0 && adSize.getHeight() > 0) {
            container.setLayoutParams(new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(context, adSize.getWidth()), DisplayUtils.dpToPx(context, adSize.getHeight())));
        } else {
            container.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * 将当前广告添加进广告容器并显示
     */
    private void attachAdView() {
        if (adView != null) {
            //将广告素材添加进容器，并显示容器
            container.addView(adView);
            container.setVisibility(View.VISIBLE);
            container.invalidate();
        }
    }

    /**
     * 释放所有模板资源并移除模板视图
     */
    public final void destroy() {
        try {
            if (template6 != null) {
                template6.unbind();
            }
            if (template7 != null) {
                template7.unbind();
            }
            if (template8 != null) {
                template8.unbind();
            }
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }
            container.setVisibility(View.GONE);
        } catch (Exception e) {
            Log2.log(StringDecoder.decode("", ""), "", e);
        }
    }

    /**
     * 显示广告，由外部设置广告
     */
    public final void showAd(AdItemData adItemData) {
        try {
            Log2.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + (adItemData != null ? adItemData.toString() : StringDecoder.decode("", "")));
            if (adItemData != null) {
                MaterialData materialData = adItemData.getMaterialList().get(0);
                if (materialData != null) {
                    //清除所有模板资源并移除已添加的模板视图
                    if (template6 != null) {
                        template6.release();
                    }
                    if (template7 != null) {
                        template7.release();
                    }
                    if (template8 != null) {
                        template8.release();
                    }
                    if (adView != null) {
                        container.removeView(adView);
                        adView = null;
                    }

                    switch (materialData.getCreativeType()) {
                        case 6://设置模板6
                            if (template6 == null) {
                                template6 = new StackedImageCreative(context, adSize, callback);
                            }
                            template6.bindData(adItemData);
                            adView = template6.getRootLayout();
                            attachAdView();
                            break;
                        case 7://设置模板7
                            if (template7 == null) {
                                template7 = new SideImageCreative(context, adSize, callback);
                            }
                            template7.bindData(adItemData);
                            adView = template7.getRootLayout();
                            attachAdView();
                            break;
                        case 8://设置模板8
                            if (template8 == null) {
                                template8 = new NativeThreeImageCreative(context, adSize, callback);
                            }
                            template8.bindData(adItemData);
                            adView = template8.getRootLayout();
                            attachAdView();
                            break;
                        default://不支持当前模板
                            callback.onRenderResult(4);
                            break;
                    }
                } else {
                    callback.onRenderResult(3);
                }
            } else {
                callback.onRenderResult(2);
            }
        } catch (Exception e) {
            Log2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
        }
    }

    /**
     * 获取容器布局
     */
    public final View getView() {
        return container;
    }
}
