package com.oppo.mobad.utils;

import android.content.Context;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.videocache.HttpProxyCacheServer;
import com.oppo.videocache.file.FileNameGenerator;

import java.io.File;

/**
 * 缓存管理器。使用{@link HttpProxyCacheServer}实现
 */
public final class CacheManager {
	private static final byte[] lock = new byte[0];
	private static volatile HttpProxyCacheServer proxyServer = null;
	private static final FileNameGenerator fileNameGenerator = new FileNameGenerator() {
		@Override
		public final String generate(String originUrl) {
			return MobAdUtils2.resolveFileName(originUrl);
		}
	};

	private static HttpProxyCacheServer getProxyServer(Context context) {
		if (proxyServer == null) {
			synchronized (lock) {
				if (proxyServer == null) {
					proxyServer = new HttpProxyCacheServer.Builder(context.getApplicationContext()).cacheDirectory(new File(getCacheDirectory())).fileNameGenerator(fileNameGenerator).maxCacheSize(1024 * 1024 * 1024).maxCacheFilesCount(50).build();
				}
			}
		}
		return proxyServer;
	}

	/**
	 * 获取缓存目录.
	 *
	 * @return 缓存目录
	 */
	public static String getCacheDirectory() {
		final String sep = File.separator;
		return MobAdUtils.getExternalStoragePath() + sep + StringDecoder.decode("", "") + sep + StringDecoder.decode("", "") + sep + StringDecoder.decode("", "");
	}

	/**
	 * 获取缓存代理地址.
	 *
	 * @param context   上下文
	 * @param originUrl 原始文件URL
	 * @return 代理地址，参数无效时返回""
	 */
	public static String getCachedPath(Context context, String originUrl) {
		String path = "";
		if (context != null && !MobAdUtils.isBlank(originUrl)) {
			path = getProxyServer(context).getProxyUrl(originUrl);
		}
		Log2.debug(StringDecoder.decode("", ""), new StringBuilder(64).append(StringDecoder.decode("", "")).append(path).toString());
		return path;
	}

	/**
	 * 获取缓存文件路径.
	 *
	 * @param originUrl 原始文件URL
	 * @return 缓存文件路径，URL为空时返回""
	 */
	public static String getCacheFilePath(String originUrl) {
		String storePath = "";
		if (!MobAdUtils.isBlank(originUrl)) {
			final String sep = File.separator;
			final String appDir = MobAdUtils.getExternalStoragePath() + sep + StringDecoder.decode("", "") + sep + StringDecoder.decode("", "") + sep + StringDecoder.decode("", "");
			storePath = appDir + sep + MobAdUtils2.resolveFileName(originUrl);
		}
		return storePath;
	}

	/**
	 * 检查缓存文件路径和MD5值是否匹配,同时要求sdcard可用
	 *
	 * @param originUrl     原始URL
	 * @param expectedMd5Ss 期望的MD5值
	 * @return true代表缓存合法，false代表非法
	 */
	public static boolean isCacheValid(String originUrl, String expectedMd5Ss) {
		return MobAdUtils.isExternalStorageMounted() && MobAdUtils2.isFileMatching(getCacheFilePath(originUrl), expectedMd5Ss);
	}

	/**
	 * 获取缓存大小
	 *
	 * @return 文件夹占用总大小
	 */
	public static long getCacheSize() {
		final String path = getCacheDirectory();
		long size = 0;
		if (!MobAdUtils.isBlank(path)) {
			size = MobAdUtils.getFileSize(new File(path));
		}
		Log2.debug(StringDecoder.decode("", ""), new StringBuilder(128).append(StringDecoder.decode("", "")).append((path == null ? StringDecoder.decode("", "") : path)).append(StringDecoder.decode("", "")).append(size).toString());
		Log2.debug(StringDecoder.decode("", ""), new StringBuilder(128).append(StringDecoder.decode("", "")).append(size).toString());
		return size;
	}

	/**
	 * 获取缓存文件个数
	 *
	 * @return 文件个数
	 */
	public static int getCacheFileCount() {
		int count = MobAdUtils2.countFilesAt(getCacheDirectory());
		Log2.debug(StringDecoder.decode("", ""), new StringBuilder(128).append(StringDecoder.decode("", "")).append(count).toString());
		return count;
	}
}
