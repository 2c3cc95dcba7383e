package com.android.gs.mad;

/** What the game hears from one of its ad calls. */
public enum GsAdResult {
    SUCCESS, FAILED, NO_AD, CLICKED, CLOSED, COMPLETED, REWARDED
}
