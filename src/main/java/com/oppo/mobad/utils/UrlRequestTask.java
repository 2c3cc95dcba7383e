package com.oppo.mobad.utils;

import android.content.Context;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.an.net.NetClient;
import com.oppo.cmn.an.net.NetRequest;
import com.oppo.cmn.an.net.NetResponse;

/**
 * URL请求任务
 */
final class UrlRequestTask implements Runnable {
	final Context context;
	final String url;
	final int[] coordinate;
	final long currentPosition;
	private static final int MAX_REDIRECTS = 2;

	UrlRequestTask(Context context, String url, int[] coordinate, long currentPosition) {
		this.context = context;
		this.url = url;
		this.coordinate = coordinate;
		this.currentPosition = currentPosition;
	}

	@Override
	public final void run() {
		try {
			long taskValue = NetClient.newRequestId();
			String requestUrl = MobAdUtils2.expandPlaceholders(context, url, coordinate, currentPosition);
			NetRequest netRequest = new NetRequest.Builder().setUrl(requestUrl).setProtocol(1).setHttpMethod(StringDecoder.decode("", "")).build();
			try {
				NetResponse netResponse = NetClient.execute(context, taskValue, netRequest);
				if (netResponse != null) {
					if (200 == netResponse.code) {
						Log2.debug(StringDecoder.decode("", ""), new StringBuilder(128).append(StringDecoder.decode("", "")).append(requestUrl).append(StringDecoder.decode("", "")).toString());
					} else if (302 == netResponse.code) {
						Log2.debug(StringDecoder.decode("", ""), new StringBuilder(128).append(StringDecoder.decode("", "")).append(requestUrl).append(StringDecoder.decode("", "")).toString());
						MobAdUtils2.downloadWithRedirect(context, requestUrl, netResponse, MAX_REDIRECTS);
					}
				} else {
					Log2.warn(StringDecoder.decode("", ""), new StringBuilder().append(StringDecoder.decode("", "")).append(url).append(StringDecoder.decode("", "")).append(netResponse != null ? netResponse.toString() : StringDecoder.decode("", "")).toString());
				}
			} finally {
				NetClient.release(taskValue);
			}
		} catch (Exception e) {
			Log2.debug(StringDecoder.decode("", ""), "", e);
		}
	}
}
