package com.oppo.mobad.tasks.model;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.mobad.biz.tasks.entity.CreativeFile;

/**
 * 下载任务.
 */
public final class DownloadItem {
	/**
	 * 下载地址.
	 */
	private String url;
	/**
	 * 期望的MD5值.
	 */
	private String md5;
	/**
	 * 保存路径.
	 */
	private String savePath;

	public final String getUrl() {
		return url;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final String getMd5() {
		return md5;
	}

	public final void setMd5(String md5) {
		this.md5 = md5;
	}

	public final String getSavePath() {
		return savePath;
	}

	public final void setSavePath(String savePath) {
		this.savePath = savePath;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj instanceof DownloadItem) {
			if (url.equals(((DownloadItem) obj).getUrl()) && md5.equals(((DownloadItem) obj).getMd5())) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return url.hashCode() * md5.hashCode();
	}

	@Override
	public final String toString() {
		final StringBuilder sb = new StringBuilder(128);
		sb.append(StringDecoder.decode("", ""));
		sb.append(url).append('\'');
		sb.append(StringDecoder.decode("", "")).append(md5).append('\'');
		sb.append(StringDecoder.decode("", "")).append(savePath).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
