package com.oppo.mobad.biz.tasks.engine;

import com.oppo.mobad.biz.tasks.entity.DownloadRequestMap;
import com.oppo.mobad.biz.tasks.entity.MaterialFetchResponse;

/**
 * Downloads a batch of creative files and answers with the response of each, under the request's key.
 */
public interface DownloadEngine {
    MaterialFetchResponse fetchMaterials(DownloadRequestMap downloadRequests);
}
