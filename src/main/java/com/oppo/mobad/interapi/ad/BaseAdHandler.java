package com.oppo.mobad.interapi.ad;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.mobad.activity.AdActivity;
import com.oppo.mobad.biz.tasks.entity.AppDetail;
import com.oppo.mobad.biz.ui.click.ClickArea;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.listener.AdLoadListener;
import com.oppo.mobad.mgr.AdCacheManager;
import com.oppo.mobad.tasks.AdFetcher;
import com.oppo.mobad.tasks.DefaultAdFetcher;
import com.oppo.mobad.utils.MobAdUtils;
import com.oppo.mobad.utils.MobAdUtils2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of every ad: the position, the fetcher, the request interval of the position, the validity windows of a
 * show and a click, the click's action, and the stat events and tracking urls of show, click, close and video.
 * {@code adReady} is set when the ad is destroyed. {@code expiryTime} is the time of the show, {@code startTime}
 * the time of the click (both {@code SystemClock.elapsedRealtime()}).
 */
public abstract class BaseAdHandler implements AdLoadListener {
    private static final Map<String, Long> requestTimes = new ConcurrentHashMap<String, Long>();
    private static final Map<String, Integer> requestIntervals = new ConcurrentHashMap<String, Integer>();

    protected Context context;
    protected String placementId;
    protected boolean adReady;
    protected AdFetcher taskRunner;
    protected long expiryTime;
    protected long startTime;
    private final Map<String, AdItemData> downloadItems = new ConcurrentHashMap<String, AdItemData>();

    public BaseAdHandler(Context context, String posId) {
        this.context = context;
        this.placementId = posId;
        this.taskRunner = new DefaultAdFetcher(context);
    }

    protected abstract AppDetail getTaskEntity();

    /** The app of a download ad has been installed. */
    protected abstract void onDownloadStart(AdItemData adItemData, String pkgName);

    /** The app of a download ad has been opened. */
    protected abstract void onDownloadFinish(AdItemData adItemData, String pkgName);

