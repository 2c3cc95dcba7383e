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
import com.oppo.cmn.an.threadpool.ThreadPoolTool;
import com.oppo.mobad.api.ad.ISplashAd;
import com.oppo.mobad.api.listener.ISplashAdListener;
import com.oppo.mobad.api.params.SplashAdParams;
import com.oppo.mobad.biz.tasks.entity.AppDetail;
import com.oppo.mobad.biz.ui.click.ClickArea;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.tasks.model.DownloadItem;
import com.oppo.mobad.utils.CacheManager;
import com.oppo.mobad.utils.MobAdUtils;
import com.oppo.mobad.utils.MobAdUtils2;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class SplashAdImpl extends AbstractSplashAd implements ISplashAd {
	// 应用下载当前缓存下载任务队列
	static Map<String, DownloadItem> taskCache = new ConcurrentHashMap<String, DownloadItem>();
	// 请求广告、显示加载广告、或展示广告失败
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				if (msg != null && msg.what == 0) {
					Bundle bundle = msg.getData();
					if (bundle != null) {
						int errorCode = bundle.getInt(StringDecoder.decode("", ""));
						String errorMsg = bundle.getString(StringDecoder.decode("", ""));
						notifyFailed(errorCode, errorMsg);
					}
				}
			} catch (Exception e) {
				Log2.debug(StringDecoder.decode("", ""), "", e);
			}
		}
	};
	// 防止 onAdDismissed 重复回调
	private boolean dismissed = false;

	public SplashAdImpl(Activity activity, String adPlaceId, ISplashAdListener adListener, SplashAdParams param) {
		super(activity, adPlaceId, adListener, param);
		if (MobAdUtils2.checkReady()) {
			if (!adReady) {
				Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + adParams.showPreLoadPage);
				// 显示插屏前贴页面
				if (adParams.showPreLoadPage) {
					splashPresenter.showSplash();
				}
				long now = SystemClock.elapsedRealtime();
				if (isShowIntervalElapsed(now)) {// 差值大于 interval
					// 请求广告
					checkActionType(3);
					taskRunner.fetchAd(placementId, getTaskEntity(), this, adParams.fetchTimeout, true);
					saveLastShowTime(now);
				} else {
					Message msg = handler.obtainMessage(0);
					Bundle b = new Bundle();
					b.putInt(StringDecoder.decode("", ""), 11003);
					b.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
					msg.setData(b);
					handler.sendMessage(msg);
				}
			} else {
				Message msg = handler.obtainMessage(0);
				Bundle b = new Bundle();
				b.putInt(StringDecoder.decode("", ""), 11001);
				b.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
				msg.setData(b);
				handler.sendMessage(msg);
			}
		} else {
			Message msg = handler.obtainMessage(0);
			Bundle b = new Bundle();
			b.putInt(StringDecoder.decode("", ""), 11000);
			b.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
			msg.setData(b);
			handler.sendMessage(msg);
		}
	}

	/**
	 * 处理点击等相关的操作
	 */
	private void handleAdClick(AdItemData aid, boolean isSkip, int[] coordinate, ClickArea ca) {
		// 上报点击坐标信息
		reportClick(aid, isSkip, coordinate, null, ca);
		// 上报所有时间类型的点击监测url
		recordClick(aid, coordinate);
		if (hasMaterialFlag(aid, ca)) {
			getListener().onAdClick();
		}
	}

	/**
	 * 是否为互动广告
	 */
	private static boolean isInteractiveAd(AdData adData) {
		boolean isInteractiveAd = false;
		try {
			if (adData != null && adData.getAdItemList() != null && adData.getAdItemList().size() > 0) {
				AdItemData aid = adData.getAdItemList().get(0);
				if (aid != null && aid.getMaterialDataList() != null && aid.getMaterialDataList().size() > 0 && aid.getMaterialDataList().get(0) != null) {
					MaterialData material = aid.getMaterialDataList().get(0);
					if (4 == (material.getCreativeType()) || 11 == (material.getCreativeType())) {
						isInteractiveAd = true;
					}
				}
			}
		} catch (Exception e) {
			Log2.debug(StringDecoder.decode("", ""), "", e);
		}
		Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + isInteractiveAd);
		return isInteractiveAd;
	}

	/**
	 * 广告素材文件是否已下载就绪
	 */
	private static boolean isMaterialReady(AdData adData) {
		boolean isMaterialReady = false;
		try {
			if (adData != null && adData.getAdItemList() != null && adData.getAdItemList().size() > 0) {
				AdItemData aid = adData.getAdItemList().get(0);
				if (aid != null && aid.getMaterialDataList() != null && aid.getMaterialDataList().size() > 0 && aid.getMaterialDataList().get(0) != null) {
					MaterialData material = aid.getMaterialDataList().get(0);
					if (material.getMaterialFileList() != null && material.getMaterialFileList().size() > 0) {
						MaterialFileData file = material.getMaterialFileList().get(0);
						if (file != null) {
							if (CacheManager.isCacheValid(file.getUrl(), file.getMd5())) {
								isMaterialReady = true;
							}
						}
					}
				}
			}
		} catch (Exception e) {
			Log2.debug(StringDecoder.decode("", ""), "", e);
		}
		Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + isMaterialReady);
		return isMaterialReady;
	}

	@Override
	public final void getLastShowTime() {
		Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
		if (MobAdUtils2.checkReady() && !adReady) {
			splashPresenter.release();
			adReady = true;
		}
	}

	/**
	 * 广告请求结果回调
	 */
	@Override
	public synchronized final void onResult(final int errCode, final String errMsg, final AdData addData,
			final Object... args) {
		Log2.debug(StringDecoder.decode("", ""),
				StringDecoder.decode("", "") + (addData != null ? addData.toString() : StringDecoder.decode("", "")));
		if (activityRef.get() == null || isActivityUnusable(activityRef.get())) {
			Log2.info(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
			return;
		}
		activityRef.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!adReady) {
					if (10000 == (errCode) && addData != null) {
						if (System.currentTimeMillis() <= (addData.getExpireTime())) {
							if (!DisplayUtils.isFullScreen(activityRef.get())) {
								Log2.warn(StringDecoder.decode("", ""), StringDecoder.decode("",
										""));
								notifyFailed(10206, StringDecoder.decode("",
										""));
								return;
							}
							// 互动类型广告要求素材准备就绪可用，缓存相关文件
							if (isInteractiveAd(addData)) {
								if (isMaterialReady(addData)) {
									notifyReady(addData);
									splashPresenter.showAd(addData, 1);
								} else {
									Log2.warn(StringDecoder.decode("", ""), StringDecoder.decode("",
											""));
									Log2.debug(StringDecoder.decode("", ""),
											StringDecoder.decode("", ""));
									List<AdItemData> adItems = addData.getAdItemList();
									if (adItems != null && adItems.size() > 0) {
										for (int i = 0; i < adItems.size(); i++) {
											AdItemData aid = adItems.get(i);
											MaterialFileData file = null;
											if (aid != null) {
												List<MaterialData> materialData = aid.getMaterialDataList();
												if (materialData != null && materialData.size() > 0) {
													MaterialData mTempData = materialData.get(0);
													if (mTempData != null) {
														List<MaterialFileData> materialFileData = mTempData.getMaterialFileList();
														if (materialFileData != null && materialFileData.size() > 0) {
															file = materialFileData.get(0);
														}
													}
												}
											}
											// 如果存在可用的素材文件，则尝试缓存文件
											if (file != null) {
												if (!CacheManager.isCacheValid(file.getUrl(), file.getMd5())) {
													// 判断任务队列中是否已存在此次的同url的缓存任务
													String fileName = MobAdUtils2.resolveFileName(file.getUrl());
													Log2.debug(StringDecoder.decode("", ""),
															StringDecoder.decode("", "") + taskCache.size());
													// 在wifi状态切存储容量大于2G并且任务队列中不存在当前下载任务并且队列中任务数小于2的情况下
													// 尝试缓存广告主素材
													if (taskCache.size() < 2 && !taskCache.containsKey(fileName) && MobAdUtils.isWifiConnected(context)
															&& MobAdUtils.getAvailableStorageSize() > 2 * 1024 * 1024 * 1024L) {
														Log2.debug(StringDecoder.decode("", ""),
																StringDecoder.decode("",
																		"") + file.toString());
														final MaterialFileData fileData = file;
														ThreadPoolTool.execute(new Runnable() {
															@Override
															public void run() {
																try {
																	if (fileData != null) {
																		Set<DownloadItem> downloadEntity = new HashSet<DownloadItem>();
																		DownloadItem entity = new DownloadItem();
																		entity.setUrl(fileData.getUrl());
																		entity.setMd5(fileData.getMd5());
																		entity.setSavePath(CacheManager.getCacheFilePath(fileData.getUrl()));
																		downloadEntity.add(entity);
																		String fileName = MobAdUtils2.resolveFileName(fileData.getUrl());
																		taskCache.put(fileName, entity);
																		boolean isSuccess = taskExecutor.verifyDownloads(downloadEntity);
																		Log2.debug(StringDecoder.decode("", ""),
																				StringDecoder.decode("",
																						"")
																						+ fileData.toString()
																						+ StringDecoder.decode("",
																								"")
																						+ isSuccess);
																		taskCache.remove(fileName);
																	}
																} catch (Exception e) {
																	Log2.debug(StringDecoder.decode("",
																			""),
																			"", e);
																}
															}
														});
													} else {
														Log2.debug(StringDecoder.decode("", ""),
																StringDecoder.decode("",
																		""));
													}
													break;
												}
											}
										}
									}
									notifyFailed(10207, StringDecoder.decode("", ""));
								}
								return;// 不再需要走后续的动作
							}
							// 直接展示已经ready好的广告
							notifyReady(addData);
							splashPresenter.showAd(addData, 1);
							return;
						}
						Log2.warn(StringDecoder.decode("", ""),
								StringDecoder.decode("", ""));
						notifyFailed(10003, StringDecoder.decode("", ""));
						return;
					}
					Log2.info(StringDecoder.decode("", ""), StringDecoder.decode("", "") + errCode + StringDecoder.decode("",
							"") + (errMsg == null ? "" : errMsg));
					notifyFailed(errCode, errMsg);
				} else {
					notifyFailed(11001, StringDecoder.decode("", ""));
				}
			}
		});
	}

	@Override
	protected final void onDownloadStart(AdItemData adInfo, String url) {
		// 开屏广告无需处理
	}

	@Override
	public final void onAdShow(View v, AdItemData adInfo) {
		Log2.debug(StringDecoder.decode("", ""),
				StringDecoder.decode("", "") + (v != null ? v.getId() : StringDecoder.decode("", ""))
						+ StringDecoder.decode("", "") + (adInfo != null ? adInfo.toString() : StringDecoder.decode("", "")));
		if (!adReady) {
			expiryTime = SystemClock.elapsedRealtime();
			Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + expiryTime);
			reportShow(adInfo, isInCooldown(adInfo), null);
			recordShow(adInfo);
			getListener().onAdShow();
		}
	}

	@Override
	public final void onAdClick(View v, int[] coordinate, AdItemData aid) {
		Log2.debug(StringDecoder.decode("", ""),
				StringDecoder.decode("", "") + (v != null ? v.getId() : StringDecoder.decode("", "")) + StringDecoder.decode("", "")
						+ formatCoordinate(coordinate) + StringDecoder.decode("", "")
						+ (aid != null ? aid.toString() : StringDecoder.decode("", "")));
		if (!adReady) {
			synchronized (SplashAdImpl.class) {
				if (dismissed == false) {
					// 上报SKIP 事件
					reportWithFlag(aid, true);
					recordClose(aid);
					getListener().onAdDismissed();
					dismissed = true;
				}
			}
		}
	}

	@Override
	public final void onAdAreaClick(View v, int[] coordinate, AdItemData aid, ClickArea ca) {
		Log2.debug(StringDecoder.decode("", ""),
				StringDecoder.decode("", "") + (v != null ? v.getId() : StringDecoder.decode("", "")) + StringDecoder.decode("", "")
						+ formatCoordinate(coordinate) + StringDecoder.decode("", "") + ca
						+ StringDecoder.decode("", "")
						+ (aid != null ? aid.toString() : StringDecoder.decode("", "")));
		if (!adReady) {
			startTime = SystemClock.elapsedRealtime();
			Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + startTime);
			if (isInStartWindow(aid)) {
				handleAdClick(aid, true, coordinate, ca);
			} else {
				handleAdClick(aid, false, coordinate, ca);
			}
		}
	}

	@Override
	public final void onSplashFinish(AdItemData aid) {
		Log2.debug(StringDecoder.decode("", ""),
				StringDecoder.decode("", "") + (aid != null ? aid.toString() : StringDecoder.decode("", "")));
		if (!adReady) {
			synchronized (SplashAdImpl.class) {
				if (dismissed == false) {
					// 上报CLOSE 事件
					reportWithFlag(aid, false);
					recordClose(aid);
					getListener().onAdDismissed();
					dismissed = true;
				}
			}
		}
	}

	@Override
	public final void onAdFailed(String msg) {
		Log2.debug(StringDecoder.decode("", ""),
				StringDecoder.decode("", "") + (msg == null ? StringDecoder.decode("", "") : msg));
		if (!adReady) {
			synchronized (SplashAdImpl.class) {
				if (dismissed == false) {
					getListener().onAdDismissed();
					dismissed = true;
				}
			}
		}
	}

	@Override
	protected final void onDownloadFinish(AdItemData adInfo, String url) {
		// 开屏广告无需处理
	}

	@Override
	protected final AppDetail getTaskEntity() {
		return MobAdUtils2.buildTaskRequest(context, placementId, 3);
	}
}
