package com.oppo.mobad.biz.tasks.engine;

import android.content.Context;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.an.net.NetClient;
import com.oppo.cmn.an.net.NetRequest;
import com.oppo.cmn.an.net.NetResponse;
import com.oppo.mobad.biz.proto.AdRequest;
import com.oppo.mobad.biz.proto.AdResponse;
import com.oppo.mobad.biz.proto.AppInfo;
import com.oppo.mobad.biz.proto.DevGps;
import com.oppo.mobad.biz.proto.DevId;
import com.oppo.mobad.biz.proto.DevInfo;
import com.oppo.mobad.biz.proto.DevOs;
import com.oppo.mobad.biz.proto.DevScreen;
import com.oppo.mobad.biz.proto.DevStatus;
import com.oppo.mobad.biz.proto.InstantInfo;
import com.oppo.mobad.biz.proto.MarketInfo;
import com.oppo.mobad.biz.proto.PosInfo;
import com.oppo.mobad.biz.proto.PosSize;
import com.oppo.mobad.biz.proto.SdkInfo;
import com.oppo.mobad.biz.tasks.entity.AdError;
import com.oppo.mobad.biz.tasks.entity.AdFetchResult;
import com.oppo.mobad.biz.tasks.entity.AppDetail;
import com.oppo.mobad.utils.MobAdUtils;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

public final class AdRequestEngine {
    private Context context;

    public AdRequestEngine(Context context) {
        this.context = context.getApplicationContext();
    }

