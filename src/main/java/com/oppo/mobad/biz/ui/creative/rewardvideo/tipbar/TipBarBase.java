package com.oppo.mobad.biz.ui.creative.rewardvideo.tipbar;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.mobad.biz.ui.click.ClickArea;
import com.oppo.mobad.biz.ui.creative.rewardvideo.action.RewardVideoActions;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;

/** Base of the reward video's tip bars: a bar built once, bound to an ad, whose areas report clicks to the screen. */
public abstract class TipBarBase {
    protected Context context;
    protected RelativeLayout rootLayout;
    protected View contentView;
    private final RewardVideoActions actions;
    private final int[] touchCoords = new int[4];

    public TipBarBase(Context context, RewardVideoActions actions) {
        this.context = context;
        this.actions = actions;
        this.rootLayout = new RelativeLayout(context);
        buildViews();
    }

    public abstract void buildViews();

    public abstract void release();

    public abstract void onShow();

    public final View getView() {
        return rootLayout;
    }

    /** Clears what the last binding left, before the bar is bound again. */
    public final void reset() {
        release();
    }

    /** A click on the view is a click on the given area, with the touch's down and up points. */
    protected final void setClickArea(View view, final ClickArea clickArea) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchCoords[0] = (int) event.getX();
                    touchCoords[1] = (int) event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    touchCoords[2] = (int) event.getX();
                    touchCoords[3] = (int) event.getY();
                }
                return false;
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actions.onAreaClick(v, touchCoords, clickArea);
            }
        });
    }

    protected final void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }

    /** Drops the view's click handling and, for an image, its (recycled) picture. */
    protected final void clearView(View view) {
        if (view != null) {
            view.setOnTouchListener(null);
            view.setOnClickListener(null);
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(null);
            }
        }
    }

    /** The call-to-action label of the material's interaction type 1..6 (hidden labels). */
    protected final String getText(AdItemData adItemData) {
        MaterialData materialData = adItemData.getMaterialDataList().get(0);
        int type = materialData != null ? materialData.getInteractionType() : 0;
        return type >= 1 && type <= 6 ? StringDecoder.decode("", "") : "";
    }
}
