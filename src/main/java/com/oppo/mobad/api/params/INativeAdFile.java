package com.oppo.mobad.api.params;

/** A file of a native ad (image, icon, logo): its address and MD5. */
public interface INativeAdFile {
    String getUrl();

    String getMd5();
}
