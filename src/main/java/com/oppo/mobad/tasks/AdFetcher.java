package com.oppo.mobad.tasks;

import com.oppo.mobad.biz.tasks.entity.AppDetail;
import com.oppo.mobad.listener.AdLoadListener;

/**
 * Fetches the ads of a position and hands the result to the listener.
 */
public interface AdFetcher {
    void fetchAd(String posId, AppDetail fetchAdRequest, AdLoadListener listener, long fetchTimeout,
                 boolean needDownloadMaterial, Object... objects);
}
