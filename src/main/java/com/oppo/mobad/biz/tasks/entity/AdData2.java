package com.oppo.mobad.biz.tasks.entity;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.mobad.biz.proto.AdInfo;
import com.oppo.mobad.biz.proto.MaterialFile;
import com.oppo.mobad.biz.proto.MaterialInfo;

import java.util.ArrayList;
import java.util.List;

public final class AdData2 extends BaseEntity {

    /**
     * 广告id
     */
    private String adId;

    /**
     * 广告位id
     */
    private String posId;

    /**
     * 方案id
     */
    private String planId;

    /**
     * 广告素材列表
     */
    private List<MaterialEntity> materials;

    /**
     * 是否展示广告logo标识位
     */
    private boolean showAdLogo;

    /**
     * 关闭按钮样式
     */
    private int closeBnStyle;

    /**
     * 广告logo文件
     */
    private CreativeFile logoFile;

    /**
     * 刷新时间
     */
    private int refreshTime;

    /**
     * 扩展字段
     */
    private String ext;

    /**
     * 倒计时
     */
    private long countdown;

    /**
     * 是否展示跳过按钮
     */
    private boolean showSkipBn;

    /**
     * 广告展示间隔
     */
    private int showInterval;

    /**
     * 广告点击间隔
     */
    private int clickInterval;

    /**
     * 广告展示次数
     */
    private int limitNum;

    /**
     * 请求广告间隔
     */
    private int reqInterval;

    /**
     * 播放方式：1 缓存播放，2 流式播放，其余为0
     */
    private int playMode;

    /**
     * 蜂窝网络下播放提醒
     */
    private boolean playRemindAtCellular;

    /**
     * 奖励场景：1 播放完成，2 安装完成，3 启动，其余为0
     */
    private int rewardScene;

    /**
     * 广告logo文案
     */
    private String logoText;

    /**
     * 是否上报展示事件
     */
    private boolean recordShowEvent;

    public AdData2() {
        super();
    }

    public AdData2(AdInfo adInfo) {
        if (adInfo != null) {
            adId = adInfo.adId != null ? adInfo.adId : "";
            posId = adInfo.posId != null ? adInfo.posId : "";
            planId = adInfo.planId != null ? adInfo.planId : "";
            ext = adInfo.ext != null ? adInfo.ext : "";
            List<MaterialInfo> materials_proto = adInfo.materialList;
            if (materials_proto != null && materials_proto.size() > 0) {
                List<MaterialEntity> _materials = new ArrayList<MaterialEntity>();
                for (MaterialInfo materialInfo : materials_proto) {
                    if (materialInfo != null) {
                        _materials.add(new MaterialEntity(materialInfo));
                    }
                }
                this.materials = _materials;
            }
            closeBnStyle = adInfo.closeBnStyle != null ? adInfo.closeBnStyle : AdInfo.DEFAULT_CLOSEBNSTYLE;
            MaterialFile logoFile_proto = adInfo.logoFile;
            if (logoFile_proto != null) {
                logoFile = new CreativeFile(logoFile_proto);
            }
            showAdLogo = adInfo.showAdLogo != null ? adInfo.showAdLogo : AdInfo.DEFAULT_SHOWADLOGO;
            refreshTime = adInfo.refreshTime != null ? adInfo.refreshTime : AdInfo.DEFAULT_REFRESHTIME;
            countdown = adInfo.countdown != null ? adInfo.countdown : AdInfo.DEFAULT_COUNTDOWN;
            showSkipBn = adInfo.showSkipBn != null ? adInfo.showSkipBn : AdInfo.DEFAULT_SHOWSKIPBN;
            showInterval = adInfo.showInterval != null ? adInfo.showInterval : AdInfo.DEFAULT_SHOWINTERVAL;
            clickInterval = adInfo.clickInterval != null ? adInfo.clickInterval : AdInfo.DEFAULT_CLICKINTERVAL;
            limitNum = adInfo.limitNum != null ? adInfo.limitNum : AdInfo.DEFAULT_LIMITNUM;
            reqInterval = adInfo.reqInterval != null ? adInfo.reqInterval : AdInfo.DEFAULT_REQINTERVAL;
            AdInfo.PlayMode playMode_proto = adInfo.playMode != null ? adInfo.playMode : AdInfo.DEFAULT_PLAYMODE;
            int _playMode = 0;
            if (playMode_proto != null) {
                switch (playMode_proto) {
                    case PLAY_CACHE:
                        _playMode = 1;
                        break;
                    case PLAY_STREAM:
                        _playMode = 2;
                        break;
                    default:
                        _playMode = 0;
                        break;
                }
            }
            this.playMode = _playMode;
            playRemindAtCellular = adInfo.playRemindAtCellular != null ? adInfo.playRemindAtCellular : AdInfo.DEFAULT_PLAYREMINDATCELLULAR;
            AdInfo.RewardScene rewardScene_proto = adInfo.rewardScene != null ? adInfo.rewardScene : AdInfo.DEFAULT_REWARDSCENE;
            int _rewardScene = 0;
            if (rewardScene_proto != null) {
                switch (rewardScene_proto) {
                    case PLAY_COMPLETE:
                        _rewardScene = 1;
                        break;
                    case INSTALL_COMPLETE:
                        _rewardScene = 2;
                        break;
                    case LAUNCH:
                        _rewardScene = 3;
                        break;
                    default:
                        _rewardScene = 0;
                        break;
                }
            }
            this.rewardScene = _rewardScene;
            logoText = adInfo.logoText != null ? adInfo.logoText : "";
            recordShowEvent = adInfo.recordShowEvent != null ? adInfo.recordShowEvent : AdInfo.DEFAULT_RECORDSHOWEVENT;
        }
    }

