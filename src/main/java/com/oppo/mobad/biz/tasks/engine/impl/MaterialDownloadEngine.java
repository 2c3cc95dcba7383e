package com.oppo.mobad.biz.tasks.engine.impl;

import android.content.Context;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.an.threadpool.ThreadPoolTool;
import com.oppo.cmn.module.download.DownloadRequest;
import com.oppo.cmn.module.download.DownloadResponse;
import com.oppo.cmn.module.download.Downloader;
import com.oppo.mobad.biz.tasks.engine.DownloadEngine;
import com.oppo.mobad.biz.tasks.entity.DownloadRequestMap;
import com.oppo.mobad.biz.tasks.entity.MaterialFetchResponse;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class MaterialDownloadEngine implements DownloadEngine {
    /**
     * 上下文
     */
    Context appContext;

    public MaterialDownloadEngine(Context context) {
        appContext = context.getApplicationContext();
    }

    @Override
    public final MaterialFetchResponse fetchMaterials(DownloadRequestMap downloadRequests) {
        MaterialFetchResponse materialFetchResponse = null;
        try {

            if(downloadRequests != null) {
                Map<String, DownloadRequest> requestMap = downloadRequests.getRequests();
                if (requestMap != null && requestMap.size() > 0) {
                    materialFetchResponse = new MaterialFetchResponse();

                    Iterator<Map.Entry<String, DownloadRequest>> it = requestMap.entrySet().iterator();
                    final CountDownLatch latch = new CountDownLatch(requestMap.size());
                    while (it.hasNext()) {
                        Map.Entry<String, DownloadRequest> entry = it.next();
                        if(entry != null) {
                            final String key = entry.getKey();
                            final DownloadRequest value = entry.getValue();
                            final MaterialFetchResponse resp = materialFetchResponse;
                            ThreadPoolTool.executeTask(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        DownloadResponse response = Downloader.download(appContext, value);
                                        resp.putResponse(key, response);
                                    } catch (Exception e) {
                                        Log2.error(StringDecoder.decode("", ""), "", e);
                                    } finally {
                                        latch.countDown();
                                    }
                                }
                            });
                        } else {
                            latch.countDown();
                        }
                    }
                    latch.await(30, TimeUnit.MINUTES);
                }
            }

        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            materialFetchResponse = null;
        } catch (Exception e) {
            Log2.error(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), e);
        }
        return materialFetchResponse;
    }
}
