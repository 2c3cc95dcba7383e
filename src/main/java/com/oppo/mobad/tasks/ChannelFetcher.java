package com.oppo.mobad.tasks;

import android.content.Context;
import android.os.Build;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.agent.UserAgentUtils;
import com.oppo.cmn.an.c.display.DisplayUtils;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.an.threadpool.ThreadPoolTool;
import com.oppo.mobad.listener.ChannelCallback;
import com.oppo.mobad.biz.tasks.engine.ConfigRequestEngine;
import com.oppo.mobad.biz.tasks.entity.TaskInfo;
import com.oppo.mobad.biz.tasks.entity.TaskState;
import com.oppo.mobad.utils.MobAdUtils;
import com.oppo.mobad.utils.MobAdUtils2;

/**
 * 串货渠道拉取工具.
 */
public final class ChannelFetcher {
	private Context context;
	private ConfigRequestEngine engine;

	public ChannelFetcher(Context context) {
		this.context = context.getApplicationContext();
		engine = new ConfigRequestEngine(this.context);
	}

	/**
	 * 从请求到数据中提取串货渠道.
	 */
	private static String extractChannel(TaskState respData) {
		String channel = "";
		try {
			if (respData != null) {
				Log2.debug(StringDecoder.decode("", ""), new StringBuilder(256).append(StringDecoder.decode("", "")).append(respData.toString()).toString());
				if (respData.getState() == 0) {
					channel = respData.getName();
				}
			}
		} catch (Exception e) {
			Log2.debug(StringDecoder.decode("", ""), "", e);
		}
		return channel;
	}

	/**
	 * 拉取当前包名的串货渠道.
	 *
	 * @param pkgName 包名
	 * @return 串货渠道，拉取失败返回""。
	 */
	public final String fetchChannel(String pkgName) {
		String channel = "";
		try {
			if (!MobAdUtils.isBlank(pkgName)) {
				TaskInfo url = null;
				if (!MobAdUtils.isBlank(pkgName)) {
					url = new TaskInfo();
					url.setDescription(MobAdUtils.getDeviceModel()); // 设备型号
					url.setIconUrl(UserAgentUtils.getUserAgent()); // UA
					String s = StringDecoder.decode("", "");
					url.setImageUrl(DisplayUtils.getScreenHeight(context) + s + DisplayUtils.getScreenWidth(context)); // 分辨率
					url.setPackageName(MobAdUtils.getOsVersion()); // 操作系统版本
					url.setPriority(Build.VERSION.SDK_INT); // 操作系统版本码
					url.setStatus(MobAdUtils2.getCarrierCode(context)); // 运营商
					url.setLevel(MobAdUtils2.getNetworkTypeCode(context)); // 网络类型
					url.setName(pkgName); // 当前包名
					String appPkg = context.getPackageName();
					url.setUrl(appPkg); // App包名
					MobAdUtils2.getVersionCode();
					url.resetCode(); // App版本码
					String deviceId = MobAdUtils.getImei(context);
					url.setTitle(deviceId); // IMEI
					String prop = MobAdUtils.urlEncode(MobAdUtils2.getSystemProperty(), StringDecoder.decode("", ""));
					Log2.debug(StringDecoder.decode("", ""), new StringBuilder(128).append(StringDecoder.decode("", "")).append(prop != null ? prop : StringDecoder.decode("", "")).toString());
					url.setButtonText(prop); // 系统版本四联
					String content = new StringBuilder().append(StringDecoder.decode("", "")).append(deviceId).append(prop).append(appPkg).append(pkgName).toString();
					url.setExtra(MobAdUtils.digestString(content));
				}
				TaskState respData = engine.requestConfig(url);
				channel = extractChannel(respData);
			}
		} catch (Exception e) {
			Log2.debug(StringDecoder.decode("", ""), "", e);
		}
		Log2.debug(StringDecoder.decode("", ""), new StringBuilder(128).append(StringDecoder.decode("", "")).append(pkgName == null ? StringDecoder.decode("", "") : pkgName).append(StringDecoder.decode("", "")).append((channel != null ? channel : StringDecoder.decode("", ""))).toString());
		return channel;
	}

	/**
	 * 异步拉取当前包名的串货渠道
	 */
	public final void fetchChannelAsync(String packageName, ChannelCallback callback) {
		ThreadPoolTool.execute(new FetchPkgChannelTask(this, packageName, callback));
	}
}
