package com.oppo.mobad.biz.tasks.entity;

import com.cm.free.TaoistVsZombies.StringDecoder;

public final class AppDetail extends BaseEntity {
    /**
     * 类型
     */
    private int type;

    /**
     * 音量
     */
    private int volume;

    /**
     * 名称
     */
    private String name;

    /**
     * 比例
     */
    private float ratio;

    /**
     * 包名
     */
    private String packageName;

    /**
     * 缩略图地址
     */
    private String thumbnail;

    /**
     * 版本名称
     */
    private String versionName;

    /**
     * 封面图地址
     */
    private String cover;

    /**
     * 版本号
     */
    private int versionCode;

    /**
     * 索引
     */
    private int index;

    /**
     * 链接
     */
    private String url;

    /**
     * 是否开启
     */
    private boolean enabled;

    /**
     * 标题
     */
    private String title;

    /**
     * 令牌
     */
    private String token;

    /**
     * 大小
     */
    private int size;

    /**
     * 签名
     */
    private String signature;

    /**
     * 进度
     */
    private int progress;

    /**
     * 优先级
     */
    private int priority;

    /**
     * 状态
     */
    private int status;

    /**
     * icon 的地址
     */
    private String iconUrl;

    /**
     * 标签，无读取方法
     */
    private String label;

    /**
     * 描述
     */
    private String desc;

    /**
     * Deeplink地址
     */
    private String deeplink;

    private String md5;

    /**
     * 来源
     */
    private String source;

    /**
     * 文件路径
     */
    private String filePath;

    /**
     * 落地页地址
     */
    private String landingUrl;

    /**
     * 类别
     */
    private String category;

    /**
     * 作者
     */
    private String author;

    /**
     * 权限信息
     */
    private String permissions;

    /**
     * 评分
     */
    private int rating;

    /**
     * 宽度
     */
    private int width;

    /**
     * 高度
     */
    private int height;

    /**
     * 纬度
     */
    private double latitude;

    /**
     * 经度
     */
    private double longitude;

    /**
     * 时间戳
     */
    private long timestamp;

    /**
     * 时长
     */
    private int duration;

    public final int getType() {
        return type;
    }

    public final void applyDefaultType(){
        type = 109;
    }

    public final int getVolume() {
        return volume;
    }

    public final void setVolume(int volume) {
        this.volume = volume;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final float getRatio() {
        return ratio;
    }

    public final void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public final String getThumbnail() {
        return thumbnail;
    }

    public final void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public final String getVersionName() {
        return versionName;
    }

    public final void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public final String getCover() {
        return cover;
    }

    public final void setCover(String cover) {
        this.cover = cover;
    }

    public final int getVersionCode() {
        return versionCode;
    }

    public final void applyDefaultVersionCode(){
        versionCode = 311;
    }

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getToken() {
        return token;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final int getSize() {
        return size;
    }

    public final void setSize(int size) {
        this.size = size;
    }

    public final String getSignature() {
        return signature;
    }

    public final void setSignature(String signature) {
        this.signature = signature;
    }

    public final int getProgress() {
        return progress;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
    }

    public final int getPriority() {
        return priority;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final int getStatus() {
        return status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final String getDesc() {
        return desc;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final String getDeeplink() {
        return deeplink;
    }

    public final void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public final String getMd5() {
        return md5;
    }

    public final void setMd5(String md5) {
        this.md5 = md5;
    }

    public final String getSource() {
        return source;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    public final String getFilePath() {
        return filePath;
    }

    public final void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public final String getLandingUrl() {
        return landingUrl;
    }

    public final void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public final String getCategory() {
        return category;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final String getAuthor() {
        return author;
    }

    public final void setAuthor(String author) {
        this.author = author;
    }

    public final String getPermissions() {
        return permissions;
    }

    public final void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    public final int getRating() {
        return rating;
    }

    public final void setRating(int rating) {
        this.rating = rating;
    }

    public final int getWidth() {
        return width;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final int getHeight() {
        return height;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final double getLatitude() {
        return latitude;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final double getLongitude() {
        return longitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final int getDuration() {
        return duration;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public final String toString() {
        return new StringBuilder(StringDecoder.decode("", "")).append(type)
                .append(StringDecoder.decode("", "")).append(name).append('\'')
                .append(StringDecoder.decode("", "")).append(packageName).append('\'')
                .append(StringDecoder.decode("", "")).append(versionName).append('\'')
                .append(StringDecoder.decode("", "")).append(versionCode)
                .append(StringDecoder.decode("", "")).append(url).append('\'')
                .append(StringDecoder.decode("", "")).append(title).append('\'')
                .append(StringDecoder.decode("", "")).append(size)
                .append(StringDecoder.decode("", "")).append(progress)
                .append(StringDecoder.decode("", "")).append(status)
                .append(StringDecoder.decode("", "")).append(iconUrl).append('\'')
                .append(StringDecoder.decode("", "")).append(desc).append('\'')
                .append(StringDecoder.decode("", "")).append(md5).append('\'')
                .append(StringDecoder.decode("", "")).append(filePath).append('\'')
                .append(StringDecoder.decode("", "")).append(deeplink).append('\'')
                .append(StringDecoder.decode("", "")).append(landingUrl).append('\'')
                .append(StringDecoder.decode("", "")).append(category).append('\'')
                .append(StringDecoder.decode("", "")).append(author).append('\'')
                .append(StringDecoder.decode("", "")).append(permissions).append('\'')
                .append(StringDecoder.decode("", "")).append(rating)
                .append(StringDecoder.decode("", "")).append(width).append(StringDecoder.decode("", ""))
                .append(height).append(StringDecoder.decode("", "")).append(latitude)
                .append(StringDecoder.decode("", "")).append(longitude)
                .append(StringDecoder.decode("", "")).append(timestamp)
                .append(StringDecoder.decode("", "")).append(duration)
                .append(StringDecoder.decode("", "")).append(volume)
                .append(StringDecoder.decode("", "")).append(ratio)
                .append(StringDecoder.decode("", "")).append(thumbnail).append('\'')
                .append(StringDecoder.decode("", "")).append(cover).append('\'')
                .append(StringDecoder.decode("", "")).append(index)
                .append(StringDecoder.decode("", "")).append(enabled)
                .append(StringDecoder.decode("", "")).append(token).append('\'')
                .append(StringDecoder.decode("", "")).append(signature).append('\'')
                .append(StringDecoder.decode("", "")).append(priority).append(StringDecoder.decode("", ""))
                .append(label).append('\'').append(StringDecoder.decode("", "")).append(source).append('}').toString();
    }
}
