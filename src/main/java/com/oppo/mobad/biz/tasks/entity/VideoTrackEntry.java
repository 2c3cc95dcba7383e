package com.oppo.mobad.biz.tasks.entity;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.mobad.biz.proto.VideoTrackEvent;

import java.util.List;

/**
 * 视频信息回调实体类.
 * 
 */
public final class VideoTrackEntry extends BaseEntity {
	/** 视频监测事件类型. */
	private int trackType;

	/** 事件触发时上报的监测链接列表. */
	private List<String> trackUrls;


	public VideoTrackEntry() {
	}

	/**
	 * VideoTrackEntry初始化函数.
	 * 
	 * @param videoTrackEvent protocol buffers对应JAVA对象
	 */
	public VideoTrackEntry(final VideoTrackEvent videoTrackEvent) {
		if (videoTrackEvent != null) {
			int trackType = 0;
			if (videoTrackEvent.videoTrackType != null) {
				switch (videoTrackEvent.videoTrackType) {
					case VIDEO_START:
						trackType = 1;
						break;
					case VIDEO_PROCESS_25_PERCENT:
						trackType = 2;
						break;
					case VIDEO_PROCESS_50_PERCENT:
						trackType = 3;
						break;
					case VIDEO_PROCESS_75_PERCENT:
						trackType = 4;
						break;
					case VIDEO_COMPLETE:
						trackType = 5;
						break;
					case VIDEO_CLICK:
						trackType = 6;
						break;
					case VIDEO_CLOSE:
						trackType = 7;
						break;
					default:
						trackType = 0;
						break;
				}
			}
			this.trackType = trackType;
			if ((videoTrackEvent.trackUrls != null) && (videoTrackEvent.trackUrls.size() > 0)) {
				this.trackUrls = videoTrackEvent.trackUrls;
			}
		}

	}

	/**
	 * 视频监测事件类型（播放进度、点击、关闭等）.
	 * @return 事件类型数值.
	 */
	public final int getTrackType() {
		return this.trackType;
	}

	/**
	 * 事件触发时需要回调的URL地址列表.
	 * @return 回调监测URL
	 */
	public final List<String> getTrackUrls() {
		return this.trackUrls;
	}

	@Override
	public final String toString() {
		return StringDecoder.decode("", "") + trackType
		+ StringDecoder.decode("", "") + trackUrls + '}';
	}
}
