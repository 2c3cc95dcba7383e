package com.oppo.mobad.interapi.ad;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.mobad.api.ad.IInterstitialAd;
import com.oppo.mobad.api.listener.IInterstitialAdListener;
import com.oppo.mobad.biz.tasks.entity.AppDetail;
import com.oppo.mobad.biz.ui.click.ClickArea;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.utils.MobAdUtils2;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 中插广告
 */
public final class InterstitialAd2 extends AbstractInterstitialAd implements IInterstitialAd {

	/**
	 * 读写锁
	 */
	private final static ReadWriteLock rwLock = new ReentrantReadWriteLock();

	/**
	 * 广告数据
	 */
	private AdData currentAd;

	/**
	 * 缓存中插广告对象
	 * @param activity 广告容器
	 * @param placementId placementId
	 */
	public InterstitialAd2(Activity activity, String placementId) {
		super(activity, placementId);
	}

	@Override
	public final void loadAd() {
		Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
		if (MobAdUtils2.checkReady()) {
			if (!adReady) {
				long currentTimeStamp = SystemClock.elapsedRealtime();
				boolean config = isShowIntervalElapsed(currentTimeStamp);
				if (config) {
					checkActionType(2);
					this.taskRunner.fetchAd(this.placementId, getTaskEntity(), this, 30000L, true);
					saveLastShowTime(currentTimeStamp);
				} else {
					Log2.info(StringDecoder.decode("", ""), new StringBuilder().append(StringDecoder.decode("", "")).append(getShowInterval()).append(StringDecoder.decode("", "")).toString());
				}
			}
		}
	}

