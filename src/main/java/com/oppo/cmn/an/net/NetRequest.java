/*
 * Immutable request built with Builder, where only protocol, method, URL, body and headers can be
 * set. The builder's array and map are stored as given, so later changes to them show in the
 * request. Every instance has connect and read timeouts of 30000 and the platform's default HTTPS
 * socket factory and hostname verifier.
 */
package com.oppo.cmn.an.net;

import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/** An HTTP request: protocol (0 http, 1 https), method, URL, body and headers; timeouts and SSL settings take the defaults. */
public final class NetRequest {
    private static final int DEFAULT_CONNECT_TIMEOUT = 30000;
    private static final int DEFAULT_READ_TIMEOUT = 30000;

    public final int protocol;
    public final String httpMethod;
    public final String url;
    public final byte[] data;
    public final Map<String, String> headerMap;
    public final int connectTimeout = DEFAULT_CONNECT_TIMEOUT;
    public final int readTimeout = DEFAULT_READ_TIMEOUT;
    /**
     * Read from HttpsURLConnection when each request is constructed, so it takes the default
     * current at that moment.
     */
    public final SSLSocketFactory sslSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
    public final HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    private NetRequest(Builder builder) {
        this.protocol = builder.protocol;
        this.httpMethod = builder.httpMethod;
        this.url = builder.url;
        this.data = builder.data;
        this.headerMap = builder.headerMap;
    }

    @Override
    public String toString() {
        // Shows only the body's length (0 when there is none) rather than its bytes, and leaves
        // the SSL settings out.
        return "NetRequest{protocol=" + protocol + ", httpMethod=" + httpMethod + ", url=" + url
                + ", data=" + (data != null ? data.length : 0) + " bytes, headerMap=" + headerMap
                + ", connectTimeout=" + connectTimeout + ", readTimeout=" + readTimeout + "}";
    }

    public static final class Builder {
        /**
         * Defaults to 0, so a request built without setProtocol goes through the HTTP executor.
         */
        private int protocol;
        private String httpMethod;
        private String url;
        private byte[] data;
        private Map<String, String> headerMap;

        public Builder setProtocol(int protocol) {
            this.protocol = protocol;
            return this;
        }

        public Builder setHttpMethod(String httpMethod) {
            this.httpMethod = httpMethod;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setData(byte[] data) {
            this.data = data;
            return this;
        }

        public Builder setHeaderMap(Map<String, String> headerMap) {
            this.headerMap = headerMap;
            return this;
        }

        public NetRequest build() {
            return new NetRequest(this);
        }
    }
}
