package com.oppo.cmn.module.download;

import android.content.Context;

/** A download done by the app itself, handed in at init through {@link Downloader#setDownloadHandler}. */
public interface DownloadHandler {
    DownloadResponse download(Context context, DownloadRequest request);
}
