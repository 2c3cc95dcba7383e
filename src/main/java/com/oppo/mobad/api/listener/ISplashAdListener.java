/*
 * Callbacks of a splash ad: shown, clicked, dismissed, or failed with a message. NONE implements
 * all four as no-ops.
 */
package com.oppo.mobad.api.listener;

/** What the app hears of its splash ad. */
public interface ISplashAdListener {
    ISplashAdListener NONE = new ISplashAdListener() {
        @Override
        public void onAdShow() {
        }

        @Override
        public void onAdClick() {
        }

        @Override
        public void onAdDismissed() {
        }

        @Override
        public void onAdFailed(String msg) {
        }
    };

    void onAdShow();

    void onAdClick();

    void onAdDismissed();

    void onAdFailed(String msg);
}
