package com.oppo.mobad.api.params;

import java.io.InputStream;
import java.util.Map;

/** The response the app's executor gives back. */
public interface INetResponse {
    int getCode();

    String getErrMsg();

    long getContentLength();

    Map<String, String> getHeaderMap();

    InputStream getInputStream();
}
