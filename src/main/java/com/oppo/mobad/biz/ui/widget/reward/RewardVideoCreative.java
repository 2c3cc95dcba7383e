package com.oppo.mobad.biz.ui.widget.reward;

import android.app.Activity;

import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.biz.ui.listener.AdEventListener2;

import java.lang.ref.WeakReference;

/**
 * The reward video screen as its activity drives it; the screen's events go to {@code appContext}.
 * The video screen keeps the first commit's names: {@link #hasValidMaterial()} resumes the video and
 * {@link #isTimeElapsed()} pauses it.
 */
public abstract class RewardVideoCreative {
    protected final WeakReference<Activity> activityRef;
    protected final AdEventListener2 appContext;

    public RewardVideoCreative(WeakReference<Activity> activityRef, AdEventListener2 listener) {
        this.activityRef = activityRef;
        this.appContext = listener;
    }

    /** Plays the material's video from the url. */
    public abstract void show(AdItemData adItemData, MaterialFileData materialFileData, String url);

    public abstract void hasValidMaterial();

    public abstract void isTimeElapsed();

    public abstract void setSoundOn(boolean soundOn);

    /** The app of the given package is now installed: the screen's clicks open it. */
    public abstract void onMaterialMatched(String pkgName);

    /** Lays the screen out again (after a rotation). */
    public abstract void refresh();

    public abstract void destroy();
}
