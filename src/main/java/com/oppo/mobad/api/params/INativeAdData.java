package com.oppo.mobad.api.params;

import android.view.View;

import java.util.List;

/** One loaded native ad: the contents the app lays out itself, and the calls that report its show and click. */
public interface INativeAdData {
    String getTitle();

    String getDesc();

    List<INativeAdFile> getIconFiles();

    List<INativeAdFile> getImgFiles();

    INativeAdFile getLogoFile();

    int getCreativeType();

    int getInteractionType();

    String getClickBnText();

    String getExtra();

    boolean isAdValid();

    boolean isCurrentApp(String pkgName);

    boolean launchApp();

    void onAdShow(View view);

    void onAdClick(View view);
}
