/*
 * Extends the native ad listener with install and reward callbacks, each naming the advertised app
 * by package name. onRewardFail also carries an int code.
 */
package com.oppo.mobad.api.listener;

import com.oppo.mobad.api.params.INativeAdData;
import com.oppo.mobad.api.params.NativeAdError;

import java.util.List;

/** A native ad's listener that also hears of the ad's app being installed and of the reward for it. */
public interface INativeRewardAdListener extends INativeAdListener {
    /**
     * A do-nothing listener: all six methods, the three inherited and the three added, ignore
     * their arguments.
     */
    INativeRewardAdListener NONE = new INativeRewardAdListener() {
        @Override
        public void onAdSuccess(List<INativeAdData> list) {
        }

        @Override
        public void onAdFailed(NativeAdError error) {
        }

        @Override
        public void onAdError(NativeAdError error, INativeAdData data) {
        }

        @Override
        public void onInstallCompleted(String pkgName) {
        }

        @Override
        public void onReward(String pkgName) {
        }

        @Override
        public void onRewardFail(String pkgName, int code) {
        }
    };

    void onInstallCompleted(String pkgName);

    void onReward(String pkgName);

    /**
     * Gets the package name and a failure code whose values the caller decides.
     */
    void onRewardFail(String pkgName, int code);
}
