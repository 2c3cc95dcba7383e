/*
 * Fills the dialog with a single 24x24 dp close icon, loaded through BitmapLoader under a name
 * from StringDecoder and centered in the inherited container.
 */
package com.oppo.mobad.biz.ui.creative.rewardvideo.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.c.display.DisplayUtils;
import com.oppo.cmn.an.image.BitmapLoader;

public final class CloseDialog extends DialogBase {
    public CloseDialog(Context context) {
        super(context);
    }

    @Override
    protected final void setupViews() {
        // 设置关闭按钮
        closeButton = new ImageView(context);
        closeButton.setScaleType(ImageView.ScaleType.FIT_XY);
        closeButton.setImageDrawable(BitmapLoader.loadDrawable(context, StringDecoder.decode("", "")));
        LayoutParams closeParams = new LayoutParams(DisplayUtils.dpToPx(context, 24), DisplayUtils.dpToPx(context, 24));
        closeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        container.addView(closeButton, closeParams);
    }
}
