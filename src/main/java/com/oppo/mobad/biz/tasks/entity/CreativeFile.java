package com.oppo.mobad.biz.tasks.entity;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.mobad.biz.proto.MaterialFile;

/**
 * 素材文件实体类.
 * 
 */
public final class CreativeFile extends BaseEntity {

	/** 素材地址URL. */
	private String url;

	/** 文件MD5值. */
	private String md5;

	/**
	 * 默认构造函数.
	 */
	public CreativeFile() {
	}

	/**
	 * 素材文件实体类.
	 * 
	 * @param materialFile 由protobuffer生成的素材文件对象
	 */
	public CreativeFile(final MaterialFile materialFile) {
		if (materialFile != null) {
			this.url = materialFile.url == null ? "" : materialFile.url;
			this.md5 = materialFile.md5 == null ? "" : materialFile.md5;
		}
	}

	/**
	 * 获取素材文件url地址.
	 * 
	 * @return 素材地址
	 */
	public final String getUrl() {
		return this.url;
	}

	/**
	 * 获取素材文件md5（校验值）.
	 * @return md5的值
	 */
	public final String getMd5() {
		return this.md5;
	}

	@Override
	public final boolean equals(final Object anObject) {
		if (anObject instanceof CreativeFile) {
			if (this.url.equals(((CreativeFile) anObject).url) && this.md5.equals(((CreativeFile) anObject).md5)) {
				return true;
			}
			return false;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return this.url.hashCode() * this.md5.hashCode();
	}

	@Override
	public final String toString() {
		return StringDecoder.decode("", "") + url + '\''
		+ StringDecoder.decode("", "") + md5 + '\'' + '}';
	}
}
