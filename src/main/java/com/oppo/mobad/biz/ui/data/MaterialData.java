/*
 * Carries one ad material as a Serializable bean that is filled field by field through its
 * setters. Many getters are aliases for a single field, so callers that use different names share
 * one value: getImages, getImageFiles, getImgFileList and getFiles all return imageFileList, and
 * getTargetUrl, getFilePath and getInstallCheckParam all return targetUrl. No accessor copies,
 * checks or defaults anything. Lists come back as they were stored, and every reference field
 * stays null until its setter is called.
 */
package com.oppo.mobad.biz.ui.data;

import java.io.Serializable;
import java.util.List;

/**
 * One material (creative) of an ad: texts, files, app, click actions and tracking URLs.
 */
public final class MaterialData implements Serializable {

    private String materialId;

    /**
     * Stored and returned exactly as given; this class applies no range check.
     */
    private int creativeType;

    /**
     * Both getInteractionType and getButtonClickType read this value, so the button click action
     * and the interaction type always agree.
     */
    private int interactionType;

    /**
     * This single value drives the picture, content and full-view click getters, so changing it
     * changes the click action of all three areas at once.
     */
    private int extraInteractionType;

    private int videoInteractionType;

    private String title;

    private String desc;

    /**
     * getIconFileList, getIconFiles and getIcons all return this same list object, so a change
     * made through one of them is seen through the others.
     */
    private List<MaterialFileData> iconFileList;

    /**
     * Returned under five names; getFiles reads this image list, not the video list.
     */
    private List<MaterialFileData> imageFileList;

    /**
     * getMaterialFileList returns this video list as well, not the images.
     */
    private List<MaterialFileData> videoFileList;

    /**
     * getAppPackage, getPackageName and getAppPackageName all read this one value.
     */
    private String appPackage;

    /**
     * One string serves as the target URL, the file path and the install check parameter, because
     * all three getters return this field.
     */
    private String targetUrl;

    private String deepLinkUrl;

    /**
     * This list and clickUrls are returned as stored and stay null until set.
     */
    private List<String> exposeUrls;

    private List<String> clickUrls;

    private long appSize;

    private long videoDuration;

    private int tipBarType;

    private String extraInfo;

    /**
     * There is one tracking list for each playback point, from start through the quartiles to
     * complete, plus pause, resume and close. Each list is set separately and may be null while
     * the others are filled.
     */
    private List<String> startTrackUrls;

    private List<String> firstQuartileTrackUrls;

    private List<String> midpointTrackUrls;

    private List<String> thirdQuartileTrackUrls;

    private List<String> completeTrackUrls;

    private List<String> pauseTrackUrls;

    private List<String> resumeTrackUrls;

    private List<String> closeTrackUrls;

    private int installedShowFlag;

    private int showThreshold;

    private int rewardInterval;

    private int installCompleteAction;

    private boolean ready;

    /**
     * getTemplateId returns this same value, so the template id and the track id cannot differ.
     */
    private String trackId;

    /**
     * This one value is read under four names: getTrackingData, getStatKey, getReportTag and
     * getReportChannel.
     */
    private String statKey;

    public final String getMaterialId() {
        return materialId;
    }

    public final void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public final int getCreativeType() {
        return creativeType;
    }

    public final void setCreativeType(int creativeType) {
        this.creativeType = creativeType;
    }

    public final int getInteractionType() {
        return interactionType;
    }

    public final int getButtonClickType() {
        return interactionType;
    }

    public final void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    /** Action of a click on the picture or content area (0 none). */
    public final int getPictureClickType() {
        return extraInteractionType;
    }

    public final int getContentClickType() {
        return extraInteractionType;
    }

    public final int getFullViewClickType() {
        return extraInteractionType;
    }

    public final void setExtraInteractionType(int extraInteractionType) {
        this.extraInteractionType = extraInteractionType;
    }

    /** Action of a click on the video (0 none). */
    public final int getVideoClickType() {
        return videoInteractionType;
    }

