/*
 * Concrete splash that shows one full-screen picture behind a content layer sitting above the
 * bottom bar. bindData drives the whole display: it lays out the label, makes the content layer a
 * PICTURE click area, and loads the first file of the first material scaled to the screen. It then
 * adds the countdown text, starts the countdown and reports the show to the listener. release
 * cancels every pending handler task and recycles the bitmap.
 */
package com.oppo.mobad.biz.ui.creative.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.c.display.DisplayUtils;
import com.oppo.cmn.an.log.Log2;
import com.oppo.mobad.biz.ui.click.ClickArea;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.biz.ui.widget.splash.AdInteractionListener;
import com.oppo.app.util.AppUtils;

import java.util.List;

public final class SplashPictureAd extends SplashAdBase
{
    private ImageView imageView;
    private Bitmap bitmap;

    public SplashPictureAd(Context context, AdInteractionListener adInteractionListener, View adView)
    {
        super(context, adInteractionListener, adView);
    }

    /**
     * Runs from the base constructor. Children are added in drawing order: the full-screen
     * picture, then the bottom bar with id 1, then contentLayout. Rule 2 (above) with anchor 1
     * keeps contentLayout above the bar, drawn over the picture.
     */
    @Override
    public final void initViews()
    {
        this.imageView = new ImageView(context2);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        rootLayout.addView(imageView, layoutParams);
        addBottomBar();

        contentLayout = new RelativeLayout(context2);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, -1);
        layoutParams2.addRule(2, 1);
        rootLayout.addView(contentLayout, layoutParams2);
    }

    /**
     * Drops every pending callback, including countdown ticks and a delayed close, then recycles
     * the bitmap. Nulling it afterwards makes a second call skip the recycle.
     */
    @Override
    public final void release()
    {
        try
        {
            handler.removeCallbacksAndMessages(null);
            if (bitmap != null && !bitmap.isRecycled())
            {
                bitmap.recycle();
                bitmap = null;
                Log2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
        }
        catch (Exception e)
        {
            Log2.log(StringDecoder.decode("", ""), "");
        }
    }

    @Override
    public final void onShown()
    {
    }

    public final void bindData(AdItemData adItemData)
    {
        if (adItemData != null)
        {
            // Only the first material is used; a null one skips the whole display.
            MaterialData materialData = adItemData.getMaterials().get(0);
            if (materialData != null)
            {
                layoutContent(adItemData);
                bindClickAreaListener(contentLayout, adItemData, ClickArea.PICTURE);

                List<MaterialFileData> imgFiles = materialData.getFiles();
                if (imgFiles != null && imgFiles.size() > 0 && imgFiles.get(0) != null)
                {
                    // Decodes the first file scaled against the screen size; a null result leaves
                    // the image view empty.
                    bitmap = AppUtils.loadScaledBitmap((imgFiles.get(0)).getPath(), DisplayUtils.getScreenWidth(context2), DisplayUtils.getScreenHeight(context2));
                    if (bitmap != null)
                    {
                        // When isRatioSmaller holds for the screen and bitmap dimensions, MATRIX
                        // replaces FIT_XY, so the bitmap is no longer stretched to fill the view.
                        if (AppUtils.isRatioSmaller(DisplayUtils.getScreenHeight(context2), DisplayUtils.getScreenWidth(context2), bitmap.getHeight(), bitmap.getWidth()))
                        {
                            imageView.setScaleType(ImageView.ScaleType.MATRIX);
                        }
                        imageView.setImageBitmap(bitmap);
                    }
                }
                // The countdown text must exist before startCountdown posts the first tick.
                addCountdownText(adItemData);
                startCountdown(adItemData);
                if (listener != null)
                {
                    listener.onAdShow(rootLayout, adItemData);
                }
            }
        }
    }
}
