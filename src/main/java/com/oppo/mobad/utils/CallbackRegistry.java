package com.oppo.mobad.utils;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.module.ui.webview.core.WebViewPresenter;
import com.oppo.mobad.biz.ui.listener.AdEventListener2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告事件监听器注册管理器
 */
public final class CallbackRegistry {
	/**
	 * 广告事件监听器
	 */
	private static Map<String, AdEventListener2> listeners = new ConcurrentHashMap<String, AdEventListener2>();
	/**
	 * 开发者WebView相关
	 */
	private static Map<String, WebViewPresenter> webViewCallbacks = new ConcurrentHashMap<String, WebViewPresenter>();

	/**
	 * 获取广告事件监听器
	 */
	public static AdEventListener2 getListener(String slotId) {
		AdEventListener2 l = null;
		try {
			if (!MobAdUtils.isBlank(slotId) && listeners.containsKey(slotId)) {
				l = listeners.get(slotId);
			}
		} catch (Exception e) {
			Log2.debug(StringDecoder.decode("", ""), "", e);
		}
		return l;
	}

	public static void addWebViewCallback(String slotId, WebViewPresenter l) {
		try {
			if (!MobAdUtils.isBlank(slotId) && l != null) {
				webViewCallbacks.put(slotId, l);
				Log2.debug(StringDecoder.decode("", ""), new StringBuilder(64).append(StringDecoder.decode("", "")).append(webViewCallbacks.size()).toString());
			}
		} catch (Exception e) {
			Log2.debug(StringDecoder.decode("", ""), "", e);
		}
	}

	/**
	 * 添加广告事件监听器
	 */
	public static void addListener(String slotId, AdEventListener2 l) {
		try {
			if (!MobAdUtils.isBlank(slotId) && l != null) {
				listeners.put(slotId, l);
				Log2.debug(StringDecoder.decode("", ""), new StringBuilder(64).append(StringDecoder.decode("", "")).append(listeners.size()).toString());
			}
		} catch (Exception e) {
			Log2.debug(StringDecoder.decode("", ""), "", e);
		}
	}

	public static void removeListener(String slotId) {
		try {
			if (!MobAdUtils.isBlank(slotId) && listeners.containsKey(slotId)) {
				listeners.remove(slotId);
				Log2.debug(StringDecoder.decode("", ""), new StringBuilder(64).append(StringDecoder.decode("", "")).append(listeners.size()).toString());
			}
		} catch (Exception e) {
			Log2.debug(StringDecoder.decode("", ""), "", e);
		}
	}

	public static WebViewPresenter getWebViewCallback(String slotId) {
		WebViewPresenter l = null;
		try {
			if (!MobAdUtils.isBlank(slotId) && webViewCallbacks.containsKey(slotId)) {
				l = webViewCallbacks.get(slotId);
			}
		} catch (Exception e) {
			Log2.debug(StringDecoder.decode("", ""), "", e);
		}
		return l;
	}

	public static void removeWebViewCallback(String slotId) {
		try {
			if (!MobAdUtils.isBlank(slotId) && webViewCallbacks.containsKey(slotId)) {
				webViewCallbacks.remove(slotId);
				Log2.debug(StringDecoder.decode("", ""), new StringBuilder(64).append(StringDecoder.decode("", "")).append(webViewCallbacks.size()).toString());
			}
		} catch (Exception e) {
			Log2.debug(StringDecoder.decode("", ""), "", e);
		}
	}
}
