package com.oppo.mobad.biz.tasks.entity;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.mobad.biz.proto.MaterialFile;
import com.oppo.mobad.biz.proto.MaterialInfo;
import com.oppo.mobad.biz.proto.VideoTrackEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告基础数据实体类.
 */
public final class MaterialEntity extends BaseEntity {

	/** 广告ID. */
	private String materialId;

	/**
	 * 素材创意类型.
	 * 
	 * <pre>
	 * 2：纯图片
	 * 3：图文
	 * 4：视频
	 * 5：全图
	 * 6：640:320图文
	 * 7: 320:210图文
	 * </pre>
	 */
	private int creativeType;

	/**
	 * 广告类型.
	 * 
	 * <pre>
	 * 1：仅浏览类型
	 * 2：下载广告类型
	 * 3：中间页下载广告类型
	 * </pre>
	 */
	private int actionType;

	/**
	 * 图片素材文件列表.
	 */
	private List<CreativeFile> imgFiles;

	/** 广告标题, 可以为空，但不为null. */
	private String title;

	/** 广告描述, 可以为空，但不为null. */
	private String desc;

	/** 图标的广告素材文件列表. */
	private List<CreativeFile> iconFiles;

	private boolean gbClick;

	/** 广告对应的应用包名. */
	private String appPackage;

	/** 广告对应apk的大小. */
	private long apkSize;

	/** 广告跳转地址. */
	private String targetUrl;

	/** 广告曝光（展现）监测链接列表. */
	private List<String> expStartUrls;

	/** 广告曝光（展现）结束监测链接列表. */
	private List<String> expEndUrls;

	/** 广告用户点击监测链接列表. */
	private List<String> clickUrls;

	/** 广告追踪ID. */
	private String traceId;

	/** 信息体的透明内容. */
	private String transparent;

	/** 广告在列表中的位置. */
	private int currentIndex;

	/** 是否需要重新加载JS代码. */
	private boolean forceJsInit = true;

	/** 额外链接. */
	private String extraUrl;

	/** 当前广告下载渠道号. */
	private String dlChannel;

	/** 视频时长. */
	private long videoDuration;

	private int showOffBnTime;

	/** 落地页地址. */
	private String landingPageUrl;

	/**
	 * 视频监测对象映射集合.
	 * <p>
	 * key:事件类型
	 * </p>
	 * <p>
	 * Object:回调地址列表
	 * </p>
	 */
	private Map<Integer, VideoTrackEntry> videoTrackMap;

	/** 安装完成后的行为. */
	private int installCompleteAction;

	/** 浏览器打开方式. */
	private int surfingType = 0;

	private boolean gbClickToast;

	/**
	 * 视频素材文件列表.
	 */
	private List<CreativeFile> videoFiles;

	/** 提示条类型. */
	private int tipBarType;

	/** 激励视频展现时长限制. */
	private int rewardLimitTime;

	/** 安装后行为有关 */
	private int installedAction;

	/** 额外交互类型 */
	private int extraActionType;

	/** 视频交互类型 */
	private int videoActionType;

	/**
	 * 创建实例的方法.
	 */
	public MaterialEntity() {
	}

