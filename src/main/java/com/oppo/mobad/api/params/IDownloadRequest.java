package com.oppo.mobad.api.params;

/** A file the SDK wants downloaded: the request that fetches it, its expected MD5, and where to save it. */
public interface IDownloadRequest {
    INetRequest getNetRequest();

    String getMd5();

    int getSaveType();

    String getSavePath();
}
