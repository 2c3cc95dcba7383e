/*
 * Serializable result of an ad request. The code and message are set at construction; the expiry
 * time and item list are set afterwards through setters.
 */
package com.oppo.mobad.biz.ui.data;

import java.io.Serializable;
import java.util.List;

/**
 * Result of an ad request: the result code and message, the expiry time and the ad items.
 */
public final class AdData implements Serializable {

    private int code;

    private String msg;

    private long expTime;

    /**
     * Null until setAdItemList is called. getAdItemList and getAdItems both return this same list
     * object.
     */
    private List<AdItemData> adItemList;

    public AdData(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public final int getCode() {
        return code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final String getMsg() {
        return msg;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Reads expTime, which setExpTime writes; it stays 0 until set.
     */
    public final long getExpireTime() {
        return expTime;
    }

    public final void setExpTime(long expTime) {
        this.expTime = expTime;
    }

    public final List<AdItemData> getAdItemList() {
        return adItemList;
    }

    public final List<AdItemData> getAdItems() {
        return adItemList;
    }

    public final void setAdItemList(List<AdItemData> adItemList) {
        this.adItemList = adItemList;
    }
}
