/*
 * Holder for one ad's data, with plain fields and no checks; unset fields stay null, 0 or false.
 * Many fields are read through more than one getter under different names. For example, closeType
 * is returned by getCloseType, getIconFile and getPosition, and rewardScene by getRewardType and
 * getStatus. Changing what a field means therefore changes every alias that returns it.
 */
package com.oppo.mobad.biz.ui.data;

import java.io.Serializable;
import java.util.List;

/**
 * One ad of a response, as the fetcher builds it from the answer: ids, display settings and its materials.
 */
public final class AdItemData implements Serializable {

    /**
     * Returned unchanged by getMaterialDataList, getMaterials and getMaterialList; null until
     * setMaterialDataList is called.
     */
    private List<MaterialData> materialDataList;

    /**
     * Also returned by getRequestId, so the request id and the ad source are the same value.
     */
    private String adSource;

    private String adId;

    private String posId;

    /**
     * Read by both getPlanId and getPlacementId.
     */
    private String planId;

    /**
     * Written by setClosable. getCloseType, getIconFile and getPosition all return this same int,
     * so a close type of 2 also comes back as 2 from the other two.
     */
    private int closeType;

    /**
     * Returned by both getLogoFile and getLabelIconFile.
     */
    private MaterialFileData logoFile;

    /**
     * isShowLogo and isShowLabel both read this flag.
     */
    private boolean showLogo;

    /**
     * getLogoText and getLabelText both return this string.
     */
    private String logoText;

    private String labelType;

    /**
     * Written by setShowInterval and read by getShowValidMinutes.
     */
    private int showInterval;

    /**
     * Read by getCountdownMillis. setCountdown stores its argument unchanged, so the caller's
     * value must already be in milliseconds.
     */
    private long countdown;

    private boolean skippable;

    private int showLimit;

    /**
     * Written by setClickLimit and read by getClickValidMinutes.
     */
    private int clickInterval;

    /**
     * One value under three getters: getRespId, getResponseId and getTraceId.
     */
    private String respId;

    /**
     * The two instant ids are stored as separate strings, set one by one.
     */
    private String instantPrimaryId;

    private String instantSecondaryId;

    private String extra;

    /**
     * This item's own expiry, kept apart from the expTime of the AdData that holds the item.
     */
    private long expTime;

    private int refreshTime;

    private int reqInterval;

    private int playMode;

    /**
     * Written by setRewardScene. getRewardType and getStatus both return it, so a reward type of 2
     * also reads as status 2.
     */
    private int rewardScene;

    public final List<MaterialData> getMaterialDataList() {
        return materialDataList;
    }

    public final List<MaterialData> getMaterials() {
        return materialDataList;
    }

    public final List<MaterialData> getMaterialList() {
        return materialDataList;
    }

    public final void setMaterialDataList(List<MaterialData> materialDataList) {
        this.materialDataList = materialDataList;
    }

    public final String getAdSource() {
        return adSource;
    }

    public final String getRequestId() {
        return adSource;
    }

    public final void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public final String getAdId() {
        return adId;
    }

    public final void setAdId(String adId) {
        this.adId = adId;
    }

    public final String getPosId() {
        return posId;
    }

    public final void setPosId(String posId) {
        this.posId = posId;
    }

    public final String getPlanId() {
        return planId;
    }

    public final String getPlacementId() {
        return planId;
    }

    /** Close control style: 1 corner close button, 2 close icon below the ad. */
    public final int getCloseType() {
        return closeType;
    }

    public final int getIconFile() {
        return closeType;
    }

    public final int getPosition() {
        return closeType;
    }

    public final void setClosable(int closeType) {
        this.closeType = closeType;
    }

    public final MaterialFileData getLogoFile() {
        return logoFile;
    }

    public final MaterialFileData getLabelIconFile() {
        return logoFile;
    }

    public final void setLogoFile(MaterialFileData logoFile) {
        this.logoFile = logoFile;
    }

    public final boolean isShowLogo() {
        return showLogo;
    }

    public final boolean isShowLabel() {
        return showLogo;
    }

    public final void setShowLogo(boolean showLogo) {
        this.showLogo = showLogo;
    }

    public final String getLogoText() {
        return logoText;
    }

    public final String getLabelText() {
        return logoText;
    }

    public final void setLogoText(String logoText) {
        this.logoText = logoText;
    }

    public final String getLabelType() {
        return labelType;
    }

    /** Minutes after loading within which showing the ad counts. */
    public final int getShowValidMinutes() {
        return showInterval;
    }

    public final void setShowInterval(int showInterval) {
        this.showInterval = showInterval;
    }

    public final long getCountdownMillis() {
        return countdown;
    }

    public final void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public final boolean isSkippable() {
        return skippable;
    }

    public final void setSkippable(boolean skippable) {
        this.skippable = skippable;
    }

    public final void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    /** Minutes after loading within which a click counts. */
    public final int getClickValidMinutes() {
        return clickInterval;
    }

    public final void setClickLimit(int clickInterval) {
        this.clickInterval = clickInterval;
    }

    public final String getRespId() {
        return respId;
    }

    public final String getResponseId() {
        return respId;
    }

    public final String getTraceId() {
        return respId;
    }

    public final void setRespId(String respId) {
        this.respId = respId;
    }

    public final String getInstantPrimaryId() {
        return instantPrimaryId;
    }

    public final void setInstantPrimaryId(String instantPrimaryId) {
        this.instantPrimaryId = instantPrimaryId;
    }

    public final String getInstantSecondaryId() {
        return instantSecondaryId;
    }

    public final void setInstantSecondaryId(String instantSecondaryId) {
        this.instantSecondaryId = instantSecondaryId;
    }

    public final String getExtra() {
        return extra;
    }

    /**
     * The setter's name differs from the getter's, but both use the extra field.
     */
    public final void setExtraData(String extra) {
        this.extra = extra;
    }

    public final long getExpireTime() {
        return expTime;
    }

    public final void setExpTime(long expTime) {
        this.expTime = expTime;
    }

    /** Seconds before a banner reloads. */
    public final int getRefreshTime() {
        return refreshTime;
    }

    public final void setRefreshTime(int refreshTime) {
        this.refreshTime = refreshTime;
    }

    /** Seconds before the same position may request again. */
    public final int getReqInterval() {
        return reqInterval;
    }

    public final void setReqInterval(int reqInterval) {
        this.reqInterval = reqInterval;
    }

    /** 1 play from the cache, 2 stream. */
    public final int getPlayMode() {
        return playMode;
    }

    public final void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    /** When a reward video rewards: 1 played to the end, 2 app installed, 3 app launched. */
    public final int getRewardType() {
        return rewardScene;
    }

    public final int getStatus() {
        return rewardScene;
    }

    public final void setRewardScene(int rewardScene) {
        this.rewardScene = rewardScene;
    }
}
