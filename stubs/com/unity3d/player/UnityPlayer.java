// Stand-in for the Unity engine's player view (unity-classes.jar and its native libraries can't be had):
// an empty view that keeps the state the activity hands it.
package com.unity3d.player;

import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Keeps what the activity hands it in public fields and renders nothing, where Unity's player
 * passes these calls to its engine; injectEvent always returns true.
 */
public class UnityPlayer extends FrameLayout {
    private final Bundle settings = new Bundle();
    public boolean paused;
    public boolean quit;
    public boolean windowFocused;
    public Configuration configuration;
    public InputEvent lastEvent;

    public UnityPlayer(ContextWrapper context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public Bundle getSettings() {
        return settings;
    }

    public boolean injectEvent(KeyEvent event) {
        lastEvent = event;
        return true;
    }

    public boolean injectEvent(MotionEvent event) {
        lastEvent = event;
        return true;
    }

    public void configurationChanged(Configuration newConfig) {
        configuration = newConfig;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void windowFocusChanged(boolean hasFocus) {
        windowFocused = hasFocus;
    }

    public void quit() {
        quit = true;
    }
}
