package com.oppo.mobad.interapi.params;

import android.os.SystemClock;
import android.view.View;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.mobad.api.params.INativeAdData;
import com.oppo.mobad.api.params.INativeAdFile;
import com.oppo.mobad.api.params.NativeAdError;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.interapi.ad.NativeAdController;
import com.oppo.mobad.utils.MobAdUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NativeAdDataImpl implements INativeAdData {
    private List<INativeAdFile> iconFiles;
    private List<INativeAdFile> imgFiles;
    private NativeAdController adController;
    private AdItemData adItemData;
    private MaterialData materialData;
    private long startTime;
    private boolean shown;
    private boolean clicked;

    public NativeAdDataImpl(NativeAdController controller, AdItemData data) {
        this.iconFiles = null;
        this.imgFiles = null;
        this.startTime = SystemClock.elapsedRealtime();
        this.shown = false;
        this.clicked = false;
        this.adController = controller;
        this.adItemData = data;
        this.materialData = data.getMaterialDataList().get(0);
    }

    private int getValidityCode() {
        long now = SystemClock.elapsedRealtime();
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + this.startTime + StringDecoder.decode("", "") + this.shown + StringDecoder.decode("", "") + now + StringDecoder.decode("", "") + this.adItemData.getShowValidMinutes());
        int code;
        if (this.shown) {
            code = 10200;
        } else if (now - this.startTime > this.adItemData.getShowValidMinutes() * 60 * 1000) {
            code = 10201;
        } else code = 0;
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + code);
        return code;
    }

    private static String getErrorMessage(int code) {
        String msg = "";
        switch (code) {
            case 10200:
                msg = StringDecoder.decode("", "");
                break;
            case 10201:
                msg = StringDecoder.decode("", "");
                break;
            case 10202:
                msg = StringDecoder.decode("", "");
                break;
            case 10203:
                msg = StringDecoder.decode("", "");
                break;
            case 10204:
                msg = StringDecoder.decode("", "");
                break;
        }
        return msg;
    }

    @Override
    public final String getClickBnText() {
        String text = "";
        switch (this.materialData.getInteractionType()) {
            case 1:
                text = StringDecoder.decode("", "");
                break;
            case 2:
                text = StringDecoder.decode("", "");
                break;
            case 3:
                text = StringDecoder.decode("", "");
                break;
            case 4:
                text = StringDecoder.decode("", "");
                break;
            case 5:
                text = StringDecoder.decode("", "");
                break;
            case 6:
                text = StringDecoder.decode("", "");
                break;
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + text);
        return text;
    }

    @Override
    public final int getCreativeType() {
        return this.materialData.getCreativeType();
    }

    @Override
    public final String getDesc() {
        return this.materialData.getDesc();
    }

    @Override
    public final String getExtra() {
        return this.adItemData.getExtra();
    }

    @Override
    public final List<INativeAdFile> getIconFiles() {
        if (this.iconFiles == null) {
            List md = this.adItemData.getMaterialDataList();
            if ((md != null) && (md.size() > 0)) {
                Iterator mdit = md.iterator();
                while (mdit.hasNext()) {
                    MaterialData materialData = (MaterialData) mdit.next();
                    if (materialData != null) {
                        List fs = materialData.getIconFileList();
                        if ((fs != null) && (fs.size() > 0)) {
                            this.iconFiles = new ArrayList<>();
                            Iterator fsit = fs.iterator();
                            while (fsit.hasNext()) {
                                MaterialFileData fileData = (MaterialFileData) fsit.next();
                                if (fileData != null) {
                                    NativeAdFileImpl adf = new NativeAdFileImpl(fileData);
                                    this.iconFiles.add(adf);
                                }
                            }
                        }
                    }
                }
            }
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + (this.iconFiles != null ? Integer.valueOf(this.iconFiles.size()) : StringDecoder.decode("", "")));
        return this.iconFiles;
    }

    @Override
    public final List<INativeAdFile> getImgFiles() {
        if (this.imgFiles == null) {
            List md = this.adItemData.getMaterialDataList();
            if ((md != null) && (md.size() > 0)) {
                Iterator mdit = md.iterator();
                while (mdit.hasNext()) {
                    MaterialData materialData = (MaterialData) mdit.next();
                    if (materialData != null) {
                        List fs = materialData.getImgFileList();
                        if ((fs != null) && (fs.size() > 0)) {
                            this.imgFiles = new ArrayList<>();
                            Iterator fsit = fs.iterator();
                            while (fsit.hasNext()) {
                                MaterialFileData fileData = (MaterialFileData) fsit.next();
                                if (fileData != null) {
                                    NativeAdFileImpl nativeAdFileImpl = new NativeAdFileImpl(fileData);
                                    this.imgFiles.add(nativeAdFileImpl);
                                }
                            }
                        }
                    }
                }
            }
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + (this.imgFiles != null ? Integer.valueOf(this.imgFiles.size()) : StringDecoder.decode("", "")));
        return this.imgFiles;
    }

    @Override
    public final int getInteractionType() {
        return this.materialData.getInteractionType();
    }

    @Override
    public final INativeAdFile getLogoFile() {
        INativeAdFile adFile = null;
        MaterialFileData fileData = this.adItemData.getLogoFile();
        if (fileData != null) {
            adFile = new NativeAdFileImpl(fileData);
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + (adFile != null ? adFile : StringDecoder.decode("", "")));
        return adFile;
    }

    @Override
    public final String getTitle() {
        return this.materialData.getTitle();
    }

    @Override
    public final boolean isAdValid() {
        boolean valid = getValidityCode() == 0;
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + valid);
        return valid;
    }

    @Override
    public final boolean isCurrentApp(String apk) {
        boolean inApp;
        if (this.adController.isDestroyed()) {
            inApp = false;
        } else {
            inApp = false;
            try {
                if (!MobAdUtils.isBlank(apk) && (this.adItemData != null) && (this.materialData != null)) {
                    inApp = apk.equals(this.materialData.getAppPackageName());
                    Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + this.materialData.getAppPackageName());
                }
            } catch (Exception e) {
                Log2.debug(StringDecoder.decode("", ""), "", e);
            }
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + (apk == null ? StringDecoder.decode("", "") : apk) + StringDecoder.decode("", "") + inApp);
        return inApp;
    }

    @Override
    public final boolean launchApp() {
        boolean launched;
        if (this.adController.isDestroyed()) {
            launched = false;
        } else {
            launched = false;
            try {
                if ((this.adItemData != null) && (this.materialData != null)) {
                    launched = this.adController.rewardIfInstalled(this.adItemData, this.materialData);
                }
            } catch (Exception e) {
                Log2.debug(StringDecoder.decode("", ""), "", e);
            }
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + launched);
        return launched;
    }

    @Override
    public final synchronized void onAdClick(View targetView) {
        if (!this.adController.isDestroyed()) {
            int code;
            long now = SystemClock.elapsedRealtime();
            Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + this.startTime + StringDecoder.decode("", "") + this.shown + StringDecoder.decode("", "") + this.clicked + StringDecoder.decode("", "") + now + StringDecoder.decode("", "") + this.adItemData.getClickValidMinutes());
            if (!this.shown) {
                code = 10202;
            } else if (this.clicked) {
                code = 10203;
            } else if (now - this.startTime > this.adItemData.getClickValidMinutes() * 60 * 1000) {
                code = 10204;
            } else code = 0;
            Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + code);
            if (code == 0) {
                this.clicked = true;
                this.adController.reportClick(this.adItemData, true, null, null);
            } else {
                this.adController.reportClick(this.adItemData, false, null, null);
                this.adController.getListener().onAdError(new NativeAdError(code, getErrorMessage(code)), this);
            }
            this.adController.recordClick(this.adItemData, null);
        }
    }

    @Override
    public final synchronized void onAdShow(View targetView) {
        if (!this.adController.isDestroyed()) {
            int code = getValidityCode();
            if (code == 0) {
                this.adController.reportShow(this.adItemData, true, null);
                this.shown = true;
            } else {
                this.adController.reportShow(this.adItemData, false, null);
                this.adController.getListener().onAdError(new NativeAdError(code, getErrorMessage(code)), this);
            }
            this.adController.recordShow(this.adItemData);
        }
    }
}
