package com.oppo.cmn.module.download;

import com.oppo.cmn.an.net.NetRequest;

/**
 * A file to download: the request that fetches it, its expected MD5, and where to save it. Save type 0 saves at
 * {@code savePath}; 1 saves {@code fileName} in the app's files dir; 2 saves {@code fileName} in the app dir
 * {@code dirName} opened with {@code dirMode}.
 */
public final class DownloadRequest {
    public final NetRequest netRequest;
    public final String md5;
    public final int saveType;
    public final String savePath;
    public final String fileName;
    public final String dirName;
    public final int dirMode;

    private DownloadRequest(Builder builder) {
        this.netRequest = builder.netRequest;
        this.md5 = builder.md5;
        this.saveType = builder.saveType;
        this.savePath = builder.savePath;
        this.fileName = builder.fileName;
        this.dirName = builder.dirName;
        this.dirMode = builder.dirMode;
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
        private String fileName;
        private String dirName;
        private int dirMode;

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

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder setDirName(String dirName) {
            this.dirName = dirName;
            return this;
        }

        public Builder setDirMode(int dirMode) {
            this.dirMode = dirMode;
            return this;
        }

        public DownloadRequest build() {
            return new DownloadRequest(this);
        }
    }
}
