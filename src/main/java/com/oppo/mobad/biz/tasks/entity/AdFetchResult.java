package com.oppo.mobad.biz.tasks.entity;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.mobad.biz.proto.AdInfo;
import com.oppo.mobad.biz.proto.AdResponse;
import com.oppo.mobad.biz.proto.InstantIds;

import java.util.ArrayList;
import java.util.List;

public class AdFetchResult extends BaseEntity {

    /**
     * 请求结果的状态码，缺失时为-1
     */
    private int code;

    /**
     * 请求结果的信息
     */
    private String msg;

    /**
     * 广告来源
     */
    private String adSource;

    /**
     * 广告列表
     */
    private List<AdData2> adList;

    /**
     * 过期时间
     */
    private long expTime;

    /**
     * 响应id
     */
    private String respId;

    private InstantIdsEntity instantIds;

    public AdFetchResult() {
        super();
    }

    public AdFetchResult(AdResponse adResponse) {
        if (adResponse != null) {
            code = adResponse.code != null ? adResponse.code.intValue() : -1;
            msg = adResponse.msg != null ? adResponse.msg : "";
            adSource = adResponse.adSource != null ? adResponse.adSource : "";
            expTime = adResponse.expTime != null ? adResponse.expTime : AdResponse.DEFAULT_EXPTIME;
            List<AdInfo> infoList_proto = adResponse.adList;
            if (infoList_proto != null && infoList_proto.size() > 0) {
                List<AdData2> _infoList = new ArrayList<AdData2>();
                for (AdInfo data_proto : infoList_proto) {
                    if (data_proto != null) {
                        _infoList.add(new AdData2(data_proto));
                    }
                }
                adList = _infoList;
            }
            respId = adResponse.respId != null ? adResponse.respId : "";
            InstantIds ids_proto = adResponse.instantIds;
            if (ids_proto != null) {
                instantIds = new InstantIdsEntity(ids_proto);
            }
        }
    }

    public final int getCode() {
        return code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final String getMsg() {
        return msg;
    }

    public final String getAdSource() {
        return adSource;
    }

    public final List<AdData2> getAdList() {
        return adList;
    }

    public final long getExpTime() {
        return expTime;
    }

    public final String getRespId() {
        return respId;
    }

    public final InstantIdsEntity getInstantIds() {
        return instantIds;
    }

    @Override
    public String toString() {
        return new StringBuilder(StringDecoder.decode("", "")).append(code)
                .append(StringDecoder.decode("", "")).append(msg).append('\'')
                .append(StringDecoder.decode("", "")).append(adSource).append('\'')
                .append(StringDecoder.decode("", "")).append(adList)
                .append(StringDecoder.decode("", "")).append(expTime)
                .append(StringDecoder.decode("", "")).append(respId).append('\'')
                .append(StringDecoder.decode("", "")).append(instantIds).append('}').toString();
    }
}
