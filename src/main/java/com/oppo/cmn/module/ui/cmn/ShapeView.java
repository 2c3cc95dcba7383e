/*
 * Draws the subclass's shape into an offscreen layer, then draws the ImageView's image in a second
 * layer. Restoring that layer composites it onto the shape with SRC_IN, so the image keeps only
 * the pixels where the shape is opaque.
 */
package com.oppo.cmn.module.ui.cmn;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.widget.ImageView;

/** An ImageView whose image shows only inside the shape its subclass draws with {@link #paint}. */
public abstract class ShapeView extends ImageView {
    protected Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint imagePaint = new Paint();

    public ShapeView(Context context) {
        super(context);
        imagePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    public abstract void drawShape(Canvas canvas, int width, int height);

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int saved = canvas.saveLayer(0, 0, width, height, null);
        drawShape(canvas, width, height);
        canvas.saveLayer(0, 0, width, height, imagePaint);
        super.onDraw(canvas);
        // Restoring to the first save pops both layers and merges the result onto the view's
        // canvas.
        canvas.restoreToCount(saved);
    }
}
