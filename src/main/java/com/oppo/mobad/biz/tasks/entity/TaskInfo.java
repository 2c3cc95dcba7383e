package com.oppo.mobad.biz.tasks.entity;

import com.cm.free.TaoistVsZombies.StringDecoder;

public final class TaskInfo extends BaseEntity {

    private String name;

    private String url;

    private int code;

    private String title;

    private String description;

    private String iconUrl;

    private String imageUrl;

    private String buttonText;

    private String packageName;

    private int priority;

    private int status;

    private int level;

    private String extra;

    public final String getName() {
        return name;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getUrl() {
        return url;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final int getCode() {
        return code;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    /** 将结果码置为 311. */
    public final void resetCode() {
        this.code = 311;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getTitle() {
        return title;
    }

    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final String getDescription() {
        return description;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    public final void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public final String getButtonText() {
        return buttonText;
    }

    public final void setExtra(String extra) {
        this.extra = extra;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final int getPriority() {
        return priority;
    }

    public final int getStatus() {
        return status;
    }

    public final int getLevel() {
        return level;
    }

    public final String getExtra() {
        return extra;
    }

    @Override
    public final String toString() {
        return StringDecoder.decode("", "") + name + '\''
        + StringDecoder.decode("", "") + url + '\''
        + StringDecoder.decode("", "") + code
        + StringDecoder.decode("", "") + title + '\''
        + StringDecoder.decode("", "") + description + '\''
        + StringDecoder.decode("", "") + iconUrl + '\''
        + StringDecoder.decode("", "") + imageUrl + '\''
        + StringDecoder.decode("", "") + buttonText + '\''
        + StringDecoder.decode("", "") + packageName + '\''
        + StringDecoder.decode("", "") + priority
        + StringDecoder.decode("", "") + status
        + StringDecoder.decode("", "") + level
        + StringDecoder.decode("", "") + extra + '\'' + '}';
    }
}
