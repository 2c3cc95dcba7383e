package com.oppo.mobad.biz.ui.widget.round;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.oppo.cmn.module.ui.cmn.ShapeView;

public final class RoundedFrame extends ShapeView {
    private float radius;

    public RoundedFrame(Context context, float radius) {
        super(context);
        this.radius = radius;

    }

    @Override
    public void drawShape(Canvas canvas, int width, int height) {
        RectF f = new RectF(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(f, radius, radius, paint);
    }

}
