package com.oppo.mobad.biz.ui.creative.rewardvideo.action;

import android.view.View;

import com.oppo.mobad.biz.ui.click.ClickArea;

/** The reward video screen, as its tip bars tell it of a click on one of their areas. */
public interface RewardVideoActions {
    void onAreaClick(View clickedView, int[] touchCoords, ClickArea clickArea);
}
