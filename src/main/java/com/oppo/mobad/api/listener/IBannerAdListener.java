/*
 * Callbacks a banner ad gives the app: ready, shown, clicked, closed, or failed with a message.
 */
package com.oppo.mobad.api.listener;

/** What the app hears from its banner ad. */
public interface IBannerAdListener {
    /**
     * A listener whose five methods all ignore the call, so it can stand in where no listener is
     * set.
     */
    IBannerAdListener NONE = new IBannerAdListener() {
        @Override
        public void onAdReady() {
        }

        @Override
        public void onAdShow() {
        }

        @Override
        public void onAdClick() {
        }

        @Override
        public void onAdClose() {
        }

        @Override
        public void onAdFailed(String msg) {
        }
    };

    void onAdReady();

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onAdFailed(String msg);
}