	/**
	 * 广告基础数据实体类.
	 * 
	 * @param materialInfo protoBuffer基础广告对象
	 */
	public MaterialEntity(final MaterialInfo materialInfo) {
		if (materialInfo == null) {
			return;
		}
		this.materialId = (materialInfo.meterialId == null ? "" : materialInfo.meterialId);
		int creativeType = 0;
		if (materialInfo.creativeType != null) {
			switch (materialInfo.creativeType) {
				case TEXT:
					creativeType = 1;
					break;
				case IMAGE:
					creativeType = 2;
					break;
				case TEXT_ICON:
					creativeType = 3;
					break;
				case VIDEO:
					creativeType = 4;
					break;
				case FULL_IMAGE:
					creativeType = 5;
					break;
				case TEXT_ICON_640X320:
					creativeType = 6;
					break;
				case TEXT_ICON_320X210:
					creativeType = 7;
					break;
				case TEXT_ICON_GROUP_320X210:
					creativeType = 8;
					break;
				case VIDEO_HTML:
					creativeType = 9;
					break;
				case VIDEO_TIP_BAR:
					creativeType = 10;
					break;
				case FULL_VIDEO:
					creativeType = 11;
					break;
				default:
					creativeType = 0;
					break;
			}
		}
		this.creativeType = creativeType;
		this.actionType = toInteractionCode(materialInfo.actionType);
		this.extraActionType = toInteractionCode(materialInfo.extraActionType);
		this.videoActionType = toInteractionCode(materialInfo.videoActionType);
		int installedActionCode = 0;
		if (materialInfo.installedAction != null) {
			switch (materialInfo.installedAction) {
				case OPEN_HOME:
					installedActionCode = 1;
					break;
				case OPEN_DETAIL:
					installedActionCode = 2;
					break;
				default:
					installedActionCode = 0;
					break;
			}
		}
		this.installedAction = installedActionCode;

		List<MaterialFile> materialFileList = materialInfo.imgFileList;
		if ((materialFileList != null) && (materialFileList.size() > 0)) {
			List<CreativeFile> materialFiles = new ArrayList<CreativeFile>();
			for (MaterialFile mf : materialFileList) {
				if (mf != null) {
					materialFiles.add(new CreativeFile(mf));
				}
			}
			this.imgFiles = materialFiles;
		}
		this.title = materialInfo.title == null ? "" : materialInfo.title;
		this.desc = materialInfo.desc == null ? "" : materialInfo.desc;

		materialFileList = materialInfo.iconFileList;
		if ((materialFileList != null) && (materialFileList.size() > 0)) {
			List<CreativeFile> materialFiles = new ArrayList<CreativeFile>();
			for (MaterialFile mf : materialFileList) {
				if (mf != null) {
					materialFiles.add(new CreativeFile(mf));
				}
			}
			this.iconFiles = materialFiles;
		}
		this.gbClick = (materialInfo.gbClick == null) ? MaterialInfo.DEFAULT_GBCLICK : materialInfo.gbClick;
		this.appPackage = materialInfo.appPackage == null ? "" : materialInfo.appPackage;
		this.apkSize = (materialInfo.apkSize == null) ? MaterialInfo.DEFAULT_APKSIZE : materialInfo.apkSize;
		this.targetUrl = materialInfo.targetUrl == null ? "" : materialInfo.targetUrl;

		List<String> monitorUrlList = materialInfo.expStartUrls;
		if ((monitorUrlList != null) && (monitorUrlList.size() > 0)) {
			this.expStartUrls = monitorUrlList;
		}
		monitorUrlList = materialInfo.expEndUrls;
		if ((monitorUrlList != null) && (monitorUrlList.size() > 0)) {
			this.expEndUrls = monitorUrlList;
		}
		monitorUrlList = materialInfo.clickUrls;
		if ((monitorUrlList != null) && (monitorUrlList.size() > 0)) {
			this.clickUrls = monitorUrlList;
		}
		this.traceId = materialInfo.traceId == null ? "" : materialInfo.traceId;
		this.transparent = materialInfo.transparent == null ? "" : materialInfo.transparent;
		this.currentIndex = (materialInfo.currentIndex == null) ? MaterialInfo.DEFAULT_CURRENTINDEX
		: materialInfo.currentIndex;
		this.forceJsInit = (materialInfo.forceJsInit == null) ? MaterialInfo.DEFAULT_FORCEJSINIT
		: materialInfo.forceJsInit;
		this.extraUrl = materialInfo.extraUrl == null ? "" : materialInfo.extraUrl;
		this.dlChannel = materialInfo.dlChannel == null ? "" : materialInfo.dlChannel;
		this.videoDuration = (materialInfo.videoDuration == null) ? MaterialInfo.DEFAULT_VIDEODURATION
		: materialInfo.videoDuration;
		this.showOffBnTime = (materialInfo.showOffBnTime == null) ? MaterialInfo.DEFAULT_SHOWOFFBNTIME
		: materialInfo.showOffBnTime;
		this.landingPageUrl = materialInfo.landingPageUrl == null ? "" : materialInfo.landingPageUrl;
		this.videoTrackMap = buildVideoTrackMap(materialInfo.videoTrackEvents);
		int installCompleteActionCode = 0;
		if (materialInfo.installCompleteAction != null) {
			switch (materialInfo.installCompleteAction) {
				case SHOW_REMINDER_TOAST:
					installCompleteActionCode = 1;
					break;
				case AUTO_OPEN:
					installCompleteActionCode = 2;
					break;
				default:
					installCompleteActionCode = 0;
					break;
			}
		}
		this.installCompleteAction = installCompleteActionCode;
		int surfingTypeCode = 0;
		if (materialInfo.surfingType != null) {
			switch (materialInfo.surfingType) {
				case SYSTEM_BROWSER:
					surfingTypeCode = 1;
					break;
				default:
					surfingTypeCode = 0;
					break;
			}
		}
		this.surfingType = surfingTypeCode;
		this.gbClickToast = (materialInfo.gbClickToast == null) ? MaterialInfo.DEFAULT_GBCLICKTOAST
		: materialInfo.gbClickToast;
		materialFileList = materialInfo.videoFileList;
		if ((materialFileList != null) && (materialFileList.size() > 0)) {
			List<CreativeFile> videoFileList = new ArrayList<>();
			for (MaterialFile mf : materialFileList) {
				if (mf != null) {
					videoFileList.add(new CreativeFile(mf));
				}
			}
			this.videoFiles = videoFileList;
		}
		int tipBarType = 0;
		if (materialInfo.tipBarType != null) {
			switch (materialInfo.tipBarType) {
				case GRAPHIC_MIX_TIP_BAR:
					tipBarType = 1;
					break;
				default:
					tipBarType = 0;
					break;
			}
		}
		this.tipBarType = tipBarType;
		this.rewardLimitTime = (materialInfo.rewardLimitTime == null)
		? MaterialInfo.DEFAULT_REWARDLIMITTIME : materialInfo.rewardLimitTime;
	}

