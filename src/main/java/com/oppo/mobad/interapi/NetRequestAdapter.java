package com.oppo.mobad.interapi;

import com.oppo.cmn.an.net.NetRequest;
import com.oppo.mobad.api.params.INetRequest;

import java.util.Map;

// The SDK's request as the app's executor sees it.
class NetRequestAdapter implements INetRequest {
    final MobAdManagerImpl this$0;
    final NetRequest val$request;

    NetRequestAdapter(MobAdManagerImpl outer, NetRequest request) {
        this$0 = outer;
        val$request = request;
    }

    @Override
    public int getProtocol() {
        return val$request.protocol;
    }

    @Override
    public String getHttpMethod() {
        return val$request.httpMethod;
    }

    @Override
    public String getUrl() {
        return val$request.url;
    }

    @Override
    public byte[] getData() {
        return val$request.data;
    }

    @Override
    public Map<String, String> getHeaderMap() {
        return val$request.headerMap;
    }

    @Override
    public int getConnectTimeout() {
        return val$request.connectTimeout;
    }

    @Override
    public int getReadTimeout() {
        return val$request.readTimeout;
    }
}
