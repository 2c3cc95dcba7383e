/*
 * Lets a NetRequest be passed on as an INetRequest. Each getter reads the matching field of the
 * wrapped request when it is called, so later changes to that request show through.
 */
package com.oppo.mobad.interapi;

import com.oppo.cmn.an.net.NetRequest;
import com.oppo.mobad.api.params.INetRequest;

import java.util.Map;

// The SDK's request as the app's executor sees it.
class NetRequestAdapter implements INetRequest {
    final MobAdManagerImpl manager;
    final NetRequest request;

    NetRequestAdapter(MobAdManagerImpl outer, NetRequest request) {
        this.manager = outer;
        this.request = request;
    }

    @Override
    public int getProtocol() {
        return request.protocol;
    }

    @Override
    public String getHttpMethod() {
        return request.httpMethod;
    }

    @Override
    public String getUrl() {
        return request.url;
    }

    @Override
    public byte[] getData() {
        // Returns the request's own array reference, so any change the caller makes to it changes
        // the request body too.
        return request.data;
    }

    @Override
    public Map<String, String> getHeaderMap() {
        return request.headerMap;
    }

    @Override
    public int getConnectTimeout() {
        return request.connectTimeout;
    }

    @Override
    public int getReadTimeout() {
        return request.readTimeout;
    }
}