	private static int toInteractionCode(final MaterialInfo.InteractionType type) {
		if (type != null) {
			switch (type) {
				case SURFING:
					return 1;
				case DOWNLOAD:
					return 2;
				case MIDDLE_PAGE_DOWNLOAD:
					return 3;
				case OPEN_HOME_PAGE:
					return 4;
				case OPEN_DETAIL_PAGE:
					return 5;
				case OPEN_INSTANT:
					return 6;
				default:
					return 0;
			}
		}
		return 0;
	}

	private static Map<Integer, VideoTrackEntry> buildVideoTrackMap(final List<VideoTrackEvent> trackEvents) {
		Map<Integer, VideoTrackEntry> itemList = null;
		if ((trackEvents != null) && (trackEvents.size() > 0)) {
			for (VideoTrackEvent vte : trackEvents) {
				if ((vte != null) && (vte.trackUrls != null) && (vte.trackUrls.size() > 0)) {
					if (itemList == null) {
						itemList = new HashMap<Integer, VideoTrackEntry>();
					}
					VideoTrackEntry vti = new VideoTrackEntry(vte);
					itemList.put(vti.getTrackType(), vti);
				}
			}
		}
		return itemList;
	}

	public final boolean isGbClickToast() {
		return gbClickToast;
	}

	public final List<CreativeFile> getVideoFiles() {
		return videoFiles;
	}

	public final int getTipBarType() {
		return tipBarType;
	}

	public final int getRewardLimitTime() {
		return rewardLimitTime;
	}

	public final int getInstalledAction() {
		return installedAction;
	}

	public final int getExtraActionType() {
		return extraActionType;
	}

	public final int getVideoActionType() {
		return videoActionType;
	}

	/**
	 * 获取广告ID.
	 * @return 广告ID
	 */
	public final String getMaterialId() {
		return materialId;
	}

	/**
	 * 获取素材创意类型.
	 * 
	 * <pre>
	 * 2：纯图片
	 * 3：图文
	 * 4：视频
	 * 5：全图
	 * 6：640:320图文
	 * 7: 320:210图文
	 * </pre>
	 * 
	 * @return 素材创意类型
	 */
	public final int getCreativeType() {
		return creativeType;
	}

	/**
	 * 获取<code>广告类型</code>.
	 * <pre>
	 * 1：仅浏览类型
	 * 2：下载广告类型
	 * 3：中间页下载广告类型
	 * </pre>
	 * 
	 * @return 广告类型
	 */
	public final int getActionType() {
		return actionType;
	}

	/**
	 * 获取广告素材文件列表
	 * @return 素材列表
	 */
	public final List<CreativeFile> getImgFiles() {
		return imgFiles;
	}

	/**
	 * 获取<code>广告标题</code>.
	 * @return 广告标题
	 */
	public final String getTitle() {
		return title;
	}

	/**
	 * 获取<code>广告描述</code>.
	 * @return 广告描述
	 */
	public final String getDesc() {
		return desc;
	}

	/**
	 * 获取广告图标文件列表.
	 * @return 图标资源列表
	 */
	public final List<CreativeFile> getIconFiles() {
		return iconFiles;
	}

	public final boolean isGbClick() {
		return gbClick;
	}

	/**
	 * 获取<code>广告对应的应用包名</code>.
	 * @return 广告对应的应用包名
	 */
	public final String getAppPackage() {
		return appPackage;
	}

	/**
	 * 获取广告对应apk大小.
	 * @return 广告对应apk大小
	 */
	public final long getApkSize() {
		return apkSize;
	}

	/**
	 * 获取广告跳转地址.
	 * @return 广告跳转地址
	 */
	public final String getTargetUrl() {
		return targetUrl;
	}

