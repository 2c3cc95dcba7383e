package com.oppo.mobad.biz.ui.data;

import java.io.Serializable;

/**
 * One creative file of a material: its address (the local cache path once downloaded, else the remote URL) and MD5.
 */
public final class MaterialFileData implements Serializable {

    private String url;

    private String md5;

    public final String getUrl() {
        return url;
    }

    public final String getFilePath() {
        return url;
    }

    public final String getPath() {
        return url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getMd5() {
        return md5;
    }

    public final String getChecksum() {
        return md5;
    }

    public final void setMd5(String md5) {
        this.md5 = md5;
    }
}
