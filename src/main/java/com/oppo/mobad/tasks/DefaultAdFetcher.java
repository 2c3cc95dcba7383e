package com.oppo.mobad.tasks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.an.threadpool.ThreadPoolTool;
import com.oppo.mobad.listener.AdLoadListener;
import com.oppo.mobad.biz.tasks.engine.AdRequestEngine;
import com.oppo.mobad.biz.tasks.entity.AdData2;
import com.oppo.mobad.biz.tasks.entity.AdFetchResult;
import com.oppo.mobad.biz.tasks.entity.AppDetail;
import com.oppo.mobad.biz.tasks.entity.CreativeFile;
import com.oppo.mobad.biz.tasks.entity.InstantIdsEntity;
import com.oppo.mobad.biz.tasks.entity.MaterialEntity;
import com.oppo.mobad.biz.tasks.entity.VideoTrackEntry;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.tasks.model.DownloadItem;
import com.oppo.mobad.utils.MobAdUtils;
import com.oppo.mobad.utils.MobAdUtils2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

public final class DefaultAdFetcher implements AdFetcher {

    private Context context = null;

    private AdRequestEngine taskEngine = null;

    private DownloadChecker adCache = null;

    public DefaultAdFetcher(Context context) {
        this.context = context;
        this.taskEngine = new AdRequestEngine(context);
        this.adCache = new DownloadChecker(context);
    }