    private AdFetchResult sendAdRequest(AppDetail appDetail) {
        AdFetchResult result = new AdError(-1, StringDecoder.decode("", ""));
        try {
            byte[] requestBytes = encodeAdRequest(appDetail);
            if (requestBytes != null) {
                Map<String, String> headers = new HashMap<>();
                headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                // Large payloads are sent compressed
                if (requestBytes.length >= 1024) {
                    Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    byte[] tArrayOfByte2 = MobAdUtils.gzipCompress(requestBytes);
                    headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    requestBytes = tArrayOfByte2;
                }

                NetRequest request = new NetRequest.Builder().setProtocol(1).setHttpMethod(StringDecoder.decode("", "")).setUrl(MobAdUtils.getAdUrl(this.context)).setData(requestBytes).setHeaderMap(headers).build();
                long requestId = NetClient.newRequestId();
                try {
                    NetResponse response = NetClient.execute(this.context, requestId, request);
                    if (response != null) {
                        Log2.debug(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(response.toString()).toString());
                        if (HttpURLConnection.HTTP_OK == response.code) {
                            boolean compressed = false;
                            Map<String, String> responseHeaders = response.headerMap;
                            if ((responseHeaders != null) && (responseHeaders.size() > 0)) {
                                String headerValue = responseHeaders.get(StringDecoder.decode("", ""));
                                compressed = StringDecoder.decode("", "").equalsIgnoreCase(headerValue);
                            }
                            if (response.inputStream != null) {
                                byte[] responseBytes = MobAdUtils.readAllBytes(response.inputStream);
                                Log2.debug(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(compressed).toString());
                                if (compressed) {
                                    responseBytes = MobAdUtils.gunzip(responseBytes);
                                }
                                if ((responseBytes != null) && (responseBytes.length > 0)) {
                                    AdResponse adResponse = null;
                                    try {
                                        adResponse = AdResponse.ADAPTER.decode(responseBytes);

                                        if (adResponse != null)
                                            result = new AdFetchResult(adResponse);
                                    } catch (Exception e) {
                                        Log2.debug(StringDecoder.decode("", ""), "", e);
                                        result = new AdError(10102, StringDecoder.decode("", ""));

                                    }
                                }
                            }
                        } else {
                            String tErrorMessage = StringDecoder.decode("", "");
                            if (response.errMsg != null)
                                tErrorMessage = response.errMsg;
                            Log2.info(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(response.code).append(StringDecoder.decode("", "")).append(tErrorMessage).toString());
                            result = new AdError(response.code, tErrorMessage);

                        }
                    }
                } catch (Exception e) {
                    Log2.debug(StringDecoder.decode("", ""), "", e);
                    result = new AdError(10101, StringDecoder.decode("", ""));

                } finally {
                    NetClient.release(requestId);
                }
            }

        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        return result;
    }

    private static byte[] encodeAdRequest(AppDetail appDetail) {
        byte[] res = null;
        try {
            if (appDetail != null) {
                AppInfo appInfo = new AppInfo.Builder()
                        .appId(appDetail.getName())
                        .pkgName(appDetail.getPackageName())
                        .verName(appDetail.getVersionName())
                        .build();

                SdkInfo.Builder sdkInfoBuilder = new SdkInfo.Builder();
                sdkInfoBuilder.verCode(appDetail.getVersionCode())
                        .verName(appDetail.getUrl());

                SdkInfo sdkInfo = sdkInfoBuilder.build();

                PosSize.Builder posSizeBuilder = new PosSize.Builder();
                posSizeBuilder.height(appDetail.getProgress())
                        .width(appDetail.getStatus());
                PosSize posSize = posSizeBuilder.build();
                PosInfo.Builder posInfoBuilder = new PosInfo.Builder();
                posInfoBuilder.posId(appDetail.getTitle());
                int posType = appDetail.getSize();
                PosInfo.PosType type = PosInfo.PosType.UNKNOWN;
                switch (posType) {
                    case 1:
                        type = PosInfo.PosType.BANNER;
                        break;
                    case 2:
                        type = PosInfo.PosType.POP_WINDOW;
                        break;
                    case 3:
                        type = PosInfo.PosType.SPLASH_SCREEN;
                        break;
                    case 4:
                        type = PosInfo.PosType.RAW;
                        break;
                    case 5:
                        type = PosInfo.PosType.REWARD_VIDEO;
                    default:
                        break;
                }
                posInfoBuilder.posType(type)
                        .posSize(posSize);
                PosInfo posInfo = posInfoBuilder.build();

                DevId.Builder devIdBuilder = new DevId.Builder();
                devIdBuilder.imei(appDetail.getDesc())
                        .anId(appDetail.getMd5())
                        .mac(appDetail.getFilePath())
                        .oaId(appDetail.getDeeplink())
                        .vaId(appDetail.getLandingUrl());

                DevId devId = devIdBuilder.build();

                DevOs.Builder devOsBuilder = new DevOs.Builder();
                devOsBuilder.osVer(appDetail.getCategory())
                        .anVer(appDetail.getPermissions())
                        .romVer(appDetail.getAuthor());

                DevOs devOs = devOsBuilder.build();

                DevScreen.Builder devScreenBuilder = new DevScreen.Builder();
                devScreenBuilder.density(appDetail.getRatio())
                        .height(appDetail.getDuration())
                        .width(appDetail.getVolume());

                DevScreen devScreen = devScreenBuilder.build();

                DevGps.Builder devGpsBuilder = new DevGps.Builder();
                devGpsBuilder.latitude(appDetail.getLatitude())
                        .longitude(appDetail.getLongitude())
                        .timestamp(appDetail.getTimestamp());

                DevGps devGps = devGpsBuilder.build();

                DevStatus.Builder devStatusBuilder = new DevStatus.Builder();
                devStatusBuilder.devGps(devGps);
                int netType = appDetail.getRating();
                DevStatus.ConnectionType connectionType = DevStatus.ConnectionType.CONNECTION_UNKNOWN;
                switch (netType) {
                    case 2:
                        connectionType = DevStatus.ConnectionType.CELL_2G;
                        break;
                    case 3:
                        connectionType = DevStatus.ConnectionType.CELL_3G;
                        break;
                    case 4:
                        connectionType = DevStatus.ConnectionType.CELL_4G;
                        break;
                    case 5:
                        connectionType = DevStatus.ConnectionType.WIFI;

                    default:
                        break;
                }
                devStatusBuilder.netType(connectionType);
                int operatorType = appDetail.getWidth();
                DevStatus.OperatorType operator = DevStatus.OperatorType.UNKNOWN_OPERATOR;
                switch (operatorType) {
                    case 1:
                        operator = DevStatus.OperatorType.CHINA_MOBILE;
                        break;
                    case 2:
                        operator = DevStatus.OperatorType.CHINA_TELECOM;
                        break;
                    case 3:
                        operator = DevStatus.OperatorType.CHINA_UNICOM;

                    default:
                        break;
                }
                devStatusBuilder.operator(operator)
                        .ori(appDetail.getHeight())
                        .linkSpeed(appDetail.getPriority());

                DevStatus devStatus = devStatusBuilder.build();

                DevInfo.Builder devInfoBuilder = new DevInfo.Builder();
                devInfoBuilder.devId(devId)
                        .devOs(devOs)
                        .devScreen(devScreen)
                        .devStatus(devStatus)
                        .model(appDetail.getIconUrl())
                        .brand(appDetail.getSource());

                DevInfo devInfo = devInfoBuilder.build();

                MarketInfo marketInfo = new MarketInfo.Builder().verName(appDetail.getCover()).verCode(appDetail.getIndex()).build();

                InstantInfo instantInfo = new InstantInfo.Builder().installed(appDetail.isEnabled()).version(appDetail.getToken()).sdkVersion(appDetail.getSignature()).build();

                AdRequest adRequest = new AdRequest.Builder().apiVer(appDetail.getType()).appInfo(appInfo).sdkInfo(sdkInfo).posInfo(posInfo).devInfo(devInfo).ext(appDetail.getThumbnail()).marketInfo(marketInfo).instantInfo(instantInfo).build();

                res = AdRequest.ADAPTER.encode(adRequest);
            }

        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        return res;
    }

    public final AdFetchResult requestAd(String key, AppDetail appDetail) {
        Log2.debug(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(System.currentTimeMillis()).toString());

        AdFetchResult result = new AdError(-1, StringDecoder.decode("", ""));

        if ((!MobAdUtils.isBlank(key)) && (appDetail != null)) {
            try {
                boolean networkAvailable = MobAdUtils.isNetworkConnected(this.context);
                if (networkAvailable) {
                    result = sendAdRequest(appDetail);
                    Log2.debug(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(result.toString()).toString());
                } else {
                    result = new AdError(10100, StringDecoder.decode("", ""));

                }
            } catch (Exception e) {
                Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
            }
        }
        Log2.debug(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(System.currentTimeMillis()).toString());

        return result;
    }
}
