package com.oppo.cmn.module.ui.cmn;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.widget.TextView;

import com.oppo.cmn.an.image.BitmapLoader;

/** A TextView button whose background is two asset images: the normal one and the pressed one. */
public class CmnTextView extends TextView {

    public CmnTextView(Context context, String normalAsset, String pressedAsset) {
        super(context);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, BitmapLoader.loadDrawable(context, pressedAsset));
        background.addState(new int[]{}, BitmapLoader.loadDrawable(context, normalAsset));
        setBackground(background);
    }
}
