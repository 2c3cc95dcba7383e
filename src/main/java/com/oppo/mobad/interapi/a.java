package com.oppo.mobad.interapi;

import android.content.Context;
import android.os.Build;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.LogInitParams;
import com.oppo.cmn.an.net.NetInitParams;
import com.oppo.cmn.an.net.NetRequest;
import com.oppo.cmn.an.net.NetResponse;
import com.oppo.cmn.an.threadpool.ThreadPoolParams;
import com.oppo.cmn.module.download.DownloadRequest;
import com.oppo.cmn.module.download.DownloadResponse;
import com.oppo.mobad.api.b;
import com.oppo.mobad.api.params.c;
import com.oppo.mobad.api.params.e;
import com.oppo.mobad.api.params.f;
import com.oppo.mobad.api.params.g;
import com.oppo.mobad.utils.d;

public final class a implements b {
    private static final String[] b_3 = {StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")};
    private static final String[] c_3 = {StringDecoder.decode("", ""),
            StringDecoder.decode("", "")};
    Context a_3;

    static NetResponse access$1800(g response) {
        if (response != null) {
            return new NetResponse.Builder().setCode(response.getCode()).setErrMsg(response.getErrMsg())
                    .setContentLength(response.getContentLength()).setHeaderMap(response.getHeaderMap())
                    .setInputStream(response.getInputStream()).build();
        }
        return null;
    }

    static DownloadResponse access$1900(c response) {
        if (response != null) {
            return new DownloadResponse.Builder().setSuccess(response.isSuccess()).setContentLength(response.contentLength())
                    .build();
        }
        return null;
    }

    static com.oppo.mobad.api.params.b access$2000(a owner, DownloadRequest request) {
        if (request != null) {
            return new a$9(owner, request);
        }
        return null;
    }

    static f access$2100(a owner, NetRequest request) {
        if (request != null) {
            return new a$7(owner, request);
        }
        return null;
    }

    @Override
    public final int a() {
        if (d.e()) {
            return 311;
        }
        return 0;
    }

    @Override
    public final void a(Context context) {
        if (d.e()) {
            try {
                if (d.c() && context != null) {
                    Context applicationContext = context.getApplicationContext();
                    com.oppo.cmn.an.location.a.b(applicationContext);
                    com.oppo.mobad.mgr.a.a(applicationContext).b();
                    com.oppo.mobad.mgr.b.a().b(applicationContext);
                }
                return;
            } catch (Exception ex) {
                com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""), "", ex);
                return;
            }
        }
    }

    @Override
    public final void a(Context context, String appId, com.oppo.mobad.api.a initParams, com.oppo.mobad.api.listener.b listener) {
        if (initParams != null) {
            try {
                LogInitParams.Builder logBuilder = new LogInitParams.Builder().setDebug(initParams.b())
                        .setBaseTag(StringDecoder.decode("", ""));
                e logger = initParams.a();
                a$8 noDownloadHandler = null;
                LogInitParams logParams = logBuilder.setILog(logger != null ? new a$4(this, logger) : null).setPrintFile(d.i())
                        .build();
                if (initParams.b()) {
                    com.oppo.cmn.third.c.a.a();
                }
                com.oppo.cmn.an.log.b.a(logParams);
                NetInitParams.Builder netBuilder = new NetInitParams.Builder();
                com.oppo.mobad.api.params.d httpExecutor = initParams.c();
                NetInitParams.Builder netBuilderWithHttp = netBuilder.setIHttpExecutor(httpExecutor != null ? new a$5(this, httpExecutor) : null);
                com.oppo.mobad.api.params.d httpsExecutor = initParams.d();
                com.oppo.cmn.an.net.c.a(netBuilderWithHttp.setIHttpsExecutor$51022f36(httpsExecutor != null ? new a$6(this, httpsExecutor) : null)
                        .build());
                com.oppo.cmn.an.threadpool.c.a(new ThreadPoolParams.Builder().setBizExecutorService(initParams.g())
                        .setIOExecutorService(initParams.f()).setNetExecutorService(initParams.e()).build());
                com.oppo.mobad.api.params.a downloadHandler = initParams.h();
                com.oppo.cmn.module.download.a.a(downloadHandler != null ? new a$8(this, downloadHandler) : noDownloadHandler);
                d.a(initParams.i());
            } catch (Exception ex) {
                StringDecoder.decode("", "");
            }
        }
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        if (d.e()) {
            if (context != null && !com.oppo.mobad.utils.c.c(appId)) {
                try {
                    this.a_3 = context.getApplicationContext();
                    d.a(appId);
                    if (d.a(this.a_3, b_3)) {
                        if (d.a(this.a_3, c_3)) {
                            if (d.a(this.a_3)) {
                                if (d.b(this.a_3)) {
                                    com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""),
                                            StringDecoder.decode("", ""));
                                    com.oppo.cmn.an.a.a.a(Build.BRAND != null ? Build.BRAND : "");
                                    com.oppo.cmn.third.c.a.a(this.a_3, com.oppo.cmn.an.a.a.a());
                                    com.oppo.cmn.an.location.a.a(this.a_3);
                                    d.b();
                                    if (listener != null) {
                                        listener.onSuccess();
                                    }
                                    Context appContext = this.a_3;
                                    // Background housekeeping of cached files and stored entries
                                    com.oppo.cmn.an.threadpool.c.a(new a$1(this, appContext));
                                    com.oppo.cmn.an.threadpool.c.a(new a$2(this));
                                    com.oppo.cmn.an.threadpool.c.a(new a$3(this));
                                    com.oppo.mobad.mgr.a.a(this.a_3).a();
                                    com.oppo.mobad.mgr.b.a().a(this.a_3);
                                    return;
                                }
                                com.oppo.cmn.an.log.b.d(StringDecoder.decode("", ""),
                                        StringDecoder.decode("",
                                        ""));
                                if (listener != null) {
                                    listener.onFailed(StringDecoder.decode("",
                                            ""));
                                    return;
                                }
                            } else {
                                com.oppo.cmn.an.log.b.d(StringDecoder.decode("", ""),
                                        StringDecoder.decode("",
                                        ""));
                                if (listener != null) {
                                    listener.onFailed(StringDecoder.decode("",
                                            ""));
                                    return;
                                }
                            }
                        } else {
                            com.oppo.cmn.an.log.b.d(StringDecoder.decode("", ""),
                                    StringDecoder.decode("",
                                    ""));
                            if (listener != null) {
                                listener.onFailed(StringDecoder.decode("",
                                        ""));
                                return;
                            }
                        }
                    } else {
                        com.oppo.cmn.an.log.b.d(StringDecoder.decode("", ""),
                                StringDecoder.decode("",
                                ""));
                        if (listener != null) {
                            listener.onFailed(StringDecoder.decode("",
                                    ""));
                        }
                    }
                    return;
                } catch (Exception ex) {
                    com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""), ex);
                    return;
                }
            }
            com.oppo.cmn.an.log.b.d(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
            if (listener != null) {
                listener.onFailed(StringDecoder.decode("", ""));
                return;
            }
        } else {
            com.oppo.cmn.an.log.b.d(StringDecoder.decode("", ""),
                    StringDecoder.decode("",
                    ""));
            if (listener != null) {
                listener.onFailed(StringDecoder.decode("",
                        ""));
            }
        }
    }

    @Override
    public final String b() {
        if (d.e()) {
            return StringDecoder.decode("", "");
        }
        return "";
    }

    @Override
    public final boolean c() {
        boolean result = false;
        try {
            if (d.l() || d.k()) {
                result = true;
            }
        } catch (Exception ex) {
            com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""), "", ex);
        }
        com.oppo.cmn.an.log.b.b(StringDecoder.decode("", ""),
                new StringBuilder(StringDecoder.decode("", "")).append(result).toString());
        return result;
    }
}
