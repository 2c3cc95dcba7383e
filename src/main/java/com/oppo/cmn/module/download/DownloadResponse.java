/*
 * Immutable outcome that Downloader builds. contentLength stays -1 unless a 200 response with a
 * body arrived, and then holds what that response reported. So a failed save or MD5 check can
 * still carry a length.
 */
package com.oppo.cmn.module.download;

/** The outcome of a download: whether the file was saved with the expected MD5, and the content length. */
public final class DownloadResponse {
    public final boolean success;
    public final long contentLength;

    private DownloadResponse(Builder builder) {
        this.success = builder.success;
        this.contentLength = builder.contentLength;
    }

    @Override
    public String toString() {
        return "DownloadResponse{success=" + success + ", contentLength=" + contentLength + "}";
    }

    public static final class Builder {
        private boolean success;
        /**
         * Starts at -1, so a response built without a length reads as unknown.
         */
        private long contentLength = -1;

        public Builder setSuccess(boolean success) {
            this.success = success;
            return this;
        }

        public Builder setContentLength(long contentLength) {
            this.contentLength = contentLength;
            return this;
        }

        public DownloadResponse build() {
            return new DownloadResponse(this);
        }
    }
}
