package com.oppo.mobad.api.params;

/** The outcome of the app's download. */
public interface IDownloadResponse {
    boolean isSuccess();

    long contentLength();
}
