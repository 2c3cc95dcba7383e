package com.oppo.mobad.api.params;

import java.util.Map;

/** An HTTP request of the SDK as the app's executor sees it; protocol 0 is HTTP, 1 HTTPS. */
public interface INetRequest {
    int getProtocol();

    String getHttpMethod();

    String getUrl();

    byte[] getData();

    Map<String, String> getHeaderMap();

    int getConnectTimeout();

    int getReadTimeout();
}