	@Override
	public final synchronized void onResult(final int code, final String msg, final AdData adData, Object... extArgs) {
		Log2.debug(StringDecoder.decode("", ""), new StringBuilder().append(StringDecoder.decode("", "")).append(adData != null ? adData.toString() : StringDecoder.decode("", "")).toString());
		if (!isActivityUnusable(this.activity)) {
			this.activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (!InterstitialAd2.this.adReady) {
						if (10000 == code && adData != null) {
							try {
								InterstitialAd2.rwLock.writeLock().lock();
								InterstitialAd2.this.currentAd = adData;
							} finally {
								InterstitialAd2.rwLock.writeLock().unlock();
							}
							InterstitialAd2.this.notifyReady(adData);
						} else {
							Log2.info(StringDecoder.decode("", ""), new StringBuilder().append(StringDecoder.decode("", "")).append(code).append(StringDecoder.decode("", "")).append(msg == null ? "" : msg).toString());
							InterstitialAd2.this.onFailed(code, msg);
						}
						InterstitialAd2.this.saveIntervalConfig(code, adData);
					}
				}
			});
		} else {
			Log2.info(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
		}
	}

	@Override
	public final void onBackKey(KeyEvent event, AdItemData data) {
		Log2.debug(StringDecoder.decode("", ""), new StringBuilder().append(StringDecoder.decode("", "")).append(event == null ? StringDecoder.decode("", "") : event).append(StringDecoder.decode("", "")).append(data == null ? StringDecoder.decode("", "") : data.toString()).toString());
		if (!this.adReady) {
			this.presenter.release();
			InterstitialAd2.this.getListener().onAdClose();
			InterstitialAd2.this.reportClose(data, true, null);
			InterstitialAd2.this.recordClose(data);
		}
	}

	@Override
	public final void onAdShow(View view, AdItemData data) {
		Log2.debug(StringDecoder.decode("", ""), new StringBuilder().append(StringDecoder.decode("", "")).append(view == null ? StringDecoder.decode("", "") : view.getId()).append(StringDecoder.decode("", "")).append(data == null ? StringDecoder.decode("", "") : data.toString()).toString());
		if (!this.adReady) {
			this.getListener().onAdShow();
			this.expiryTime = SystemClock.elapsedRealtime();
			Log2.debug(StringDecoder.decode("", ""), new StringBuilder().append(StringDecoder.decode("", "")).append(this.expiryTime).toString());
			this.reportShow(data, this.isInCooldown(data), null);
			this.recordShow(data);
		}
	}

	@Override
	public final void onAdClick(View view, int[] coordinate, AdItemData data) {
		Log2.debug(StringDecoder.decode("", ""), new StringBuilder().append(StringDecoder.decode("", "")).append(view == null ? StringDecoder.decode("", "") : view.getId()).append(StringDecoder.decode("", "")).append(formatCoordinate(coordinate)).append(StringDecoder.decode("", "")).append(data == null ? StringDecoder.decode("", "") : data.toString()).toString());
		if (!this.adReady) {
			this.presenter.release();
			this.getListener().onAdClose();
			this.reportClose(data, false, null);
			this.recordClose(data);
		}
	}

	@Override
	public final void onAdClick(View view, int[] coordinate, AdItemData data, ClickArea clickArea) {
		Log2.debug(StringDecoder.decode("", ""), new StringBuilder().append(StringDecoder.decode("", "")).append(view == null ? StringDecoder.decode("", "") : view.getId()).append(StringDecoder.decode("", "")).append(formatCoordinate(coordinate)).append(StringDecoder.decode("", "")).append(data == null ? StringDecoder.decode("", "") : data.toString()).toString());
		Log2.debug(StringDecoder.decode("", ""), new StringBuilder().append(StringDecoder.decode("", "")).append(clickArea).toString());
		if (!this.adReady) {
			this.startTime = SystemClock.elapsedRealtime();
			Log2.debug(StringDecoder.decode("", ""), new StringBuilder().append(StringDecoder.decode("", "")).append(this.startTime).toString());
			if (isInStartWindow(data)) {
				InterstitialAd2.this.reportClick(data, true, coordinate, clickArea);
			} else {
				InterstitialAd2.this.reportClick(data, false, coordinate, clickArea);
			}
		}
	}

	private void reportClick(AdItemData data, boolean inStartWindow, int[] coordinate, ClickArea clickArea) {
		reportClick(data, inStartWindow, coordinate, null, clickArea);
		this.recordClick(data, coordinate);

		if (hasMaterialFlag(data, clickArea)) {
			InterstitialAd2.this.getListener().onAdClick();
		}
	}

	@Override
	public final void setAdListener(IInterstitialAdListener listener) {
		Log2.debug(StringDecoder.decode("", ""), new StringBuilder().append(StringDecoder.decode("", "")).append(listener == null ? StringDecoder.decode("", "") : listener).toString());
		if (MobAdUtils2.checkReady()) {
			if (!this.adReady) {
				this.interstitialListener = listener;
			}
		}
	}

	@Override
	protected final void onDownloadStart(AdItemData data, String appPackage) {
	}

	@Override
	protected final void onDownloadFinish(AdItemData data, String appPackage) {
	}

	@Override
	public final synchronized void showAd() {
		Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
		if (MobAdUtils2.checkReady()) {
			if (!adReady) {
				if (getCurrentAd() != null && 10000 == getCurrentAd().getCode()) {
					if (System.currentTimeMillis() <= getCurrentAd().getExpireTime()) {
						reportExposure(getCurrentAd());
						this.presenter.show(getCurrentAd());
					} else {
						Log2.warn(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
						onFailedMessage(10003, StringDecoder.decode("", ""));
					}
				} else {
					Log2.warn(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
					onFailedMessage(10006, StringDecoder.decode("", ""));
				}
			}
		}
	}

	@Override
	public final void onPause() {
		Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
		MobAdUtils2.checkReady();
	}

	@Override
	public final void onResume() {
		Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
		MobAdUtils2.checkReady();
	}

	@Override
	public final synchronized void destroy() {
		Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
		if (MobAdUtils2.checkReady()) {
			if (!adReady) {
				presenter.release();
				adReady = true;
			}
		}
	}

	@Override
	protected final AppDetail getTaskEntity() {
		return MobAdUtils2.buildTaskRequest(this.context, this.placementId, 2);
	}

	/**
	 * 获取当前广告数据
	 * @return 广告数据
	 */
	private AdData getCurrentAd() {
		try {
			rwLock.readLock().lock();
			
			return this.currentAd;
		} finally {
			rwLock.readLock().unlock();
		}
	}


}
