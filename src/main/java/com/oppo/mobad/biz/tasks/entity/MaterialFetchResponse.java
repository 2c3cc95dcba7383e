package com.oppo.mobad.biz.tasks.entity;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.module.download.DownloadResponse;

import java.util.concurrent.ConcurrentHashMap;

public final class MaterialFetchResponse extends BaseEntity {
    private ConcurrentHashMap<String, DownloadResponse> responses = new ConcurrentHashMap<>();

    public final ConcurrentHashMap<String, DownloadResponse> getResponses() {
        return responses;
    }

    public final void putResponse(String key, DownloadResponse response) {
        responses.put(key, response);
    }

    @Override
    public final String toString() {
        return new StringBuilder(StringDecoder.decode("", ""))
                .append(responses).append('}').toString();
    }
}
