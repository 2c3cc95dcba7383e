package com.oppo.cmn.module.download;

import com.oppo.cmn.an.net.NetRequest;

/**
 * A file to download: the request that fetches it, its expected MD5, and where to save it. Save type 0 saves at
 * {@code savePath}; types 1 and 2 (the app's files dir, an app dir) read {@code fileName}, {@code dirName} and
 * {@code dirMode}, which no caller sets.
 */
public final class DownloadRequest {
    public final NetRequest netRequest;
    public final String md5;
    public final int saveType;
    public final String savePath;
    public String fileName;
    public String dirName;
    public int dirMode;

    private DownloadRequest(Builder builder) {
        this.netRequest = builder.netRequest;
        this.md5 = builder.md5;
        this.saveType = builder.saveType;
        this.savePath = builder.savePath;
    }

    @Override
    public String toString() {
        return "DownloadRequest{netRequest=" + netRequest + ", md5=" + md5 + ", saveType=" + saveType
                + ", savePath=" + savePath + ", fileName=" + fileName + ", dirName=" + dirName
                + ", dirMode=" + dirMode + "}";
    }

    public static final class Builder {
        private NetRequest netRequest;
        private String md5;
        private int saveType;
        private String savePath;

        public Builder setNetRequest(NetRequest netRequest) {
            this.netRequest = netRequest;
            return this;
        }

        public Builder setMd5(String md5) {
            this.md5 = md5;
            return this;
        }

        public Builder setSaveType(int saveType) {
            this.saveType = saveType;
            return this;
        }

        public Builder setSavePath(String savePath) {
            this.savePath = savePath;
            return this;
        }

        public DownloadRequest build() {
            return new DownloadRequest(this);
        }
    }
}
