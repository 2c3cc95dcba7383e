package com.oppo.mobad.biz.ui.ad.slot;

/** Listener of a toast (implemented by AdCacheManager): shown, clicked at a position, closed or timed out. */
public interface AdSlot {
    void onEvent(String tag, Object... params);

    void onEventWithCoords(int[] coordinate, String tag, Object... params);

    void onEventRemoved(String tag, Object... params);
}