    public final void setVideoInteractionType(int videoInteractionType) {
        this.videoInteractionType = videoInteractionType;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getDesc() {
        return desc;
    }

    /**
     * Alias of getDesc that returns the same field.
     */
    public final String getDescription() {
        return desc;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final List<MaterialFileData> getIconFileList() {
        return iconFileList;
    }

    public final List<MaterialFileData> getIconFiles() {
        return iconFileList;
    }

    public final List<MaterialFileData> getIcons() {
        return iconFileList;
    }

    public final void setIconFileList(List<MaterialFileData> iconFileList) {
        this.iconFileList = iconFileList;
    }

    public final List<MaterialFileData> getImageFileList() {
        return imageFileList;
    }

    public final List<MaterialFileData> getImgFileList() {
        return imageFileList;
    }

    public final List<MaterialFileData> getImageFiles() {
        return imageFileList;
    }

    public final List<MaterialFileData> getImages() {
        return imageFileList;
    }

    public final List<MaterialFileData> getFiles() {
        return imageFileList;
    }

    public final void setImageFileList(List<MaterialFileData> imageFileList) {
        this.imageFileList = imageFileList;
    }

    public final List<MaterialFileData> getVideoFileList() {
        return videoFileList;
    }

    public final List<MaterialFileData> getVideoFiles() {
        return videoFileList;
    }

    public final List<MaterialFileData> getMaterialFileList() {
        return videoFileList;
    }

    public final void setVideoFileList(List<MaterialFileData> videoFileList) {
        this.videoFileList = videoFileList;
    }

    public final String getAppPackage() {
        return appPackage;
    }

    public final String getPackageName() {
        return appPackage;
    }

    public final String getAppPackageName() {
        return appPackage;
    }

    public final void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public final String getTargetUrl() {
        return targetUrl;
    }

    public final String getFilePath() {
        return targetUrl;
    }

    public final String getInstallCheckParam() {
        return targetUrl;
    }

    public final void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public final String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    public final void setDeepLinkUrl(String deepLinkUrl) {
        this.deepLinkUrl = deepLinkUrl;
    }

    public final List<String> getExposeUrls() {
        return exposeUrls;
    }

    public final void setExposeUrls(List<String> exposeUrls) {
        this.exposeUrls = exposeUrls;
    }

    public final List<String> getClickUrls() {
        return clickUrls;
    }

    public final void setClickUrls(List<String> clickUrls) {
        this.clickUrls = clickUrls;
    }

    public final void setAppSize(long appSize) {
        this.appSize = appSize;
    }

    public final long getVideoDuration() {
        return videoDuration;
    }

    public final void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    /** Reward video tip bar: 0 image bar, 1 icon bar. */
    public final int getTipBarType() {
        return tipBarType;
    }

    /**
     * This setter writes tipBarType despite its name; getTipBarType reads it back, and no other
     * setter writes the field.
     */
    public final void setStyleId(int tipBarType) {
        this.tipBarType = tipBarType;
    }

    public final String getExtraInfo() {
        return extraInfo;
    }

    public final void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public final List<String> getStartTrackUrls() {
        return startTrackUrls;
    }

    public final void setStartTrackUrls(List<String> startTrackUrls) {
        this.startTrackUrls = startTrackUrls;
    }

    public final List<String> getFirstQuartileTrackUrls() {
        return firstQuartileTrackUrls;
    }

    public final void setFirstQuartileTrackUrls(List<String> firstQuartileTrackUrls) {
        this.firstQuartileTrackUrls = firstQuartileTrackUrls;
    }

    public final List<String> getMidpointTrackUrls() {
        return midpointTrackUrls;
    }

    public final void setMidpointTrackUrls(List<String> midpointTrackUrls) {
        this.midpointTrackUrls = midpointTrackUrls;
    }

    public final List<String> getThirdQuartileTrackUrls() {
        return thirdQuartileTrackUrls;
    }

    public final void setThirdQuartileTrackUrls(List<String> thirdQuartileTrackUrls) {
        this.thirdQuartileTrackUrls = thirdQuartileTrackUrls;
    }

    public final List<String> getCompleteTrackUrls() {
        return completeTrackUrls;
    }

    public final void setCompleteTrackUrls(List<String> completeTrackUrls) {
        this.completeTrackUrls = completeTrackUrls;
    }

    public final void setPauseTrackUrls(List<String> pauseTrackUrls) {
        this.pauseTrackUrls = pauseTrackUrls;
    }

    public final void setResumeTrackUrls(List<String> resumeTrackUrls) {
        this.resumeTrackUrls = resumeTrackUrls;
    }

    public final List<String> getCloseTrackUrls() {
        return closeTrackUrls;
    }

    public final void setCloseTrackUrls(List<String> closeTrackUrls) {
        this.closeTrackUrls = closeTrackUrls;
    }

    public final void setInstalledShowFlag(int installedShowFlag) {
        this.installedShowFlag = installedShowFlag;
    }

    /** Seconds of reward video before it may be closed. */
    public final int getShowThreshold() {
        return showThreshold;
    }

    public final void setShowThreshold(int showThreshold) {
        this.showThreshold = showThreshold;
    }

    /** Minutes before the same app rewards again. */
    public final int getRewardInterval() {
        return rewardInterval;
    }

    public final void setRewardInterval(int rewardInterval) {
        this.rewardInterval = rewardInterval;
    }

    /** What follows the app's install: 1 reminder toast, 2 open the app, 0 nothing. */
    public final int getType() {
        // The value comes from setInstallCompleteAction; no setter named after this getter exists.
        return installCompleteAction;
    }

    public final void setInstallCompleteAction(int installCompleteAction) {
        this.installCompleteAction = installCompleteAction;
    }

    /** Whether the whole install toast takes clicks. */
    public final boolean isReady() {
        return ready;
    }

    public final void setReady(boolean ready) {
        this.ready = ready;
    }

    public final String getTemplateId() {
        return trackId;
    }

    /**
     * Returns the same field as getTemplateId.
     */
    public final String getTrackId() {
        return trackId;
    }

    public final void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    /** Event id of this material's stat events. */
    public final String getTrackingData() {
        return statKey;
    }

    public final String getStatKey() {
        return statKey;
    }

    public final void setStatKey(String statKey) {
        this.statKey = statKey;
    }

    public final String getReportTag() {
        return statKey;
    }

    public final String getReportChannel() {
        return statKey;
    }
}
