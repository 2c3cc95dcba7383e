package com.oppo.mobad.interapi.ad;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.c.display.DisplayUtils;
import com.oppo.cmn.an.log.Log2;
import com.oppo.mobad.api.ad.ISplashAd;
import com.oppo.mobad.api.listener.ISplashAdListener;
import com.oppo.mobad.api.params.SplashAdParams;
import com.oppo.mobad.biz.tasks.entity.AppDetail;
import com.oppo.mobad.biz.ui.click.ClickArea;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.utils.MobAdUtils2;

import java.util.concurrent.ConcurrentHashMap;

/**
 * SplashAd
 */
public class SplashAd extends AbstractSplashAd implements ISplashAd {

	/**
	 * 消息处理类
	 */
	private final Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			try {
				if (message == null) {
					return;
				}
				if (message.what == 0) {
					Bundle bundle = message.getData();
					if (bundle != null) {
						int code = bundle.getInt(StringDecoder.decode("", ""));
						String msg = bundle.getString(StringDecoder.decode("", ""));
						notifyFailed(code, msg);
					}
				}
			} catch (Exception e) {
				Log2.debug(StringDecoder.decode("", ""), "", e);
			}
		}
	};
	
	private boolean dismissed;

	static {
		new ConcurrentHashMap<>();
	}

	/**
	 * @param activity
	 *            广告页面容器
	 * @param placementId
	 *            placementId
	 * @param listener
	 *            监听器
	 * @param adParams
	 *            广告位参数
	 */
	public SplashAd(Activity activity, String placementId, ISplashAdListener listener, SplashAdParams adParams) {
		super(activity, placementId, listener, adParams);
		this.dismissed = false;
		if (MobAdUtils2.checkReady()) {
			if (!adReady) {
				long currentTimeStamp = SystemClock.elapsedRealtime();
				boolean config = isShowIntervalElapsed(currentTimeStamp);
				if (config) {
					checkActionType(3);
					this.taskRunner.fetchAd(this.placementId, getTaskEntity(), this, this.adParams.fetchTimeout, true);
					saveLastShowTime(currentTimeStamp);
				} else {
					Message message = this.messageHandler.obtainMessage(0);
					Bundle bundle = new Bundle();
					bundle.putInt(StringDecoder.decode("", ""), 11003);
					bundle.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
					message.setData(bundle);
					this.messageHandler.sendMessage(message);
				}
			} else {
				Message message = this.messageHandler.obtainMessage(0);
				Bundle bundle = new Bundle();
				bundle.putInt(StringDecoder.decode("", ""), 11001);
				bundle.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
				message.setData(bundle);
				this.messageHandler.sendMessage(message);
			}
		} else {
			Message message = this.messageHandler.obtainMessage(0);
			Bundle bundle = new Bundle();
			bundle.putInt(StringDecoder.decode("", ""), 11000);
			bundle.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
			message.setData(bundle);
			this.messageHandler.sendMessage(message);
		}
	}

	@Override
	public final void getLastShowTime() {
		Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
		if (MobAdUtils2.checkReady()) {
			if (!adReady) {
				this.splashPresenter.release();
				adReady = true;
			}
		}
	}

	@Override
	public final synchronized void onResult(final int code, final String msg, final AdData adData, Object... extArgs) {
		Log2.debug(StringDecoder.decode("", ""), new StringBuilder().append(StringDecoder.decode("", "")).append(adData != null ? adData.toString() : StringDecoder.decode("", "")).toString());
		if ((this.activityRef.get() != null) && (!isActivityUnusable(this.activityRef.get()))) {
			this.activityRef.get().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (!SplashAd.this.adReady) {
						if (10000 == code && adData != null) {
							if (System.currentTimeMillis() <= adData.getExpireTime()) {
								if (DisplayUtils.isFullScreen(SplashAd.this.activityRef.get())) {
									SplashAd.this.notifyReady(adData);
									SplashAd.this.splashPresenter.showAd(adData, 2);
								} else {
									Log2.warn(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
									SplashAd.this.notifyFailed(10206, StringDecoder.decode("", ""));
								}
							} else {
								Log2.warn(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
								SplashAd.this.notifyFailed(10003, StringDecoder.decode("", ""));
							}
						} else {
							Log2.info(StringDecoder.decode("", ""), new StringBuilder().append(StringDecoder.decode("", "")).append(code).append(StringDecoder.decode("", "")).append(msg == null ? "" : msg).toString());

							SplashAd.this.notifyFailed(code, msg);
						}
					} else {
						SplashAd.this.notifyFailed(11001, StringDecoder.decode("", ""));
					}
				}
			});
		} else {
			Log2.info(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
		}
	}

	@Override
	public final void onAdShow(View view, AdItemData data) {
		Log2.debug(StringDecoder.decode("", ""), new StringBuilder().append(StringDecoder.decode("", "")).append(view == null ? StringDecoder.decode("", "") : view.getId()).append(StringDecoder.decode("", "")).append(data == null ? StringDecoder.decode("", "") : data.toString()).toString());
		if (!this.adReady) {
			this.expiryTime = SystemClock.elapsedRealtime();
			Log2.debug(StringDecoder.decode("", ""), new StringBuilder().append(StringDecoder.decode("", "")).append(this.expiryTime).toString());
			this.reportShow(data, this.isInCooldown(data), null);
			this.recordShow(data);
			this.getListener().onAdShow();
		}
	}

	private void reportClick(AdItemData data, boolean inStartWindow, int[] coordinate, ClickArea clickArea) {
		reportClick(data, inStartWindow, coordinate, null, clickArea);
		this.recordClick(data, coordinate);
		if (hasMaterialFlag(data, clickArea)) {
			getListener().onAdClick();
		}
	}

	@Override
	public final void onAdClick(View view, int[] coordinate, AdItemData data) {
		Log2.debug(StringDecoder.decode("", ""), new StringBuilder().append(StringDecoder.decode("", "")).append(view == null ? StringDecoder.decode("", "") : view.getId()).append(StringDecoder.decode("", "")).append(formatCoordinate(coordinate)).append(StringDecoder.decode("", "")).append(data == null ? StringDecoder.decode("", "") : data.toString()).toString());
		if (!this.adReady) {
			synchronized (SplashAd.class) {
				if (!dismissed) {
					this.reportWithFlag(data, true);
					this.recordClose(data);
					this.getListener().onAdDismissed();
					dismissed = true;
				}
			}
		}
	}

	@Override
	public final void onAdAreaClick(View view, int[] coordinate, AdItemData data, ClickArea clickArea) {
		Log2.debug(StringDecoder.decode("", ""), new StringBuilder().append(StringDecoder.decode("", "")).append(view == null ? StringDecoder.decode("", "") : view.getId()).append(StringDecoder.decode("", "")).append(formatCoordinate(coordinate)).append(StringDecoder.decode("", "")).append(data == null ? StringDecoder.decode("", "") : data.toString()).append(StringDecoder.decode("", "")).append(clickArea).toString());
		if (!this.adReady) {
			this.startTime = SystemClock.elapsedRealtime();
			Log2.debug(StringDecoder.decode("", ""), new StringBuilder().append(StringDecoder.decode("", "")).append(this.startTime).toString());
			if (isInStartWindow(data)) {
				reportClick(data, true, coordinate, clickArea);
			} else {
				reportClick(data, false, coordinate, clickArea);
			}
		}
	}

	@Override
	public final void onSplashFinish(AdItemData data) {
		Log2.debug(StringDecoder.decode("", ""), new StringBuilder().append(StringDecoder.decode("", "")).append(data == null ? StringDecoder.decode("", "") : data.toString()).toString());
		if (!this.adReady) {
			synchronized (SplashAd.class) {
				if(!dismissed) {
					this.reportWithFlag(data, false);
					this.recordClose(data);
					this.getListener().onAdDismissed();
					dismissed = true;
				}
			}
		}
	}

	@Override
	public final void onAdFailed(String reason) {
		Log2.debug(StringDecoder.decode("", ""), new StringBuilder().append(StringDecoder.decode("", "")).append(reason == null ? StringDecoder.decode("", "") : reason).toString());
		if (!this.adReady) {
			synchronized (SplashAd.class) {
				if(!dismissed) {
					this.getListener().onAdDismissed();
					dismissed = true;
				}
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
	protected final AppDetail getTaskEntity() {
		return MobAdUtils2.buildTaskRequest(this.context, this.placementId, 3);
	}
	
}
