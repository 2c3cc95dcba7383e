package com.oppo.mobad.api.listener;

import com.oppo.mobad.api.params.INativeAdData;
import com.oppo.mobad.api.params.NativeAdError;

import java.util.List;

/** Results of a native ad: loaded, failed to load, and a show or click that does not count. */
public interface INativeAdListener {
    INativeAdListener NONE = new INativeAdListener() {
        @Override
        public void onAdSuccess(List<INativeAdData> list) {
        }

        @Override
        public void onAdFailed(NativeAdError error) {
        }

        @Override
        public void onAdError(NativeAdError error, INativeAdData data) {
        }
    };

    void onAdSuccess(List<INativeAdData> list);

    void onAdFailed(NativeAdError error);

    void onAdError(NativeAdError error, INativeAdData data);
}
