package com.oppo.mobad.biz.ui.widget.interstitial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.oppo.cmn.module.ui.cmn.ShapeView;

public final class RoundedCornerDrawable extends ShapeView {
    private float cornerRadius = 14.0F;

    public RoundedCornerDrawable(Context context) {
        super(context);
    }

    @Override
    public final void drawShape(Canvas canvas, int width, int height) {
        // only the top corners stay rounded: the plain rect squares off the bottom ones
        RectF rectF = new RectF(0.0F, 0.0F, width, (float) height - cornerRadius);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        // With height 100 and radius 14, the rounded rect spans 0 to 86 and this rect spans 72 to
        // 100, covering the lower rounded corners.
        rectF = new RectF(0.0F, (float) height - cornerRadius * 2.0F, width,
                (float) height);
        canvas.drawRect(rectF, paint);
    }
}