	/**
	 * 获取广告曝光（展现）监测链接列表.
	 * @return 广告曝光（展现）监测地址
	 */
	public final List<String> getExpStartUrls() {
		return expStartUrls;
	}

	/**
	 * 获取广告曝光（展现）监测结束链接列表.
	 * @return 广告曝光（展现）结束监测链接列表
	 */
	public final List<String> getExpEndUrls() {
		return expEndUrls;
	}

	/**
	 * 获取<code>广告用户点击监测链接列表</code>.
	 * @return 广告用户点击监测链接列表
	 */
	public final List<String> getClickUrls() {
		return clickUrls;
	}

	/**
	 * 获取<code>广告追踪id</code>.
	 * @return 广告追踪id
	 */
	public final String getTraceId() {
		return traceId;
	}

	/**
	 * 获取信息体的透明信息.
	 * @return 透明信息
	 */
	public final String getTransparent() {
		return transparent;
	}

	/**
	 * 获取广告在列表中的位置.
	 * @return 整数值
	 */
	public final int getCurrentIndex() {
		return currentIndex;
	}

	/**
	 * JS初始化有关(需要重新加载JS代码).
	 * @return true：需要重新加载JS /false：不用重新加载
	 */
	public final boolean isForceJsInit() {
		return forceJsInit;
	}

	/**
	 * 获取额外链接.
	 * @return 额外链接
	 */
	public final String getExtraUrl() {
		return extraUrl;
	}

	/**
	 * 获取当前下载渠道.
	 * @return 广告下载 渠道号
	 */
	public final String getDlChannel() {
		return dlChannel;
	}

	@Override
	public final String toString() {
		return StringDecoder.decode("", "") + materialId + '\''
		+ StringDecoder.decode("", "") + creativeType
		+ StringDecoder.decode("", "") + actionType
		+ StringDecoder.decode("", "") + imgFiles
		+ StringDecoder.decode("", "") + title + '\''
		+ StringDecoder.decode("", "") + desc + '\''
		+ StringDecoder.decode("", "") + iconFiles
		+ StringDecoder.decode("", "") + gbClick
		+ StringDecoder.decode("", "") + appPackage + '\''
		+ StringDecoder.decode("", "") + apkSize
		+ StringDecoder.decode("", "") + targetUrl + '\''
		+ StringDecoder.decode("", "") + expStartUrls
		+ StringDecoder.decode("", "") + expEndUrls
		+ StringDecoder.decode("", "") + clickUrls
		+ StringDecoder.decode("", "") + traceId + '\''
		+ StringDecoder.decode("", "") + transparent + '\''
		+ StringDecoder.decode("", "") + currentIndex
		+ StringDecoder.decode("", "") + forceJsInit
		+ StringDecoder.decode("", "") + extraUrl + '\''
		+ StringDecoder.decode("", "") + dlChannel + '\''
		+ StringDecoder.decode("", "") + videoDuration
		+ StringDecoder.decode("", "") + showOffBnTime
		+ StringDecoder.decode("", "") + landingPageUrl + '\''
		+ StringDecoder.decode("", "") + videoTrackMap
		+ StringDecoder.decode("", "") + installCompleteAction
		+ StringDecoder.decode("", "") + surfingType
		+ StringDecoder.decode("", "") + gbClickToast
		+ StringDecoder.decode("", "") + videoFiles
		+ StringDecoder.decode("", "") + tipBarType
		+ StringDecoder.decode("", "") + rewardLimitTime
		+ StringDecoder.decode("", "") + installedAction
		+ StringDecoder.decode("", "") + extraActionType
		+ StringDecoder.decode("", "") + videoActionType + '}';
	}

	/**
	 * 获取视频时长.
	 * @return 视频时长.
	 */
	public final long getVideoDuration() {
		return videoDuration;
	}

	public final int getShowOffBnTime() {
		return showOffBnTime;
	}

	/**
	 * 获取落地页地址.
	 * @return 落地页地址.
	 */
	public final String getLandingPageUrl() {
		return landingPageUrl;
	}

	/**
	 * 获取视频监测对象映射集合.
	 * <p>
	 * key:事件类型
	 * </p>
	 * <p>
	 * Object:回调地址列表
	 * </p>
	 * 
	 * @return 视频监测对象映射集合
	 */
	public final Map<Integer, VideoTrackEntry> getVideoTrackMap() {
		return videoTrackMap;
	}

	/**
	 * 安装完成后的行为.
	 * @return 安装行为码
	 */
	public final int getInstallCompleteAction() {
		return installCompleteAction;
	}

	/**
	 * 浏览器打开方式
	 * @return 默认方式0,系统浏览器打开1
	 */
	public final int getSurfingType() {
		return surfingType;
	}
}
