package com.oppo.mobad.interapi.ad;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.an.threadpool.ThreadPoolTool;
import com.oppo.mobad.activity.VideoActivity;
import com.oppo.mobad.api.ad.AdInteraction;
import com.oppo.mobad.api.listener.IRewardVideoAdListener;
import com.oppo.mobad.api.params.RewardVideoAdParams;
import com.oppo.mobad.biz.tasks.entity.AppDetail;
import com.oppo.mobad.biz.ui.click.ClickArea;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.tasks.model.DownloadItem;
import com.oppo.mobad.utils.CacheManager;
import com.oppo.mobad.utils.CallbackRegistry;
import com.oppo.mobad.utils.MobAdUtils;
import com.oppo.mobad.utils.MobAdUtils2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 激励视频广告。
 */
public final class RewardVideoAdImpl extends AbstractRewardVideoAd implements AdInteraction
{
	private long lastPosition = 0L;
    static Map<String, DownloadItem> materialTasks = new ConcurrentHashMap<String, DownloadItem>();

    public RewardVideoAdImpl(final Context context, final String placementId, final IRewardVideoAdListener listener)
    {
        super(context, placementId, listener);
    }

    @Override
    protected final AppDetail getTaskEntity()
    {
        final AppDetail appDetail = MobAdUtils2.buildTaskRequest(context, placementId, 5);
        return appDetail;
    }

