package com.oppo.mobad.biz.ui.widget.container;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.an.c.display.DisplayUtils;
import com.oppo.cmn.module.ui.cmn.ActivityWindowCallback;
import com.oppo.cmn.module.ui.cmn.KeyEventHandler;
import com.oppo.mobad.biz.ui.creative.banner.BannerAppView;
import com.oppo.mobad.biz.ui.creative.banner.BannerImageView;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;

import java.util.List;

/**
 * 横幅广告容器
 *
 */
public final class BannerAdView implements KeyEventHandler {
    /**
     * application上下文
     */
    private Context appContext;
    /**
     * 广告父容器
     */
    private RelativeLayout container;
    /**
     * activity
     */
    private Activity activity;
    /**
     * 图片形式
     */
    private BannerImageView imageCreative;
    /**
     * app创意形式
     */
    private BannerAppView videoCreative;
    /**
     * 当前Creative
     */
    private RelativeLayout currentView;

    private BannerCallback callback;

    public BannerAdView(Activity activity, BannerCallback callback) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
        this.callback = callback;

        // 初始化父容器
        container = new RelativeLayout(appContext);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(appContext, 360), DisplayUtils.dpToPx(appContext, 57));
        container.setLayoutParams(rlp);
        container.setVisibility(View.GONE);

        imageCreative = new BannerImageView(appContext, this.callback);
        videoCreative = new BannerAppView(appContext, callback);

        this.activity.getWindow().setCallback(new ActivityWindowCallback(activity, this));
    }

    /**
     * 广告释放
     */
    public final void release() {
        try {
            // 图片释放
            imageCreative.release();
            // app释放
            videoCreative.release();
            // 父容器reset
            container.removeAllViews();
            container.setVisibility(View.GONE);
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    /**
     * 加载成功展示广告
     *
     * @param adData 广告数据
     */
    public final void showAd(AdData adData, boolean showLabel) {
        try {
            Log2.debug(StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                            + (adData != null ? adData.toString() : StringDecoder.decode("", "")));

            if (null != adData) {
                List<AdItemData> ads = adData.getAdItemList();
                if (null != ads && ads.size() > 0) {
                    AdItemData itemData = ads.get(0);
                    final MaterialData btmatData = itemData.getMaterialList().get(0);
                    if (null != btmatData) {
                        // 释放上一个view
                        imageCreative.release();
                        videoCreative.release();

                        // 如果当前容器中view
                        if (null != currentView) {
                            container.removeView(currentView);
                            currentView = null;
                        }

                        switch (btmatData.getCreativeType()) {
                            case 2:
                                // 图片形式
                                imageCreative.bindData(itemData, showLabel);
                                currentView = imageCreative.getContainer();
                                break;
                            case 3:
                                // app创意形式
                                videoCreative.bindData(itemData, showLabel);
                                currentView = videoCreative.getContainer();
                                break;
                            default:
                                break;
                        }

                        if (null != currentView) {
                            container.addView(currentView);
                            container.setVisibility(View.VISIBLE);
                            container.invalidate();
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    /**
     * 监听key事件
     */
    @Override
    public final boolean onKeyEvent(final KeyEvent keyEvent) {
        try {
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                // 如果是返回键
                if (null != callback) {
                    callback.onBackKey(keyEvent, null);
                }
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), e);
        }
        return false;
    }

    /**
     * 获取广告父容器
     */
    public final View getView() {
        return container;
    }

}