    protected static boolean isActivityUnusable(Activity activity) {
        return activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed());
    }

    protected static String formatCoordinate(int[] coordinate) {
        return coordinate != null ? Arrays.toString(coordinate) : "";
    }

    protected final void requestStoragePermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= 23 && activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        }
    }

    // ---- request interval of the position ----

    protected final boolean isShowIntervalElapsed(long now) {
        Long last = requestTimes.get(placementId);
        return last == null || now - last >= getShowInterval() * 1000L;
    }

    protected final void saveLastShowTime(long now) {
        requestTimes.put(placementId, now);
    }

    /** Seconds to wait between two requests of the position, as the last answer gave it. */
    protected final int getShowInterval() {
        Integer interval = requestIntervals.get(placementId);
        return interval != null ? interval : 0;
    }

    protected final void saveIntervalConfig(int code, AdData adData) {
        AdItemData item = getFirstItem(adData);
        requestIntervals.put(placementId, 10000 == code && item != null ? item.getReqInterval() : 0);
    }

    /** Reports the request of an ad of the given type. */
    protected final void checkActionType(int type) {
        Map<String, String> extraMap = new HashMap<String, String>();
        extraMap.put(StringDecoder.decode("", ""), String.valueOf(type));
        MobAdUtils.uploadAdResult(context, "", placementId, StringDecoder.decode("", ""), "", extraMap);
    }

    protected final String getFirstItemId(AdData adData) {
        AdItemData item = getFirstItem(adData);
        return item != null ? item.getAdSource() : "";
    }

    protected final String getFirstItemName(AdData adData) {
        AdItemData item = getFirstItem(adData);
        return item != null ? item.getRespId() : "";
    }

    // ---- validity of a show and a click: within the item's minutes from the request ----

    protected final boolean isInCooldown(AdItemData adItemData) {
        return adItemData != null && expiryTime - getRequestTime() <= adItemData.getShowValidMinutes() * 60 * 1000L;
    }

    protected final boolean isInStartWindow(AdItemData adItemData) {
        return adItemData != null && startTime - getRequestTime() <= adItemData.getClickValidMinutes() * 60 * 1000L;
    }

    /** Whether a click on the area is a click on the ad, as the material says for that area. */
    protected final boolean hasMaterialFlag(AdItemData adItemData, ClickArea clickArea) {
        MaterialData md = getFirstMaterial(adItemData);
        if (md == null || clickArea == null) {
            return false;
        }
        switch (clickArea) {
            case ALL:
                return md.getFullViewClickType() != 0;
            case CONTENT:
                return md.getContentClickType() != 0;
            case BUTTON:
                return md.getInteractionType() != 0;
            case PICTURE:
                return md.getPictureClickType() != 0;
            case VIDEO:
                return md.getVideoClickType() != 0;
            default:
                return false;
        }
    }

    // ---- show, click, close ----

    public final void reportShow(AdItemData adItemData, boolean valid, Map<String, String> extraMap) {
        MobAdUtils.uploadAdEventWithPosIdAndValidity(context, placementId, adItemData, getFirstMaterial(adItemData), valid, extraMap);
    }

    public final void recordShow(AdItemData adItemData) {
        MaterialData md = getFirstMaterial(adItemData);
        MobAdUtils.requestUrls(context, md != null ? md.getExposeUrls() : null, null);
    }

    public final void reportClick(AdItemData adItemData, boolean valid, int[] coordinate, Map<String, String> extraMap) {
        reportClick(adItemData, valid, coordinate, extraMap, null);
    }

    /** Reports the click and runs the ad's action, unless the area clicked is not a click on the ad. */
    public final void reportClick(AdItemData adItemData, boolean valid, int[] coordinate, Map<String, String> extraMap, ClickArea clickArea) {
        MaterialData md = getFirstMaterial(adItemData);
        MobAdUtils.uploadAdEventWithPosIdAndCoordinates(context, placementId, adItemData, md, valid, coordinate, extraMap);
        if (md != null && (clickArea == null || hasMaterialFlag(adItemData, clickArea))) {
            runClickAction(adItemData, md);
        }
    }

    public final void recordClick(AdItemData adItemData, int[] coordinate) {
        MaterialData md = getFirstMaterial(adItemData);
        MobAdUtils.requestUrls(context, md != null ? md.getClickUrls() : null, coordinate);
    }

    public final void reportClose(AdItemData adItemData, boolean backKey, Map<String, String> extraMap) {
        MobAdUtils.uploadAdEventWithPosIdAndValidity(context, placementId, backKey, adItemData, getFirstMaterial(adItemData), extraMap);
    }

    public final void recordClose(AdItemData adItemData) {
        MaterialData md = getFirstMaterial(adItemData);
        MobAdUtils.requestUrls(context, md != null ? md.getCloseTrackUrls() : null, null);
    }

    /** Reports the end of a splash: by its skip button or not. */
    protected final void reportWithFlag(AdItemData adItemData, boolean skip) {
        MobAdUtils.uploadAdEvent(context, placementId, skip, adItemData, getFirstMaterial(adItemData));
    }

    // ---- video ----

    protected final String buildUniqueKey() {
        return UUID.randomUUID().toString();
    }

    /** The video's length in ms. */
    protected static long getFirstItemDelay(AdItemData adItemData) {
        MaterialData md = getFirstMaterial(adItemData);
        return md != null ? md.getVideoDuration() : 0L;
    }

    protected final void reportWithExtras(AdItemData adItemData, Map<String, String> extraMap) {
        MobAdUtils.uploadAdEventWithPosId(context, placementId, adItemData, getFirstMaterial(adItemData), extraMap);
    }

    /** The video of the handler's ad has played to its end. */
    protected final void reportAdEvent(AdItemData adItemData, BaseAdHandler handler) {
        MobAdUtils2.setActiveAd(handler);
        MobAdUtils.reportAdEvent(handler.context, handler.placementId, adItemData, getFirstMaterial(adItemData), null);
    }

    protected final void reportSecondaryEvents(AdItemData adItemData) {
        MaterialData md = getFirstMaterial(adItemData);
        if (md != null) {
            MobAdUtils.requestUrls(context, md.getExposeUrls(), null);
            MobAdUtils.requestUrls(context, md.getStartTrackUrls(), null);
        }
    }

    protected final void reportShowEvents(AdItemData adItemData, long position) {
        MaterialData md = getFirstMaterial(adItemData);
        MobAdUtils.requestUrlsAt(context, md != null ? md.getFirstQuartileTrackUrls() : null, null, position);
    }

    protected final void reportDisplayEvents(AdItemData adItemData, long position) {
        MaterialData md = getFirstMaterial(adItemData);
        MobAdUtils.requestUrlsAt(context, md != null ? md.getMidpointTrackUrls() : null, null, position);
    }

    protected final void reportEndEvents(AdItemData adItemData, long position) {
        MaterialData md = getFirstMaterial(adItemData);
        MobAdUtils.requestUrlsAt(context, md != null ? md.getThirdQuartileTrackUrls() : null, null, position);
    }

    protected final void reportRewardEvents(AdItemData adItemData, long position) {
        MaterialData md = getFirstMaterial(adItemData);
        MobAdUtils.requestUrlsAt(context, md != null ? md.getCompleteTrackUrls() : null, null, position);
    }

    protected final void reportTimedImpressions(AdItemData adItemData, int[] coordinate, long position) {
        MaterialData md = getFirstMaterial(adItemData);
        MobAdUtils.requestUrlsAt(context, md != null ? md.getClickUrls() : null, coordinate, position);
    }

    protected final void reportCoordTimed(AdItemData adItemData, int[] coordinate, long position) {
        MaterialData md = getFirstMaterial(adItemData);
        MobAdUtils.requestUrlsAt(context, md != null ? md.getCloseTrackUrls() : null, coordinate, position);
    }

    // ---- the app of a download ad (AdCacheManager) ----

    /** The app of a download ad clicked here has been installed. */
    public final void onDownloadFinished(String pkgName) {
        onDownloadStart(downloadItems.get(pkgName), pkgName);
    }

    /** The app of a download ad clicked here has been opened. */
    public final void onShow(String pkgName) {
        onDownloadFinish(downloadItems.get(pkgName), pkgName);
    }

    private void runClickAction(AdItemData adItemData, MaterialData md) {
        String pkgName = md.getPackageName();
        switch (md.getInteractionType()) {
            case 2:
            case 3:
                if (MobAdUtils2.isPackageInstalled(context, pkgName)) {
                    MobAdUtils.launchApp(context, pkgName);
                } else {
                    downloadItems.put(pkgName, adItemData);
                    AdCacheManager.getInstance(context).addAd(placementId, pkgName, this, adItemData);
                    if (!MobAdUtils.reportEvent(context, md.getTargetUrl(), pkgName, md.getExtraInfo(), md.getTrackId())) {
                        openLandingPage(md.getTargetUrl());
                    }
                }
                break;
            case 4:
                MobAdUtils.launchApp(context, pkgName);
                break;
            case 5:
                if (!MobAdUtils2.openDeepLink(context, md.getDeepLinkUrl())) {
                    openLandingPage(md.getTargetUrl());
                }
                break;
            case 6:
                MobAdUtils2.launchInstant(context, adItemData.getInstantPrimaryId(), adItemData.getInstantSecondaryId(), md.getTargetUrl(), null, adItemData.getTraceId());
                break;
            default:
                openLandingPage(md.getTargetUrl());
                break;
        }
    }

    private void openLandingPage(String url) {
        if (!MobAdUtils.isBlank(url)) {
            Intent intent = new Intent(context, AdActivity.class);
            intent.setData(Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private long getRequestTime() {
        Long time = requestTimes.get(placementId);
        return time != null ? time : 0L;
    }

    private static AdItemData getFirstItem(AdData adData) {
        if (adData != null) {
            List<AdItemData> items = adData.getAdItemList();
            if (items != null && items.size() > 0) {
                return items.get(0);
            }
        }
        return null;
    }

    private static MaterialData getFirstMaterial(AdItemData adItemData) {
        if (adItemData != null) {
            List<MaterialData> materials = adItemData.getMaterialDataList();
            if (materials != null && materials.size() > 0) {
                return materials.get(0);
            }
        }
        return null;
    }
}
