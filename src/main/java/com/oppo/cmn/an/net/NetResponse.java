/*
 * Immutable response that an executor builds with Builder and Downloader reads. Downloader treats
 * only code 200 with a non-null body stream as something to save, reading contentLength only in
 * that case. The fields an executor leaves unset keep their defaults: code 0, errMsg and headers
 * null, contentLength -1.
 */
package com.oppo.cmn.an.net;

import java.io.InputStream;
import java.util.Map;

/** An HTTP response: status code, status message, content length, headers and the body stream. */
public final class NetResponse {
    public final int code;
    public final String errMsg;
    public final long contentLength;
    public final Map<String, String> headerMap;
    /**
     * The body, read by the caller; toString leaves it out so logging a response never touches the
     * stream.
     */
    public final InputStream inputStream;

    private NetResponse(Builder builder) {
        this.code = builder.code;
        this.errMsg = builder.errMsg;
        this.contentLength = builder.contentLength;
        this.headerMap = builder.headerMap;
        this.inputStream = builder.inputStream;
    }

    @Override
    public String toString() {
        return "NetResponse{code=" + code + ", errMsg=" + errMsg + ", contentLength=" + contentLength
                + ", headerMap=" + headerMap + "}";
    }

    public static final class Builder {
        private int code;
        private String errMsg;
        /**
         * Starts at -1, so an executor that never sets a length reports it as unknown rather than
         * as empty.
         */
        private long contentLength = -1;
        private Map<String, String> headerMap;
        private InputStream inputStream;

        public Builder setCode(int code) {
            this.code = code;
            return this;
        }

        public Builder setErrMsg(String errMsg) {
            this.errMsg = errMsg;
            return this;
        }

        public Builder setContentLength(long contentLength) {
            this.contentLength = contentLength;
            return this;
        }

        public Builder setHeaderMap(Map<String, String> headerMap) {
            this.headerMap = headerMap;
            return this;
        }

        public Builder setInputStream(InputStream inputStream) {
            this.inputStream = inputStream;
            return this;
        }

        public NetResponse build() {
            return new NetResponse(this);
        }
    }
}