    @Override
    public final synchronized void onResult(final int code, final String msg, final AdData adData, final Object... miscs)
    {
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + (adData != null ? adData.toString() : StringDecoder.decode("", "")) + StringDecoder.decode("", "") + (miscs == null ? StringDecoder.decode("", "") : miscs));
        if (adReady)
        {
            return;
        }
        try
        {
            if (10000 == code && adData != null)
            {
                int behavior = 0;
                if (adData != null && adData.getAdItems() != null && adData.getAdItems().size() > 0 && adData.getAdItems().get(0) != null)
                {
                    behavior = adData.getAdItems().get(0).getPlayMode();
                }
                Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + behavior);
                this.playState = behavior;
                AdItemData adItemData;
                switch (this.playState)
                {
                    case 1:
                        adItemData = findCachedItem(adData);
                        if (adItemData != null)
                        {
                            setAdItem(adItemData);
                            notifyReady(adData);
                        }
                        else
                        {
                            notifyFailed(10401, StringDecoder.decode("", ""));
                        }
                        //这里开始预加载。无论流程是否成功，都有尝试机会。
                        preloadMaterials(adData);
                        break;
                    case 2:
                        adItemData = prepareFirstItem(adData);
                        if (adItemData != null)
                        {
                            setAdItem(adItemData);
                            notifyReady(adData);
                        }
                        else
                        {
                            notifyFailed(10400, StringDecoder.decode("", ""));
                        }
                        break;
                    default:
                    	notifyFailed(10407, StringDecoder.decode("", ""));
                        break;
                }
            }
            else
            {
                Log2.info(StringDecoder.decode("", ""), StringDecoder.decode("", "") + code + StringDecoder.decode("", "") + (msg != null ? msg : ""));
                notifyFailed(code, msg);
            }
            //无论广告服务端请求请求成功与否，都进行计时保存
            saveIntervalConfig(code, adData);
        }
        catch (Exception e)
        {
        	Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    @Override
    public final void loadAd(RewardVideoAdParams params)
    {
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + (params != null ? params.toString() : StringDecoder.decode("", "")));
        if (!MobAdUtils2.isInitialized() || adReady)
        {
            return;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (isShowIntervalElapsed(elapsedRealtime))
        {
            checkActionType(2);
            if (params == null)
            {
                params = new RewardVideoAdParams.Builder().build();
            }
            Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + params.toString());
            taskRunner.fetchAd(placementId, getTaskEntity(), this, params.fetchTimeout, true);
            saveLastShowTime(elapsedRealtime);
            return;
        }
        Log2.info(StringDecoder.decode("", ""), StringDecoder.decode("", "") + getShowInterval() + StringDecoder.decode("", ""));
    }

    @Override
    public final void destroy()
    {
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        if (!MobAdUtils2.isInitialized() || adReady)
        {
            return;
        }
        adReady = true;
    }

    @Override
    public final int getRewardType()
    {
        int rewardType;
        if (!MobAdUtils2.isInitialized() || adReady)
        {
            rewardType = 0;
        }
        else
        {
            AdItemData adItem = getAdItem();
            rewardType = getItemRewardType(adItem);
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + rewardType);
        return rewardType;
    }

    @Override
    public final boolean isReady()
    {
        boolean ready;
        //过期前30秒起视为不可用
        if (MobAdUtils2.isInitialized() && !adReady && getAdItem() != null && getMaterialFile() != null
                && System.currentTimeMillis() < getAdItem().getExpireTime() - 30000L)
        {
            ready = true;
        }
        else
        {
            ready = false;
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ready);
        return ready;
    }

    private static int getItemRewardType(final AdItemData adItem)
    {
        int rewardType = 0;
        if (adItem != null)
        {
            rewardType = adItem.getRewardType();
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + rewardType);
        return rewardType;
    }

    @Override
    public final synchronized void getLastShowTime()
    {
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        if (!MobAdUtils2.isInitialized() || adReady)
        {
            return;
        }
        try
        {
            final Intent intent = new Intent(this.context, VideoActivity.class);
            intent.putExtra(StringDecoder.decode("", ""), 1);
            AdItemData adItem = getAdItem();
            intent.putExtra(StringDecoder.decode("", ""), adItem);
            MaterialFileData materialFile = getMaterialFile();
            intent.putExtra(StringDecoder.decode("", ""), materialFile);
            intent.putExtra(StringDecoder.decode("", ""), this.playState);
            //此处生成的key只供接收回调使用
            final String key = buildUniqueKey();
            intent.putExtra(StringDecoder.decode("", ""), key);
            CallbackRegistry.addListener(key, this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.context.startActivity(intent);
            reportWithExtras(getAdItem(), buildItemParams(getAdItem()));
        }
        catch (final Exception e)
        {
        	Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    /**
     * 取第一个非空item，并以其第一个物料的第一个文件作为当前素材。
     */
    private AdItemData prepareFirstItem(final AdData adData)
    {
        try
        {
            List<AdItemData> adItems;
            if (null != (adItems = adData.getAdItems()) && adItems.size() > 0)
            {
                for (int i = 0; i < adItems.size(); i++)
                {
                    AdItemData adItem = adItems.get(i);
                    //目前只取第一个item的第一个物料
                    if (adItem != null)
                    {
                        List<MaterialData> materialDataList = adItem.getMaterials();
                        MaterialData materialData = materialDataList.get(0);
                        List<MaterialFileData> mediaFiles = materialData.getVideoFileList();
                        MaterialFileData mediaFile = mediaFiles.get(0);
                        setMaterialFile(mediaFile);
                        return adItem;
                    }
                }
            }
        }
        catch (final Exception e)
        {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        return null;
    }

    private AdItemData findCachedItem(final AdData adData)
    {
        try
        {
            List<AdItemData> adItems;
            if (null != (adItems = adData.getAdItems()) && adItems.size() > 0)
            {
                for (int i = 0; i < adItems.size(); i++)
                {
                    AdItemData adItem = adItems.get(i);
                    MaterialFileData mediaFile = getFirstMaterialFile(adItem);
                    if (mediaFile == null)
                    {
                        continue;
                    }
                    if (CacheManager.isCacheValid(mediaFile.getUrl(), mediaFile.getChecksum()))
                    {
                        setMaterialFile(mediaFile);
                        return adItem;
                    }
                }
            }
        }
        catch (final Exception e)
        {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        return null;
    }

    private void preloadMaterials(final AdData adData)
    {
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        if (null != adData)
        {
            List<AdItemData> adItems = adData.getAdItems();
            if (null != adItems && adItems.size() > 0)
            {
                for (int i = 0; i < adItems.size(); i++)
                {
                    final MaterialFileData materialFile = getFirstMaterialFile(adItems.get(i));
                    //当前物料已经下载，直接针对下一个物料尝试预下载。
                    if (materialFile == null || CacheManager.isCacheValid(materialFile.getUrl(), materialFile.getChecksum()))
                    {
                        continue;
                    }
                	final String fileUrlId = MobAdUtils2.resolveFileName(materialFile.getUrl());
                	Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + materialTasks.size());
                	//最多同时预加载两个资源文件
                    final DownloadItem downloadItem = new DownloadItem();
                    synchronized (materialTasks)
                    {
                        if (materialTasks.size() >= 2 || materialTasks.containsKey(fileUrlId) || !MobAdUtils.isNetworkConnected(context) || MobAdUtils.getAvailableStorageSize() <= 2 * 1024L * 1024L * 1024L)
                        {
                        	Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                            return;
                        }
                        materialTasks.put(fileUrlId, downloadItem);
                    }
	                Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + materialFile.toString());
	                ThreadPoolTool.execute(new Runnable()
	                {
	                    @Override
	                    public void run()
	                    {
	                        try
	                        {
	                            if (null != materialFile)
	                            {
		                            Set<DownloadItem> downloadItems = new HashSet<DownloadItem>();
		                            downloadItem.setUrl(materialFile.getUrl());
		                            downloadItem.setMd5(materialFile.getChecksum());
		                            downloadItem.setSavePath(CacheManager.getCacheFilePath(materialFile.getUrl()));
		                            downloadItems.add(downloadItem);
		                            final boolean result = taskExecutor.verifyDownloads(downloadItems);
		                            Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + materialFile.toString() + StringDecoder.decode("", "") + result);
	                            }
	                        }
	                        catch (final Exception e)
	                        {
	                        	Log2.debug(StringDecoder.decode("", ""), "", e);
	                        }
	                        finally
	                        {
	                            materialTasks.remove(fileUrlId);
	                        }
	                    }
	                });
	                return;
                }
            }
        }
    }

    /**
     * 第一个item的第一个物料所有的progress上报参数。
     */
    private static Map<String, String> buildReportParams(final String adType, final AdItemData adItemData, final long currentPosition)
    {
        Map<String, String> ext = new HashMap<String, String>();
        try
        {
            if (!MobAdUtils.isBlank(adType) && adItemData != null)
            {
                ext.put(StringDecoder.decode("", ""), adType);
                ext.put(StringDecoder.decode("", ""), "" + getFirstItemDelay(adItemData));
                ext.put(StringDecoder.decode("", ""), String.valueOf(currentPosition));
            }
        }
        catch (final Exception e)
        {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        return ext;
    }

    /**
     * 第一个item的第一个物料所有的progress上报参数。
     */
    private static Map<String, String> buildProgressParams(final AdItemData adItemData, final long currentPosition)
    {
        Map<String, String> ext = new HashMap<String, String>();
        if (null != adItemData)
        {
            try
            {
                ext.put(StringDecoder.decode("", ""), "" + getFirstItemDelay(adItemData));
                ext.put(StringDecoder.decode("", ""), String.valueOf(currentPosition));
            }
            catch (final Exception e)
            {
                Log2.debug(StringDecoder.decode("", ""), "", e);
            }
        }
        return ext;
    }

    /**
     * 第一个item的第一个物料所有的item上报参数。
     */
    private static Map<String, String> buildItemParams(final AdItemData adItemData)
    {
        Map<String, String> ext = new HashMap<String, String>();
        try
        {
            ext.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            ext.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            if (null != adItemData)
            {
                ext.put(StringDecoder.decode("", ""), "" + getFirstItemDelay(adItemData));
            }
        }
        catch (final Exception e)
        {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        return ext;
    }

    private static Map<String, String> buildErrorParams(final int errorCode)
    {
        Map<String, String> ext = new HashMap<String, String>();
        try
        {
            ext.put(StringDecoder.decode("", ""),  String.valueOf(errorCode));
        }
        catch (final Exception e)
        {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        return ext;
    }

    /**
     * item的第一个物料的第一个文件。
     */
    private static MaterialFileData getFirstMaterialFile(final AdItemData adItem)
    {
        if (null != adItem)
        {
            List<MaterialData> materialDataList = adItem.getMaterials();
            if (null != materialDataList && materialDataList.size() > 0 && null != materialDataList.get(0))
            {
                List<MaterialFileData> mediaFiles = materialDataList.get(0).getVideoFileList();
                if (null != mediaFiles && mediaFiles.size() > 0)
                {
                    return mediaFiles.get(0);
                }
            }
        }
        return null;
    }

    private static float calculateRatio(long maxLength,long milliseconds)
    {
    	float ratio = 0;
    	if (0 != maxLength)
    	{
    		ratio = (1.0f*milliseconds)/maxLength;
		}
    	Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ratio);
    	return ratio;
    }
    
    private boolean crossedThreshold(long maxLength, long currentPosition, float threshold)
    {
    	boolean crossed = false;
    	if (0 != maxLength)
    	{
    		try
            {
                if (calculateRatio(maxLength,lastPosition) < threshold && calculateRatio(maxLength,currentPosition) >= threshold)
                {
                	crossed = true;
                }
            }
            catch (Exception e)
            {
            	Log2.debug(StringDecoder.decode("", ""), "", e);
            }
		}
    	Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + threshold + StringDecoder.decode("", "") + crossed);
    	return crossed;
    }
    
    @Override
    protected final void onDownloadStart(final AdItemData adItemData, final String pkgName)
    {
        try
        {
            if (adReady)
            {
                return;
            }
            mainHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                	Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + pkgName);
                    try
                    {
                        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + pkgName);
                        Intent intent = new Intent();
                        intent.setAction(StringDecoder.decode("", ""));
                        intent.putExtra(StringDecoder.decode("", ""), pkgName);
                        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
                    }
                    catch (Exception e)
                    {
                        Log2.debug(StringDecoder.decode("", ""), "", e);
                    }
                    if (2 == getItemRewardType(adItemData))
                    {
                        getListener().onReward(pkgName);
                    }
                }
            });
        }
        catch (final Exception e)
        {
        	Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    @Override
    protected final void onDownloadFinish(final AdItemData adItemData, final String pkgName)
    {
        try
        {
            if (adReady)
            {
                return;
            }
            mainHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                	Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + pkgName);
                    if (3 == getItemRewardType(adItemData))
                    {
                        getListener().onReward(pkgName);
                    }
                }
            });
        }
        catch (final Exception e)
        {
        	Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    @Override
    public final void onLaunchApp(final View view, final int[] coordinates, final AdItemData adItemData, final MaterialFileData mediaFile,
                                  final long currentPosition)
    {
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + (view != null ? view.getId() : StringDecoder.decode("", "")) + StringDecoder.decode("", "") + formatCoordinate(coordinates) + StringDecoder.decode("", "") + (adItemData != null ? adItemData.toString() : StringDecoder.decode("", "")) + StringDecoder.decode("", "") + (mediaFile != null ? mediaFile.toString() : StringDecoder.decode("", "")) + StringDecoder.decode("", "") + currentPosition);
        try
        {
            if (adReady || adItemData == null || adItemData.getMaterials() == null || adItemData.getMaterials().size() <= 0)
            {
                return;
            }
            MaterialData materialData = adItemData.getMaterials().get(0);
            if (materialData == null || MobAdUtils.isBlank(materialData.getPackageName()))
            {
                return;
            }
            final boolean success = MobAdUtils2.isAppAvailable(this.context, materialData.getTargetUrl(), materialData.getPackageName());
            MobAdUtils.uploadAdEventWithCoordinates(this.context, adItemData, materialData, success, coordinates);
            if (success)
            {
                onDownloadFinish(adItemData, materialData.getPackageName());
            }
        }
        catch (final Exception e)
        {
        	Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    @Override
    public final void onVideoClick(final View view, final int[] coordinates, final AdItemData adItemData, final MaterialFileData file,
                                   final long currentPosition, final ClickArea area)
    {
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + (view != null ? view.getId() : StringDecoder.decode("", "")) + StringDecoder.decode("", "") + formatCoordinate(coordinates) + StringDecoder.decode("", "") + (file != null ? file.toString() : StringDecoder.decode("", "")) + StringDecoder.decode("", "") + currentPosition + StringDecoder.decode("", "") + area);
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + (adItemData != null ? adItemData.toString() : StringDecoder.decode("", "")));
        try
        {
            if (adReady)
            {
                return;
            }
            reportClick(adItemData, true, coordinates, buildProgressParams(adItemData, currentPosition), area);
            reportTimedImpressions(adItemData, coordinates, currentPosition);
            if (hasMaterialFlag(adItemData, area))
            {
                mainHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        getListener().onAdClick(currentPosition);
                    }
                });
            }
        }
        catch (final Exception e)
        {
        	Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    @Override
    public final void onVideoPlayComplete(final View view, final AdItemData adItemData, final MaterialFileData file)
    {
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + (view != null ? view.getId() : StringDecoder.decode("", "")) + StringDecoder.decode("", "") + (adItemData != null ? adItemData.toString() : StringDecoder.decode("", "")) + StringDecoder.decode("", "") + (file != null ? file.toString() : StringDecoder.decode("", "")));
        try
        {
            if (adReady)
            {
                return;
            }
            reportAdEvent(adItemData, this);
            reportWithExtras(adItemData, buildReportParams(StringDecoder.decode("", ""), adItemData, getFirstItemDelay(adItemData)));
            reportRewardEvents(adItemData, getFirstItemDelay(adItemData));
            mainHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    getListener().onVideoPlayComplete();
                    if (1 == getItemRewardType(adItemData))
                    {
                        getListener().onReward();
                    }
                }
            });
        }
        catch (final Exception e)
        {
        	Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    @Override
    public final void onVideoClose(final View view, final int[] coordinates, final AdItemData adItemData, final MaterialFileData mediaFile,
                                   final long currentPosition)
    {
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + (view != null ? view.getId() : StringDecoder.decode("", "")) + StringDecoder.decode("", "") + formatCoordinate(coordinates) + StringDecoder.decode("", "") + (adItemData != null ? adItemData.toString() : StringDecoder.decode("", "")) + StringDecoder.decode("", "") + (mediaFile != null ? mediaFile.toString() : StringDecoder.decode("", "")) + StringDecoder.decode("", "") + currentPosition);
        try
        {
            if (adReady)
            {
                return;
            }
            reportClose(adItemData, false, buildProgressParams(adItemData, currentPosition));
            reportCoordTimed(adItemData, coordinates, currentPosition);
            mainHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    getListener().onVideoPlayClose(currentPosition);
                }
            });
        }
        catch (final Exception e)
        {
        	Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    @Override
    public final void onVideoPlayStart(final View view, final AdItemData adItemData, final MaterialFileData file)
    {
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + (view != null ? view.getId() : StringDecoder.decode("", "")) + StringDecoder.decode("", "") + (adItemData != null ? adItemData.toString() : StringDecoder.decode("", "")) + StringDecoder.decode("", "") + (file != null ? file.toString() : StringDecoder.decode("", "")));
        try
        {
            if (adReady)
            {
                return;
            }
            reportShow(adItemData, true, buildReportParams(StringDecoder.decode("", ""), adItemData,  0L));
            reportWithExtras(adItemData, buildReportParams(StringDecoder.decode("", ""), adItemData,  0L));
            reportSecondaryEvents(adItemData);
            mainHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    getListener().onVideoPlayStart();
                }
            });
        }
        catch (final Exception e)
        {
        	Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    @Override
    public final void onVideoPlayProcess(final View view, final AdItemData adItemData, final MaterialFileData file, final long currentPosition)
    {
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + (view != null ? view.getId() : StringDecoder.decode("", "")) + StringDecoder.decode("", "") + (adItemData != null ? adItemData.toString() : StringDecoder.decode("", "")) + StringDecoder.decode("", "") + (file != null ? file.toString() : StringDecoder.decode("", "")) + StringDecoder.decode("", "") + currentPosition);
        try
        {
            if (adReady)
            {
                return;
            }
            final long maxLength = getFirstItemDelay(adItemData);
            if (crossedThreshold(maxLength, currentPosition, 0.25f)){
            	reportWithExtras(adItemData, buildReportParams(StringDecoder.decode("", ""), adItemData, currentPosition));
            	reportShowEvents(adItemData, currentPosition);
            } else if (crossedThreshold(maxLength, currentPosition, 0.50f)){
            	reportWithExtras(adItemData, buildReportParams(StringDecoder.decode("", ""), adItemData, currentPosition));
            	reportDisplayEvents(adItemData, currentPosition);
            } else if (crossedThreshold(maxLength, currentPosition, 0.75f)){
            	reportWithExtras(adItemData, buildReportParams(StringDecoder.decode("", ""), adItemData, currentPosition));
            	reportEndEvents(adItemData, currentPosition);
            }
            lastPosition = currentPosition;
        }
        catch (final Exception e)
        {
        	Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    @Override
    public final void onVideoPlayError(final int errorCode, final String errorMsg)
    {
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + errorCode);
        try
        {
            if (adReady)
            {
                return;
            }
            reportWithExtras(getAdItem(), buildErrorParams(errorCode));
            notifyVideoError(errorCode, MobAdUtils2.getStatusText(errorCode));
        }
        catch (final Exception e)
        {
        	Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    @Override
    public final void onVideoPlayPause(final View view, final AdItemData adItemData, final MaterialFileData file, final long currentPosition)
    {
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + (view != null ? view.getId() : StringDecoder.decode("", "")) + StringDecoder.decode("", "") + (adItemData != null ? adItemData.toString() : StringDecoder.decode("", "")) + StringDecoder.decode("", "") + (file != null ? file.toString() : StringDecoder.decode("", "")) + StringDecoder.decode("", "") + currentPosition);
    }

    @Override
    public final void onVolumeSwitchClick(final View view, final int[] coordinates, final AdItemData adItemData, final MaterialFileData materialFile,
                                          final long currentPosition, final boolean isEnable)
    {
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + (view != null ? view.getId() : StringDecoder.decode("", "")) + StringDecoder.decode("", "") + formatCoordinate(coordinates) + StringDecoder.decode("", "") + (adItemData != null ? adItemData.toString() : StringDecoder.decode("", "")) + StringDecoder.decode("", "") + (materialFile != null ? materialFile.toString() : StringDecoder.decode("", "")) + StringDecoder.decode("", "") + currentPosition + StringDecoder.decode("", "") + isEnable);
    }

    @Override
    public final void onAttach()
    {
        try
        {
            onLandingPageOpen();
        }
        catch (final Exception e)
        {
        	Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    @Override
    public final void onClose()
    {
        try
        {
            onLandingPageClose();
        }
        catch (final Exception e)
        {
        	Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    @Override
    public final void onLandingPageClose()
    {
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        try
        {
            if (adReady)
            {
                return;
            }
            mainHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    getListener().onLandingPageClose();
                }
            });
        }
        catch (final Exception e)
        {
        	Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    @Override
    public final void onLandingPageOpen()
    {
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        try
        {
            if (adReady)
            {
                return;
            }
            mainHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    getListener().onLandingPageOpen();
                }
            });
        }
        catch (final Exception e)
        {
        	Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

}
