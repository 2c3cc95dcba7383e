/*
 * Concrete banner ad that drives a fetch, show and refresh cycle. loadAd checks readiness and the
 * show interval, refuses blocked placements, then fetches through the task runner. onResult moves
 * to the activity's UI thread, shows or fails the ad, and schedules message 0 on refreshHandler.
 * That message repeats the checks and fetches again, which closes the loop. Two static maps keyed
 * by placement id are shared by all instances: one marks blocked placements, the other remembers
 * whether the banner sat at the top or the bottom. adReady starts false and only destroy sets it
 * true. Once it is true, loadAd, setAdListener, getAdView, destroy and every view callback do
 * nothing.
 */
package com.oppo.mobad.interapi.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.c.display.DisplayUtils;
import com.oppo.cmn.an.log.Log2;
import com.oppo.mobad.api.listener.IBannerAdListener;
import com.oppo.mobad.biz.ui.click.ClickArea;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.utils.MobAdUtils2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BannerAdImpl extends AbstractBannerAd implements com.oppo.mobad.api.ad.IBannerAd {
    /**
     * A placement maps to true once blockIfAtTop has marked it. Entries are never set false or
     * removed here, so the block lasts for the life of the process and applies to every instance.
     */
    private static Map<String, Boolean> blockedPlacements = new ConcurrentHashMap<>();
    /**
     * 1 when the ad view covered the top probe point, 0 when it covered the bottom one. Only the
     * first detection per placement is stored, because of the containsKey check in the refresh
     * handler.
     */
    private static Map<String, Integer> bannerPositions = new ConcurrentHashMap<>();
    // Message 0 is posted after the refresh delay set in scheduleRefresh(int, AdData).
    private final Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 0) {
                Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                // If the activity is still usable but the app check or the top-activity check
                // fails, no fetch happens and scheduleRefresh(-1, null) retries in 30 s. Once the
                // activity is unusable, the loop stops with nothing rescheduled.
                if (BannerAdImpl.isActivityUnusable(BannerAdImpl.this.activity) || !com.oppo.mobad.utils.MobAdUtils.isAppValid(BannerAdImpl.this.context) || !MobAdUtils2.isTopActivity(BannerAdImpl.this.activity)) {
                    if (!BannerAdImpl.isActivityUnusable(BannerAdImpl.this.activity)) {
                        BannerAdImpl.this.scheduleRefresh(-1, null);
                        return;
                    }
                    return;
                } else if (BannerAdImpl.this.isBlocked() || BannerAdImpl.this.blockIfAtTop()) {
                    // A blocked placement ends the loop. Failure 11004 is reported and no new
                    // refresh is scheduled, since blockIfAtTop has already removed any pending
                    // message.
                    Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    BannerAdImpl.this.notifyFailed(11004, StringDecoder.decode("", ""));
                    return;
                } else {
                    try {
                        // The probes sit at the screen's horizontal centre: first 79 from the top,
                        // then 79 above the bottom. If neither point is inside the ad view,
                        // nothing is stored and the probe runs again on the next refresh.
                        if (!BannerAdImpl.bannerPositions.containsKey(BannerAdImpl.this.placementId)) {
                            if (MobAdUtils2.isPointInView(BannerAdImpl.this.getAdView(), BannerAdImpl.this.getScreenCenterX(), BannerAdImpl.this.getEdgeY(true))) {
                                BannerAdImpl.bannerPositions.put(BannerAdImpl.this.placementId, 1);
                                Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                            } else if (MobAdUtils2.isPointInView(BannerAdImpl.this.getAdView(), BannerAdImpl.this.getScreenCenterX(), BannerAdImpl.this.getEdgeY(false))) {
                                BannerAdImpl.bannerPositions.put(BannerAdImpl.this.placementId, 0);
                                Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                            }
                        }
                    } catch (Exception e) {
                        Log2.debug(StringDecoder.decode("", ""), "", e);
                    }
                    // The fetch goes ahead even when the probe threw. onResult is where the next
                    // refresh gets scheduled.
                    BannerAdImpl.this.fetchAd();
                }
            }
        }
    };

    public BannerAdImpl(Activity activity, String posId) {
        super(activity, posId);
        this.adReady = false;
    }

    /**
     * Returns 79 for the top probe, or screen height minus 79 for the bottom. For example, a
     * height of 2340 gives 2261. If the height can't be read, the bottom probe falls back to 0,
     * which is the top edge.
     */
    private float getEdgeY(boolean atTop) {
        float f = 79.0f;
        if (!atTop) {
            try {
                f = DisplayUtils.getScreenHeight(this.context) - 79.0f;
            } catch (Exception e) {
                Log2.debug(StringDecoder.decode("", ""), "", e);
                f = 0.0f;
            }
        }
        Log2.debug(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(atTop).append(StringDecoder.decode("", "")).append(f).toString());
        return f;
    }

    /**
     * Every click is reported and recorded. The listener is told only when hasMaterialFlag accepts
     * this item and click area. inWindow is passed unchanged to reportClick.
     */
    private void handleAdClick(AdItemData data, boolean inWindow, int[] coords, ClickArea clickInfo) {
        Log2.debug(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(data != null ? data.toString() : StringDecoder.decode("", "")).append(StringDecoder.decode("", "")).append((Object) clickInfo).toString());
        reportClick(data, inWindow, coords, null, clickInfo);
        recordClick(data, coords);
        if (hasMaterialFlag(data, clickInfo)) {
            getListener().onAdClick();
        }
    }

    // Delay in seconds comes from the first ad item on success, 30 otherwise.
    private synchronized void scheduleRefresh(int code, AdData adData) {
        Log2.debug(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(code).append(StringDecoder.decode("", "")).append(adData != null ? adData : StringDecoder.decode("", "")).toString());
        int delaySeconds = 30;
        // Example: on code 10000 with a first item whose refresh time is 45, message 0 is posted
        // after 45,000 ms. Code 10003, or null adData, gives 30,000 ms. A refresh time of 0 posts
        // the message for immediate delivery.
        if (10000 == code && adData != null && adData != null && adData.getAdItemList() != null && adData.getAdItemList().size() > 0 && adData.getAdItemList().get(0) != null) {
            delaySeconds = adData.getAdItemList().get(0).getRefreshTime();
        }
        Log2.debug(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(delaySeconds).toString());
        // At most one refresh is pending at a time. While message 0 is queued, a new call is
        // ignored and its delay dropped rather than merged.
        if (!this.refreshHandler.hasMessages(0)) {
            this.refreshHandler.sendEmptyMessageDelayed(0, delaySeconds * 1000);
        }
    }

    private void fetchAd() {
        // Every fetch uses a 30,000 ms timeout and passes this object as the callback argument.
        this.taskRunner.fetchAd(this.placementId, getTaskEntity(), this, 30000L, true);
    }

    /**
     * Reads this placement's entry in the shared map. A missing key or any exception gives false.
     */
    private boolean isBlocked() {
        boolean result = false;
        try {
            if (blockedPlacements.containsKey(this.placementId)) {
                result = blockedPlacements.get(this.placementId).booleanValue();
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        Log2.debug(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(result).toString());
        return result;
    }

    /**
     * On a device that isSupportedDevice accepts, it tests whether the fixed point (540, 79) lies
     * inside the ad view. If it does, the placement is blocked for every instance, any pending
     * refresh is dropped and the view is released. After that test passes, the result is true even
     * if the cleanup throws. An exception in the test itself gives false.
     */
    private boolean blockIfAtTop() {
        boolean result = false;
        try {
            if (MobAdUtils2.isSupportedDevice(this.context) && MobAdUtils2.isPointInView(getAdView(), 540.0f, 79.0f)) {
                try {
                    Log2.debug(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(this.placementId).toString());
                    blockedPlacements.put(this.placementId, Boolean.valueOf(true));
                    if (this.refreshHandler.hasMessages(0)) {
                        this.refreshHandler.removeMessages(0);
                    }
                    this.bannerAdView.release();
                    Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    result = true;
                } catch (Exception e) {
                    Log2.debug(StringDecoder.decode("", ""), "", e);
                    result = true;
                }
            }
        } catch (Exception e2) {
            Log2.debug(StringDecoder.decode("", ""), "", e2);
        }
        Log2.debug(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(result).toString());
        return result;
    }

    /**
     * True only when the stored position is 1. A placement with no entry reads as 0 and counts as
     * not at the top.
     */
    private boolean isAtTop() {
        boolean result = false;
        try {
            if (1 == getBannerPosition()) {
                result = true;
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        Log2.debug(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(result).toString());
        return result;
    }

    private int getBannerPosition() {
        int value = 0;
        try {
            if (bannerPositions.containsKey(this.placementId)) {
                value = bannerPositions.get(this.placementId).intValue();
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        Log2.debug(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(value).toString());
        return value;
    }

    /**
     * If the width can't be read, the result is 0, so the probes then test the left edge.
     */
    private float getScreenCenterX() {
        float f = 0.0f;
        try {
            f = DisplayUtils.getScreenWidth(this.context) / 2;
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        Log2.debug(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(f).toString());
        return f;
    }

    @Override
    public final void loadAd() {
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // Nothing happens before checkReady passes or after destroy.
        if (MobAdUtils2.checkReady() && !this.adReady) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // Loads that come sooner than the show interval allows are dropped with an info log.
            if (isShowIntervalElapsed(elapsedRealtime)) {
                checkActionType(1);
                // The same block check as in the refresh handler. A blocked placement fails with
                // 11004 and records no show time.
                if (isBlocked() || blockIfAtTop()) {
                    Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    notifyFailed(11004, StringDecoder.decode("", ""));
                    return;
                }
                fetchAd();
                // The show time is saved only here, after the fetch starts. Refreshes driven by
                // the handler fetch without saving it.
                saveLastShowTime(elapsedRealtime);
                return;
            }
            Log2.info(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(getShowInterval()).append(StringDecoder.decode("", "")).toString());
        }
    }

    @Override
    public final synchronized void onResult(int code, String msg, AdData adData, Object... extras) {
        Log2.debug(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(adData != null ? adData.toString() : StringDecoder.decode("", "")).toString());
        // The result is handled on the activity's UI thread. When the activity is unusable, the
        // result is dropped, and because scheduleRefresh is never reached, the refresh loop ends.
        if (!isActivityUnusable(this.activity)) {
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // adReady is read when the runnable runs, so a destroy between posting and
                    // running drops the result.
                    if (!BannerAdImpl.this.adReady) {
                        if (10000 == code && adData != null) {
                            // Expiry is compared with wall-clock milliseconds. An expired ad is
                            // reported as 10003 and not shown. scheduleRefresh still receives code
                            // 10000, though, so the next delay comes from that ad's first item.
                            if (System.currentTimeMillis() > adData.getExpireTime()) {
                                Log2.warn(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                BannerAdImpl.this.notifyFailed(10003, StringDecoder.decode("", ""));
                            } else {
                                BannerAdImpl.this.notifyReady(adData);
                                // notifyReady runs before the view is filled, and the stored
                                // position decides the top or bottom layout.
                                BannerAdImpl.this.bannerAdView.showAd(adData, BannerAdImpl.this.isAtTop());
                            }
                        } else {
                            BannerAdImpl.this.notifyFailed(code, msg);
                        }
                        BannerAdImpl.this.scheduleRefresh(code, adData);
                        BannerAdImpl.this.saveIntervalConfig(code, adData);
                    }
                }
            });
        } else {
            Log2.info(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
    }

    @Override
    public final void onBackKey(KeyEvent keyEvent, AdItemData adItemData) {
        Log2.debug(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(keyEvent == null ? StringDecoder.decode("", "") : keyEvent).append(StringDecoder.decode("", "")).append(adItemData != null ? adItemData.toString() : StringDecoder.decode("", "")).toString());
        // The back key only cancels the pending refresh. The view stays and nothing is reported.
        if (!this.adReady && this.refreshHandler.hasMessages(0)) {
            this.refreshHandler.removeMessages(0);
        }
    }

    @Override
    public final void onBindView(View view, AdItemData adItemData) {
        Log2.debug(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(view != null ? Integer.valueOf(view.getId()) : StringDecoder.decode("", "")).append(StringDecoder.decode("", "")).append(adItemData != null ? adItemData.toString() : StringDecoder.decode("", "")).toString());
        if (!this.adReady) {
            this.expiryTime = SystemClock.elapsedRealtime();
            Log2.debug(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(this.expiryTime).toString());
            // Each bind reports a show, passing whether isInCooldown holds for the item, then
            // records the show and calls onAdShow.
            reportShow(adItemData, isInCooldown(adItemData), null);
            recordShow(adItemData);
            getListener().onAdShow();
        }
    }

    @Override
    public final void onClick(View view, int[] coords, AdItemData adItemData) {
        Log2.debug(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(view != null ? Integer.valueOf(view.getId()) : StringDecoder.decode("", "")).append(StringDecoder.decode("", "")).append(formatCoordinate(coords)).append(StringDecoder.decode("", "")).append(adItemData != null ? adItemData.toString() : StringDecoder.decode("", "")).toString());
        // Cancels the pending refresh and releases the view before reporting the close. A fetch
        // already in flight still reaches onResult, which shows its ad and restarts the refresh
        // loop.
        if (!this.adReady) {
            if (this.refreshHandler.hasMessages(0)) {
                this.refreshHandler.removeMessages(0);
            }
            this.bannerAdView.release();
            getListener().onAdClose();
            reportClose(adItemData, false, null);
            recordClose(adItemData);
        }
    }

    @Override
    public final void onAreaClick(View view, int[] coords, AdItemData adItemData, ClickArea clickInfo) {
        Log2.debug(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(view != null ? Integer.valueOf(view.getId()) : StringDecoder.decode("", "")).append(StringDecoder.decode("", "")).append(formatCoordinate(coords)).append(StringDecoder.decode("", "")).append(adItemData != null ? adItemData.toString() : StringDecoder.decode("", "")).append(StringDecoder.decode("", "")).append((Object) clickInfo).toString());
        if (!this.adReady) {
            this.startTime = SystemClock.elapsedRealtime();
            Log2.debug(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(this.startTime).toString());
            // Both branches make the same call. Only the inWindow flag differs, and
            // isInStartWindow decides it for this item.
            if (isInStartWindow(adItemData)) {
                handleAdClick(adItemData, true, coords, clickInfo);
            } else {
                handleAdClick(adItemData, false, coords, clickInfo);
            }
        }
    }

    @Override
    public final void setAdListener(IBannerAdListener iBannerAdListener) {
        Log2.debug(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(iBannerAdListener != null ? iBannerAdListener : StringDecoder.decode("", "")).toString());
        // A listener set before checkReady passes, or after destroy, is ignored. getListener then
        // keeps returning the no-op listener.
        if (MobAdUtils2.checkReady() && !this.adReady) {
            this.bannerListener = iBannerAdListener;
        }
    }

    @Override
    protected final void onDownloadStart(AdItemData adItemData, String str) {
    }

    @Override
    public final View getAdView() {
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // Null before checkReady passes or after destroy. blockIfAtTop and the refresh handler
        // pass this result straight to isPointInView.
        if (!MobAdUtils2.checkReady() || this.adReady) {
            return null;
        }
        return this.bannerAdView.getView();
    }

    @Override
    protected final void onDownloadFinish(AdItemData adItemData, String str) {
    }

    @Override
    public final synchronized void destroy() {
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // Cancels the refresh, releases the view and sets adReady. After that, public methods and
        // view callbacks do nothing, and queued onResult runnables do nothing too. A second call
        // does nothing.
        if (MobAdUtils2.checkReady() && !this.adReady) {
            if (this.refreshHandler.hasMessages(0)) {
                this.refreshHandler.removeMessages(0);
            }
            this.bannerAdView.release();
            this.adReady = true;
        }
    }

    @Override
    protected final com.oppo.mobad.biz.tasks.entity.AppDetail getTaskEntity() {
        return MobAdUtils2.buildTaskRequest(this.context, this.placementId, 1);
    }
}