    public final String getAdId() {
        return adId;
    }

    public final String getPosId() {
        return posId;
    }

    public final String getPlanId() {
        return planId;
    }

    public final List<MaterialEntity> getMaterials() {
        return materials;
    }

    public final String getExt() {
        return ext;
    }

    public final boolean isShowAdLogo() {
        return showAdLogo;
    }

    public final int getCloseBnStyle() {
        return closeBnStyle;
    }

    public final CreativeFile getLogoFile() {
        return logoFile;
    }

    public final int getRefreshTime() {
        return refreshTime;
    }

    public final long getCountdown() {
        return countdown;
    }

    public final boolean isShowSkipBn() {
        return showSkipBn;
    }

    public final int getShowInterval() {
        return showInterval;
    }

    public final int getClickInterval() {
        return clickInterval;
    }

    public final int getLimitNum() {
        return limitNum;
    }

    public final int getReqInterval() {
        return reqInterval;
    }

    public final int getPlayMode() {
        return playMode;
    }

    public final boolean isPlayRemindAtCellular() {
        return playRemindAtCellular;
    }

    public final int getRewardScene() {
        return rewardScene;
    }

    public final String getLogoText() {
        return logoText;
    }

    public final boolean isRecordShowEvent() {
        return recordShowEvent;
    }

    @Override
    public final String toString() {
        return new StringBuilder(StringDecoder.decode("", "")).append(adId).append('\'')
                .append(StringDecoder.decode("", "")).append(posId).append('\'')
                .append(StringDecoder.decode("", "")).append(planId).append('\'')
                .append(StringDecoder.decode("", "")).append(materials)
                .append(StringDecoder.decode("", "")).append(showAdLogo)
                .append(StringDecoder.decode("", "")).append(closeBnStyle)
                .append(StringDecoder.decode("", "")).append(logoFile)
                .append(StringDecoder.decode("", "")).append(refreshTime)
                .append(StringDecoder.decode("", "")).append(ext).append('\'')
                .append(StringDecoder.decode("", "")).append(countdown)
                .append(StringDecoder.decode("", "")).append(showSkipBn)
                .append(StringDecoder.decode("", "")).append(showInterval)
                .append(StringDecoder.decode("", "")).append(clickInterval)
                .append(StringDecoder.decode("", "")).append(limitNum)
                .append(StringDecoder.decode("", "")).append(reqInterval)
                .append(StringDecoder.decode("", "")).append(playMode)
                .append(StringDecoder.decode("", "")).append(playRemindAtCellular)
                .append(StringDecoder.decode("", "")).append(rewardScene)
                .append(StringDecoder.decode("", "")).append(logoText).append('\'')
                .append(StringDecoder.decode("", "")).append(recordShowEvent).append('}').toString();
    }
}
