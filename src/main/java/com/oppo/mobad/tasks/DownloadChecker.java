package com.oppo.mobad.tasks;

import android.content.Context;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.an.net.NetRequest;
import com.oppo.cmn.module.download.DownloadRequest;
import com.oppo.cmn.module.download.DownloadResponse;
import com.oppo.mobad.biz.tasks.engine.DownloadEngine;
import com.oppo.mobad.biz.tasks.engine.impl.MaterialDownloadEngine;
import com.oppo.mobad.biz.tasks.entity.DownloadRequestMap;
import com.oppo.mobad.biz.tasks.entity.MaterialFetchResponse;
import com.oppo.mobad.tasks.model.DownloadItem;
import com.oppo.mobad.utils.MobAdUtils;
import com.oppo.mobad.utils.MobAdUtils2;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 下载任务合法性校验器.
 */
public final class DownloadChecker {
	private DownloadEngine engine;

	public DownloadChecker(Context context) {
		engine = new MaterialDownloadEngine(context);
	}

	private static DownloadRequest buildRequest(DownloadItem item) {
		DownloadRequest req = null;
		try {
			NetRequest netRequest = new NetRequest.Builder().setProtocol(1)
					.setHttpMethod(StringDecoder.decode("", ""))
					.setUrl(item.getUrl()).build();
			req = new DownloadRequest.Builder().setNetRequest(netRequest)
					.setMd5(item.getMd5())
					.setSavePath(item.getSavePath())
					.setSaveType(0).build();
		} catch (Exception e) {
			Log2.debug(StringDecoder.decode("", ""), "", e);
		}
		return req;
	}

	/**
	 * 校验下载结果是否成功.
	 *
	 * @param req  发起请求
	 * @param resp 下载结果
	 * @return true代表成功，false代表失败
	 */
	private static boolean verifyResults(DownloadRequestMap req, MaterialFetchResponse resp) {
		boolean ret = false;
		if (req != null && resp != null) {
			try {
				Map<String, DownloadRequest> reqMap = req.getRequests();
				Map<String, DownloadResponse> respMap = resp.getResponses();
				if (reqMap != null && reqMap.size() > 0 && respMap != null && respMap.size() > 0) {
					int succ = 0;
					Set<Map.Entry<String, DownloadRequest>> reqSet = reqMap.entrySet();
					Iterator<Map.Entry<String, DownloadRequest>> it = reqSet.iterator();
					while (it.hasNext()) {
						Map.Entry<String, DownloadRequest> entry = it.next();
						String key = entry.getKey(); // 文件名
						if (!MobAdUtils.isBlank(key)) {
							DownloadResponse r = respMap.get(key);
							if (r != null && r.success) {
								succ++;
							} else {
								Log2.warn(StringDecoder.decode("", ""), new StringBuilder(256).append(StringDecoder.decode("", "")).append((r != null ? r.toString() : StringDecoder.decode("", ""))).toString());
							}
						}
					}
					if (reqMap.size() == succ) {
						ret = true;
					}
				}
			} catch (Exception e) {
				Log2.debug(StringDecoder.decode("", ""), "", e);
			}
		}
		return ret;
	}

	private static DownloadRequestMap buildBatch(Set<DownloadItem> items) {
		DownloadRequestMap reqMap = null;
		if (items != null && items.size() > 0) {
			ConcurrentHashMap<String, DownloadRequest> requests = new ConcurrentHashMap<String, DownloadRequest>();
			try {
				for (DownloadItem item : items) {
					if (item != null && !MobAdUtils.isBlank(item.getUrl())) {
						requests.put(MobAdUtils2.resolveFileName(item.getUrl()), buildRequest(item));
					}
				}
				// 赋值给请求
				if (requests.size() > 0) {
					reqMap = new DownloadRequestMap();
					reqMap.setRequests(requests);
				}
			} catch (Exception e) {
				Log2.debug(StringDecoder.decode("", ""), "", e);
			}
		}
		return reqMap;
	}

	public final boolean verifyDownloads(Set<DownloadItem> downloadItems) {
		boolean ret = false;
		if (downloadItems.size() > 0) {
			try {
				DownloadRequestMap req = buildBatch(downloadItems);
				if (req != null) {
					ret = verifyResults(req, engine.fetchMaterials(req));
				}
			} catch (Exception e) {
				Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
			}
		}
		return ret;
	}
}