    private AdData buildAdData(final AdFetchResult source) {
        AdData adData = null;
        try {
            if (source != null) {
                if (source.getCode() == 0) {
                    final List<AdData2> responseAdList = source.getAdList();
                    if (responseAdList != null && responseAdList.size() > 0) {
                        adData = new AdData(source.getCode(), source.getMsg());
                        adData.setExpTime(source.getExpTime());
                        List<AdItemData> adItemDataList = new ArrayList<AdItemData>();
                        // 只处理第一个可展示的广告
                        boolean isProcess = false;
                        Set<DownloadItem> downloadItemSet = new HashSet<DownloadItem>();
                        for (int i = 0; i < responseAdList.size() && !isProcess; ++i) {
                            AdData2 adData2 = responseAdList.get(i);
                            if (adData2 != null) {
                                List<MaterialEntity> responseMaterialEntityList = adData2.getMaterials();
                                CreativeFile creativeFile = adData2.getLogoFile();
                                if (creativeFile != null && !MobAdUtils.isBlank(creativeFile.getUrl())) {
                                    String savePath = MobAdUtils2.buildCachePath(context, creativeFile.getUrl());
                                    if (!MobAdUtils2.isFileMatching(savePath, creativeFile.getMd5())) {
                                        DownloadItem downloadItem = new DownloadItem();
                                        downloadItem.setUrl(creativeFile.getUrl());
                                        downloadItem.setMd5(creativeFile.getMd5());
                                        downloadItem.setSavePath(MobAdUtils2.buildCachePath(context, creativeFile.getUrl()));
                                        downloadItemSet.add(downloadItem);
                                    } else {
                                        Log2.debug(StringDecoder.decode("", ""),
                                                StringDecoder.decode("", "") + creativeFile.toString()
                                                        + StringDecoder.decode("", ""));
                                    }
                                }
                                if (responseMaterialEntityList != null && responseMaterialEntityList.size() > 0) {
                                    // 检查是否已经缓存资源
                                    for (int j = 0; j < responseMaterialEntityList.size(); ++j) {
                                        MaterialEntity materialEntity = responseMaterialEntityList.get(j);
                                        if (materialEntity != null) {
                                            if (shouldShowItem(materialEntity)) {
                                                AdItemData adItemData = buildAdItem(source.getRespId(), source.getAdSource(), adData2, false, source.getInstantIds(), source.getExpTime());
                                                if (adItemData != null) {
                                                    adItemDataList.add(adItemData);
                                                }
                                                List<CreativeFile> responseImgUrlList = materialEntity.getImgFiles();
                                                if (responseImgUrlList != null && responseImgUrlList.size() > 0) {
                                                    for (CreativeFile creativeFile2 : responseImgUrlList) {
                                                        if (creativeFile2 != null && !MobAdUtils.isBlank(creativeFile2.getUrl())) {
                                                            String imgPath = MobAdUtils2.buildCachePath(context, creativeFile2.getUrl());
                                                            if (!MobAdUtils2.isFileMatching(imgPath, creativeFile2.getMd5())) {
                                                                DownloadItem downloadItem = new DownloadItem();
                                                                downloadItem.setUrl(creativeFile2.getUrl());
                                                                downloadItem.setMd5(creativeFile2.getMd5());
                                                                downloadItem.setSavePath(MobAdUtils2.buildCachePath(context, creativeFile2.getUrl()));
                                                                downloadItemSet.add(downloadItem);
                                                            } else {
                                                                Log2.debug(StringDecoder.decode("", ""),
                                                                        StringDecoder.decode("", "") + creativeFile2.toString()
                                                                                + StringDecoder.decode("", ""));
                                                            }
                                                        }
                                                    }
                                                }
                                                List<CreativeFile> responseIconUrlList = materialEntity.getIconFiles();
                                                if (responseIconUrlList != null && responseIconUrlList.size() > 0) {
                                                    // ICON 资源判断是否存在
                                                    for (CreativeFile creativeFile2 : responseIconUrlList) {
                                                        if (creativeFile2 != null && !MobAdUtils.isBlank(creativeFile2.getUrl())) {
                                                            String imgPath = MobAdUtils2.buildCachePath(context, creativeFile2.getUrl());
                                                            if (!MobAdUtils2.isFileMatching(imgPath, creativeFile2.getMd5())) {
                                                                DownloadItem downloadItem = new DownloadItem();
                                                                downloadItem.setUrl(creativeFile2.getUrl());
                                                                downloadItem.setMd5(creativeFile2.getMd5());
                                                                downloadItem.setSavePath(MobAdUtils2.buildCachePath(context, creativeFile2.getUrl()));
                                                                downloadItemSet.add(downloadItem);
                                                            } else {
                                                                Log2.debug(StringDecoder.decode("", ""),
                                                                        StringDecoder.decode("", "") + creativeFile2.toString()
                                                                                + StringDecoder.decode("", ""));
                                                            }
                                                        }
                                                    }
                                                }
                                                isProcess = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        boolean isMatchCache = true;
                        if (downloadItemSet.size() > 0) {
                            isMatchCache = adCache.verifyDownloads(downloadItemSet);
                        }
                        if (isMatchCache) {
                            if (adItemDataList.size() > 0) {
                                adData.setAdItemList(adItemDataList);
                                adData.setCode(10000);
                                adData.setMsg(StringDecoder.decode("", ""));
                            } else {
                                adData = new AdData(10004, StringDecoder.decode("", ""));
                            }
                        } else {
                            adData = null;
                        }
                    } else {
                        adData = new AdData(10002, StringDecoder.decode("", ""));
                    }
                } else {
                    adData = new AdData(source.getCode(), source.getMsg());
                }
            } else {
                adData = new AdData(10001, StringDecoder.decode("", ""));
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        return adData;
    }

    private AdData buildLimitedAdData(final AdFetchResult source, boolean isSplit) {
        AdData adData = null;
        try {
            if (source != null) {
                if (source.getCode() == 0) {
                    final List<AdData2> responseAdList = source.getAdList();
                    if (responseAdList != null && responseAdList.size() > 0) {
                        int actualSplit = 1;
                        if (responseAdList.get(0).getLimitNum() > 0) {
                            actualSplit = responseAdList.get(0).getLimitNum();
                        }
                        Log2.debug(StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") + actualSplit);
                        adData = new AdData(source.getCode(), source.getMsg());
                        adData.setExpTime(source.getExpTime());
                        List<AdItemData> adItemDataList = new ArrayList<AdItemData>();
                        for (int i = 0; i < responseAdList.size(); ++i) {
                            AdData2 adData2 = responseAdList.get(i);
                            if (adData2 != null) {
                                List<MaterialEntity> responseMaterialEntityList = adData2.getMaterials();
                                if (responseMaterialEntityList != null && responseMaterialEntityList.size() > 0) {
                                    for (int j = 0; j < responseMaterialEntityList.size(); ++j) {
                                        MaterialEntity materialEntity = responseMaterialEntityList.get(j);
                                        if (materialEntity != null) {
                                            if (shouldShowItem(materialEntity)) {
                                                AdItemData adItemData = buildAdItem(source.getRespId(), source.getAdSource(), adData2, true, source.getInstantIds(), source.getExpTime());
                                                if (adItemData != null) {
                                                    adItemDataList.add(adItemData);
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (adItemDataList.size() > 0) {
                            if (isSplit) {
                                if (adItemDataList.size() > actualSplit) {// 截取
                                    adItemDataList = adItemDataList.subList(0, actualSplit);
                                }
                            }
                            Log2.debug(StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "") + adItemDataList.size());
                            adData.setAdItemList(adItemDataList);
                            adData.setCode(10000);
                            adData.setMsg(StringDecoder.decode("", ""));
                        } else {
                            adData = new AdData(10004, StringDecoder.decode("", ""));
                        }
                    } else {
                        adData = new AdData(10002, StringDecoder.decode("", ""));
                    }
                } else {
                    adData = new AdData(source.getCode(), source.getMsg());
                }
            } else {
                adData = new AdData(10001, StringDecoder.decode("", ""));
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        return adData;
    }

    private AdItemData buildAdItem(String fetchReqId, String adSource, AdData2 adItemEntity, boolean isCanAccessNetWork, InstantIdsEntity instantIds, long expTime) {
        AdItemData adItemData = null;
        if (!MobAdUtils.isBlank(adSource)) {
            if (adItemEntity != null && adItemEntity.getMaterials() != null && adItemEntity.getMaterials().size() > 0) {
                try {
                    List<MaterialData> materialDataList = null;
                    for (MaterialEntity materialEntity : adItemEntity.getMaterials()) {
                        if (materialEntity != null) {
                            MaterialData materialData = buildMaterialData(materialEntity, isCanAccessNetWork);
                            if (materialData != null) {
                                if (materialDataList == null) {
                                    materialDataList = new ArrayList<MaterialData>();
                                }
                                materialDataList.add(materialData);
                            }
                        }
                    }
                    if (materialDataList != null && materialDataList.size() > 0) {
                        adItemData = new AdItemData();
                        adItemData.setMaterialDataList(materialDataList);
                        adItemData.setAdSource(adSource);
                        adItemData.setAdId(adItemEntity.getAdId());
                        adItemData.setPosId(adItemEntity.getPosId());
                        adItemData.setClosable(adItemEntity.getCloseBnStyle());
                        MaterialFileData logoFileData = buildMaterialFile(adItemEntity.getLogoFile(), isCanAccessNetWork);
                        if (logoFileData != null) {
                            adItemData.setLogoFile(logoFileData);
                        }
                        adItemData.setShowInterval(adItemEntity.getShowInterval());
                        adItemData.setCountdown(adItemEntity.getCountdown());
                        adItemData.setSkippable(adItemEntity.isShowSkipBn());
                        adItemData.setShowLimit(adItemEntity.getLimitNum());
                        adItemData.setClickLimit(adItemEntity.getClickInterval());
                        adItemData.setRespId(fetchReqId);
                        if (instantIds != null) {
                            adItemData.setInstantPrimaryId(instantIds.getPrimaryId());
                            adItemData.setInstantSecondaryId(instantIds.getSecondaryId());
                        }
                        adItemData.setExtraData(adItemEntity.getExt());
                        adItemData.setExpTime(expTime);
                        adItemData.setReqInterval(adItemEntity.getReqInterval());
                        adItemData.setPlayMode(adItemEntity.getPlayMode());
                        adItemData.setRewardScene(adItemEntity.getRewardScene());
                        adItemData.setShowLogo(adItemEntity.isShowAdLogo());
                        adItemData.setLogoText(adItemEntity.getLogoText());
                        adItemData.setRefreshTime(adItemEntity.getRefreshTime());
                    }
                } catch (Exception e) {
                    Log2.debug(StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""), e);
                }
            }
        }
        return adItemData;
    }

    private MaterialData buildMaterialData(MaterialEntity materialEntity,
                                           boolean isCanAccessNetWork) {
        MaterialData materialData = null;
        if (materialEntity != null) {
            materialData = new MaterialData();
            List<CreativeFile> responseIconUrlList = materialEntity.getIconFiles();
            if (responseIconUrlList != null && responseIconUrlList.size() > 0) {
                List<MaterialFileData> iconList = new ArrayList<MaterialFileData>();
                // 替换成本地图片路径
                for (CreativeFile creativeFile : responseIconUrlList) {
                    MaterialFileData materialFileData = buildMaterialFile(creativeFile, isCanAccessNetWork);
                    if (materialFileData != null) {
                        iconList.add(materialFileData);
                    }
                }
                materialData.setIconFileList(iconList);
            }
            materialData.setTitle(materialEntity.getTitle());
            materialData.setAppPackage(materialEntity.getAppPackage());
            materialData.setDesc(materialEntity.getDesc());
            materialData.setDeepLinkUrl(materialEntity.getTargetUrl());
            materialData.setExposeUrls(materialEntity.getExpStartUrls());
            materialData.setClickUrls(materialEntity.getClickUrls());
            materialData.setMaterialId(materialEntity.getMaterialId());
            materialData.setCreativeType(materialEntity.getCreativeType());
            materialData.setInteractionType(materialEntity.getActionType());
            materialData.setExtraInteractionType(materialEntity.getExtraActionType());
            materialData.setVideoInteractionType(materialEntity.getVideoActionType());
            List<CreativeFile> responseImgUrlList = materialEntity.getImgFiles();
            if (responseImgUrlList != null && responseImgUrlList.size() > 0) {
                List<MaterialFileData> imgList = new ArrayList<MaterialFileData>();
                for (CreativeFile creativeFile : responseImgUrlList) {
                    MaterialFileData materialFileData = buildMaterialFile(creativeFile, isCanAccessNetWork);
                    if (materialFileData != null) {
                        // 替换成本地图片路径
                        imgList.add(materialFileData);
                    }
                }
                materialData.setImageFileList(imgList);
            }
            materialData.setTargetUrl(materialEntity.getTargetUrl());
            materialData.setAppSize(materialEntity.getApkSize());
            materialData.setVideoDuration(materialEntity.getVideoDuration());
            materialData.setStyleId(materialEntity.getTipBarType());
            materialData.setExtraInfo(materialEntity.getExtraUrl());
            materialData.setTrackId(materialEntity.getTraceId());
            materialData.setStatKey(materialEntity.getTransparent());
            materialData.setRewardInterval(materialEntity.getRewardLimitTime());
            materialData.setInstallCompleteAction(materialEntity.getInstallCompleteAction());
            materialData.setReady(materialEntity.isGbClickToast());
            materialData.setShowThreshold(materialEntity.getShowOffBnTime());
            Map<Integer, VideoTrackEntry> videoTrackEntryMap = materialEntity.getVideoTrackMap();

            VideoTrackEntry videoTrackEntry = selectMaterialEntry(1, videoTrackEntryMap);
            if (videoTrackEntry != null && videoTrackEntry.getTrackUrls() != null && videoTrackEntry.getTrackUrls().size() > 0) {
                materialData.setStartTrackUrls(videoTrackEntry.getTrackUrls());
            }

            videoTrackEntry = selectMaterialEntry(2, videoTrackEntryMap);
            if (videoTrackEntry != null && videoTrackEntry.getTrackUrls() != null && videoTrackEntry.getTrackUrls().size() > 0) {
                materialData.setFirstQuartileTrackUrls(videoTrackEntry.getTrackUrls());
            }

            videoTrackEntry = selectMaterialEntry(3, videoTrackEntryMap);
            if (videoTrackEntry != null && videoTrackEntry.getTrackUrls() != null && videoTrackEntry.getTrackUrls().size() > 0) {
                materialData.setMidpointTrackUrls(videoTrackEntry.getTrackUrls());
            }

            videoTrackEntry = selectMaterialEntry(4, videoTrackEntryMap);
            if (videoTrackEntry != null && videoTrackEntry.getTrackUrls() != null && videoTrackEntry.getTrackUrls().size() > 0) {
                materialData.setThirdQuartileTrackUrls(videoTrackEntry.getTrackUrls());
            }

            videoTrackEntry = selectMaterialEntry(5, videoTrackEntryMap);
            if (videoTrackEntry != null && videoTrackEntry.getTrackUrls() != null && videoTrackEntry.getTrackUrls().size() > 0) {
                materialData.setCompleteTrackUrls(videoTrackEntry.getTrackUrls());
            }

            videoTrackEntry = selectMaterialEntry(6, videoTrackEntryMap);
            if (videoTrackEntry != null && videoTrackEntry.getTrackUrls() != null && videoTrackEntry.getTrackUrls().size() > 0) {
                materialData.setPauseTrackUrls(videoTrackEntry.getTrackUrls());
            }

            videoTrackEntry = selectMaterialEntry(7, videoTrackEntryMap);
            if (videoTrackEntry != null && videoTrackEntry.getTrackUrls() != null && videoTrackEntry.getTrackUrls().size() > 0) {
                materialData.setResumeTrackUrls(videoTrackEntry.getTrackUrls());
            }

            List<CreativeFile> videoFileList = materialEntity.getVideoFiles();
            if (videoFileList != null && videoFileList.size() > 0) {
                List<MaterialFileData> videoUrlList = new ArrayList<MaterialFileData>();
                for (CreativeFile creativeFile : videoFileList) {
                    // 视频文件始终保留原始地址
                    MaterialFileData materialFileData = buildMaterialFile(creativeFile, true);
                    if (materialFileData != null) {
                        videoUrlList.add(materialFileData);
                    }
                }
                materialData.setVideoFileList(videoUrlList);
            }

            materialData.setInstalledShowFlag(materialEntity.getInstalledAction());
            materialData.setCloseTrackUrls(materialEntity.getExpEndUrls());
        }
        return materialData;
    }

    private MaterialFileData buildMaterialFile(final CreativeFile creativeFile,
                                               final boolean isCanAccessNetWork) {
        MaterialFileData materialFileData = null;
        if (creativeFile != null) {
            materialFileData = new MaterialFileData();
            String url = creativeFile.getUrl();
            String filePath = url;
            if (!isCanAccessNetWork) {
                filePath = MobAdUtils2.buildCachePath(context, creativeFile.getUrl());
            }
            materialFileData.setUrl(filePath);
            materialFileData.setMd5(creativeFile.getMd5());
        }
        return materialFileData;
    }

    private static boolean openDeepLink(Context context, String deepLink) {
        boolean result = false;
        if (context != null && !MobAdUtils.isBlank(deepLink)) {
            try {
                Intent mIntent = new Intent(StringDecoder.decode("", ""), Uri.parse(deepLink));
                mIntent.addCategory(StringDecoder.decode("", ""));
                mIntent.setComponent(null);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                result = MobAdUtils.canResolveIntent(context, mIntent);
            } catch (Exception e) {
                Log2.debug(StringDecoder.decode("", ""), "", e);
            }
        }
        Log2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
                        + (deepLink == null ? StringDecoder.decode("", "") : deepLink)
                        + StringDecoder.decode("", "")
                        + result);
        return result;
    }


    private boolean shouldShowItem(MaterialEntity item) {
        boolean showItem = true;
        if (item != null) {
            switch (item.getActionType()) {
                case 2:
                case 3:
                    // App已安装到设备
                    if (MobAdUtils.isAppInstalled(context, item.getAppPackage())) {
                        if (item.getInstalledAction() == 0) {
                            showItem = false;
                            Log2.info(StringDecoder.decode("", ""),
                                    StringDecoder.decode("", ""));
                        }
                    }
                    break;
                case 4: // 已安装才展现
                    if (!MobAdUtils.isAppInstalled(context, item.getAppPackage())) {
                        showItem = false;
                    }
                    break;
                case 5: // 能处理DeepLink才展现
                    if (!openDeepLink(context, item.getTargetUrl())) {
                        showItem = false;
                    }
                    break;
            }
        }
        Log2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
                        + (item != null ? item.toString() : StringDecoder.decode("", ""))
                        + StringDecoder.decode("", "") + showItem);
        return showItem;
    }

    @Override
    public final void fetchAd(final String posId, final AppDetail fetchAdRequest,
                              final AdLoadListener iFetchAdTaskListener, final long fetchTimeout,
                              final boolean needDownloadMaterial, final Object... objects) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                Log2.debug(StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + fetchTimeout
                                + StringDecoder.decode("", "") + needDownloadMaterial);
                AdData result = null;
                try {
                    try {
                        Callable<AdData> mCallable = new Callable<AdData>() {
                            @Override
                            public AdData call() throws Exception {
                                return requestAd(posId, fetchAdRequest, needDownloadMaterial);
                            }
                        };
                        FutureTask<AdData> futureTask = new FutureTask<AdData>(mCallable);
                        ThreadPoolTool.executeFutureTask(futureTask);
                        result = futureTask.get(fetchTimeout, TimeUnit.MILLISECONDS);
                    } catch (Exception e) {
                        Log2.debug(StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""), e);
                    }
                } catch (Throwable t) {
                    // 出现错误时先回调失败再继续抛出
                    if (iFetchAdTaskListener != null) {
                        iFetchAdTaskListener.onResult(-1, StringDecoder.decode("", ""), null, objects);
                    }
                    throw t;
                }
                if (iFetchAdTaskListener != null) {
                    if (result != null) {
                        iFetchAdTaskListener.onResult(result.getCode(), result.getMsg(), result, objects);
                    } else {
                        iFetchAdTaskListener.onResult(-1, StringDecoder.decode("", ""), null, objects);
                    }
                }
            }
        };
        ThreadPoolTool.executeTask(task);
    }

    private AdData requestAd(final String platform, final AppDetail request, final boolean isCanAccessNetWork) {
        Log2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        AdData adData = null;
        if (request != null) {
            try {
                Log2.debug(StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + request.toString());
                AdFetchResult result = taskEngine.requestAd(platform, request);
                Log2.debug(StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                                + (result != null ? result.toString() : StringDecoder.decode("", "")));
                MobAdUtils2.processAdFetchResult(context, result);
                if (isCanAccessNetWork) {
                    adData = buildAdData(result);
                } else {
                    boolean isSplit = false;
                    if (4 == request.getSize()) {
                        isSplit = true;
                    }
                    Log2.debug(StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") + isSplit);
                    adData = buildLimitedAdData(result, isSplit);
                }
            } catch (Exception e) {
                Log2.debug(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""), e);
            }
        }
        return adData;
    }

    private static VideoTrackEntry selectMaterialEntry(int cpm, Map<Integer, VideoTrackEntry> entryMap) {
        VideoTrackEntry entry = null;
        if (entryMap != null) {
            if (entryMap.size() > 0) {
                if (entryMap.containsKey(cpm)) {
                    entry = entryMap.get(cpm);
                }
            }
        }
        Log2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + cpm
                        + StringDecoder.decode("", "")
                        + (entry != null ? entry : StringDecoder.decode("", "")));
        return entry;
    }
}
