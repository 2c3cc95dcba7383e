/*
 * Each download reads the handler once, so setDownloadHandler can change it between downloads
 * without affecting one already under way.
 */
package com.oppo.cmn.module.download;

import android.content.Context;

import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.an.net.NetClient;
import com.oppo.cmn.an.net.NetResponse;
import com.oppo.mobad.utils.MobAdUtils;

import java.io.File;
import java.net.HttpURLConnection;

/**
 * Downloads a file: through the app's {@link DownloadHandler} when it gave one at init, else by a GET through
 * {@link NetClient} into a temporary file that is kept under the save path only when its MD5 matches.
 */
public final class Downloader {
    private static final String TAG = "Downloader";
    private static volatile DownloadHandler downloadHandler;

    private Downloader() {
    }

    public static void setDownloadHandler(DownloadHandler handler) {
        downloadHandler = handler;
    }

    public static DownloadResponse download(Context context, DownloadRequest request) {
        DownloadHandler handler = downloadHandler;
        if (handler != null) {
            return handler.download(context, request);
        }
        // Stay false and -1 unless the steps below get that far.
        boolean success = false;
        long contentLength = -1;
        long requestId = NetClient.newRequestId();
        try {
            NetResponse response = NetClient.execute(context, requestId, request.netRequest);
            // Only a 200 with a body is saved; any other code, or a null response, leaves success
            // false and the length -1.
            if (response != null && response.code == HttpURLConnection.HTTP_OK && response.inputStream != null) {
                contentLength = response.contentLength;
                File tempFile = MobAdUtils.getDownloadFile2(context, request);
                if (MobAdUtils.copyStreamToFile(response.inputStream, tempFile)) {
                    // A blank expected MD5 skips the check, and the comparison ignores case, so
                    // upper- or lower-case hex both match.
                    if (MobAdUtils.isBlank(request.md5) || request.md5.equalsIgnoreCase(MobAdUtils.getFileMd5(tempFile))) {
                        success = MobAdUtils.renameFile(tempFile, MobAdUtils.getDownloadFile(context, request));
                    } else {
                        // A mismatch deletes the temporary file, so a corrupt download never
                        // reaches the save path.
                        MobAdUtils.deleteFile(tempFile);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including one from a null request read inside the try, is logged and
            // yields a failed response instead of being thrown.
            Log2.warn(TAG, String.valueOf(request), e);
        } finally {
            // Runs on every path so the executor can shut down the connection for this id.
            NetClient.release(requestId);
        }
        return new DownloadResponse.Builder().setSuccess(success).setContentLength(contentLength).build();
    }
}
