package com.oppo.mobad.api.params;

import android.content.Context;

/** A download done by the app itself: saves the file the request names and says whether it succeeded. */
public interface IDownloadHandler {
    IDownloadResponse download(Context context, IDownloadRequest request);
}
