package com.oppo.mobad.interapi.params;

import com.oppo.mobad.api.params.INativeAdFile;
import com.oppo.mobad.biz.ui.data.MaterialFileData;

/** A material file handed to the app as an {@link INativeAdFile}. */
public final class NativeAdFileImpl implements INativeAdFile {
    private final MaterialFileData fileData;

    public NativeAdFileImpl(MaterialFileData fileData) {
        this.fileData = fileData;
    }

    @Override
    public String getUrl() {
        return fileData.getUrl();
    }

    @Override
    public String getMd5() {
        return fileData.getMd5();
    }

    @Override
    public String toString() {
        return "NativeAdFileImpl{url=" + getUrl() + ", md5=" + getMd5() + "}";
    }
}
