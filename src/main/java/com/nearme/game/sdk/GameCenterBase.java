package com.nearme.game.sdk;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.hook.InstrumentationCallback;
import com.nearme.game.sdk.common.instrumentation.InstrumentationInstaller;
import com.nearme.game.sdk.common.instrumentation.LifecycleInstrumentation;
import com.nearme.game.sdk.common.model.ApiRequest;
import com.nearme.game.sdk.common.model.ApiResult;
import com.nearme.game.sdk.common.model.biz.GameCenterSettings;
import com.nearme.game.sdk.common.util.AppUtil;
import com.nearme.game.sdk.common.util.GCExecutor;
import com.nearme.game.sdk.common.util.IOUtil;
import android.util.LongSparseArray;
import com.nearme.game.sdk.common.util.MainThreadHandler;
import com.nearme.game.sdk.component.proxy.ExitActivity;
import com.nearme.game.sdk.component.proxy.ProxyActivity;
import com.nearme.game.sdk.component.proxy.ProxyApiService;
import com.nearme.plugin.framework.LogUtils;
import com.nearme.plugin.framework.PluginInstaller;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GameCenterBase {

    static LongSparseArray<ApiCallback> callbacks = new LongSparseArray<ApiCallback>();
    static List<Integer> exemptRequestCodes = new ArrayList<Integer>();
    private static GCExecutor executor = new GCExecutor();
    private static List<Integer> singleGameRequestCodes = new ArrayList<Integer>();
    private boolean debugMode = true;
    private AtomicBoolean retryAllowed = new AtomicBoolean(true);
    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, final IBinder binder) {
            LogUtils.log(StringDecoder.decode("", ""),
                    new StringBuilder(StringDecoder.decode("", ""))
                            .append(binder).toString());
            serviceMessenger = new Messenger(binder);

            initDone = false;
            // 通知等待的线程继续操作
            synchronized (bindLock) {
                LogUtils.log(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                bindLock.notifyAll();
            }
            retryAllowed.set(true);
            doApiRequest(7001, mGameCenterSettings,
                    new InitCallback(GameCenterBase.this));

            try {
                binder.linkToDeath(new ServiceDeathRecipient(), 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.log(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
            serviceMessenger = null;
        }
    };
    Runnable bindRetryTask = new Runnable() {

        @Override
        public void run() {
            synchronized (bindLock) {
                if (null == serviceMessenger) {
                    if (retryAllowed.compareAndSet(true, false)) {
                        LogUtils.log(StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""));
                        bindApiService(mContext);
                        mHandler.postDelayed(this, 1000);
                    } else {
                        LogUtils.log(StringDecoder.decode("", ""),
                                StringDecoder.decode("",
                                        ""));
                        bindLock.notifyAll();
                        retryAllowed.set(true);
                    }
                }
            }
        }
    };
    Runnable initTimeoutTask = new Runnable() {

        @Override
        public void run() {
            synchronized (initLock) {
                if (false == initDone) {
                    LogUtils.log(StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""));
                    initLock.notifyAll();
                }
            }
        }
    };
    Messenger replyMessenger = new Messenger(new MainThreadHandler() {
        // 处理Service回复的消息
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj instanceof Bundle) {
                Bundle reply = (Bundle) msg.obj;
                Serializable obj = reply.getSerializable(StringDecoder.decode("", ""));

                if (null != obj && obj instanceof ApiResult) {
                    ApiResult apiResult = (ApiResult) obj;
                    // 退出事件
                    if (2001 == apiResult.resultCode) {
                        // 清理SDK相关资源
                        GameCenterBase.this.destroy();
                        LifecycleInstrumentation.finishGameActivities();
                        try {
                            Intent proxy = new Intent();
                            proxy.putExtra(StringDecoder.decode("",
                                    ""), true);
                            proxy.setClass(mContext, ExitActivity.class);
                            proxy.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (null != mContext) {
                                mContext.startActivity(proxy);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        LogUtils.log(StringDecoder.decode("", ""),
                                StringDecoder.decode("",
                                        ""));
                        GameExitCallback exitCallback = mAppExitCallback;
                        if (null != exitCallback) {
                            exitCallback.exitGame();
                        }
                    }
                    ApiCallback callback = null;
                    synchronized (GameCenterBase.class) {
                        callback = null == callbacks ? null : callbacks.get(apiResult.seq);
                    }

                    if (null != callback) {
                        if (1001 == apiResult.resultCode) {
                            callback.onSuccess(apiResult.resultMsg);
                        } else {
                            callback.onFailure(apiResult.resultMsg, apiResult.resultCode);
                        }
                        synchronized (GameCenterBase.class) {
                            callbacks.remove(apiResult.seq);
                        }
                    }
                    LogUtils.log(StringDecoder.decode("", ""),
                            new StringBuilder(StringDecoder.decode("", ""))
                                    .append(apiResult.requestCode).toString());
                }
            }
        }
    });
    protected Context mContext;
    protected WeakReference<Activity> gameHomeAct;
    protected GameExitCallback mAppExitCallback;
    protected GameCenterSettings mGameCenterSettings;
    protected final Handler mHandler;
    Messenger serviceMessenger;
    boolean initDone = false;
    int pendingRequestCode = Integer.MIN_VALUE;
    final byte[] bindLock = new byte[0];
    final byte[] initLock = new byte[0];

    static {
        // 添加无需等待初始化完成的请求
        exemptRequestCodes.add(7001);
        exemptRequestCodes.add(7015);

        // 添加单机游戏支持的请求码
        singleGameRequestCodes.add(7001);
        singleGameRequestCodes.add(7003);
        singleGameRequestCodes.add(7008);
        singleGameRequestCodes.add(7011);
        singleGameRequestCodes.add(7012);
        singleGameRequestCodes.add(7022);
        singleGameRequestCodes.add(7013);
        singleGameRequestCodes.add(7009);
        singleGameRequestCodes.add(7010);
        singleGameRequestCodes.add(7015);
        singleGameRequestCodes.add(7016);
        singleGameRequestCodes.add(7017);
        singleGameRequestCodes.add(7018);
        singleGameRequestCodes.add(7021);
        singleGameRequestCodes.add(7023);
        singleGameRequestCodes.add(7024);
    }

    protected GameCenterBase(Context context, GameCenterSettings settings) {
        LogUtils.log(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        InstrumentationInstaller.init(context, new InstrumentationCallback() {

            @Override
            public void onActivityResume(Activity activity) {
                if (activity instanceof ProxyActivity) {
                } else {
                    onResume(activity);
                    LogUtils.log(StringDecoder.decode("", ""),
                            new StringBuilder(StringDecoder.decode("", ""))
                                    .append(activity).toString());
                }
            }

            @Override
            public void onActivityPause(Activity activity) {
                if (activity instanceof ProxyActivity) {
                } else {
                    onPause();
                    LogUtils.log(StringDecoder.decode("", ""),
                            new StringBuilder(StringDecoder.decode("", ""))
                                    .append(activity).toString());
                }
            }

            @Override
            public void onActivityCreate(Activity activity) {
            }

            @Override
            public void onActivityStart(Activity activity) {
            }

            @Override
            public void onActivityStop(Activity activity) {
            }

            @Override
            public void onActivityDestroy(Activity activity) {
            }
        });
        mContext = context.getApplicationContext();
        mGameCenterSettings = settings;
        mHandler = new MainThreadHandler() {
            @Override
            public void handleMessage(Message msg) {
                if (1 == msg.what) {
                    if (null != msg.obj && msg.obj instanceof Object[]) {
                        Object[] objs = (Object[]) msg.obj;
                        ApiCallback callback = (ApiCallback) objs[0];
                        ApiResult apiResult = (ApiResult) objs[1];
                        if (null != callback && null != apiResult) {
                            if (1001 == apiResult.resultCode) {
                                callback.onSuccess(apiResult.resultMsg);
                            } else {
                                callback.onFailure(apiResult.resultMsg, apiResult.resultCode);
                            }
                        }
                    }
                }
            }
        };
        initSdk(context, settings);
    }

    final void unbindApiService() {
        if (null != mContext && null != serviceConnection) {
            try {
                mContext.unbindService(serviceConnection);
            } catch (IllegalArgumentException e) {
                if (LogUtils.sDebug) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void bindApiService(Context context) {
        LogUtils.log(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        Intent proxyInfo = new Intent(context, ProxyApiService.class);
        proxyInfo.putExtra(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        proxyInfo.putExtra(StringDecoder.decode("", ""),
                StringDecoder.decode("",
                        ""));
        proxyInfo.putExtra(StringDecoder.decode("", ""),
                ProxyActivity.class.getName());
        proxyInfo.putExtra(StringDecoder.decode("", ""), debugMode);
        proxyInfo.putExtra(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        context.bindService(proxyInfo, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void initSdk(Context context, GameCenterSettings settings) {
        debugMode = settings.isDebugModel;
        LogUtils.logInit(debugMode, StringDecoder.decode("", ""));

        int packageVer = PluginInstaller.updatePlugin(context,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        if (PluginInstaller.resultCode == packageVer) {
            throw new RuntimeException(
                    StringDecoder.decode("", ""));
        }

        if (!context.getApplicationInfo().packageName.equals(AppUtil.getCurrentProcessName(
                context))) {
            throw new RuntimeException(StringDecoder.decode(
                    "",
                    ""));
        }

        if (PluginInstaller.STATUS_INSTALLED == packageVer) {
            AppUtil.exitSdkPluginProcess(context);
            LogUtils.log(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
        }

        bindApiService(context);
    }

    synchronized void destroy() {
        mHandler.removeCallbacks(bindRetryTask);
        mHandler.removeCallbacks(initTimeoutTask);
        synchronized (GameCenterBase.class) {
            callbacks.clear();
        }
        if (null != mContext) {
            if (null != serviceMessenger) {
                unbindApiService();
            }
            AppUtil.exitSdkPluginProcess(mContext);
        }
    }

    void doApiRequest(int requestCode) {
        doApiRequest(requestCode, null, null);
    }

    void doApiRequest(int requestCode, ApiCallback callback) {
        doApiRequest(requestCode, null, callback);
    }

    void doApiRequest(int requestCode, Object params) {
        doApiRequest(requestCode, params, null);
    }

    void doApiRequest(int requestCode, Object params, ApiCallback callback) {
        // 初始化完成前，onResume(7016)、onPause(7017)请求先挂起
        if (!initDone && (7016 == requestCode || 7017 == requestCode)) {
            LogUtils.log(StringDecoder.decode("", ""),
                    new StringBuilder(StringDecoder.decode(
                            "",
                            "")).append(requestCode).toString());
            pendingRequestCode = requestCode;
            return;
        }

        ApiRequest apiRequest = new ApiRequest();
        apiRequest.requestCode = requestCode;
        if (null != params) {
            apiRequest.params = IOUtil.ObjectToByte(params);
        }

        LogUtils.log(StringDecoder.decode("", ""),
                new StringBuilder(StringDecoder.decode("", "")).append(
                        apiRequest.requestCode).toString());

        if (mGameCenterSettings.isSingleGame
                && !singleGameRequestCodes.contains(apiRequest.requestCode)) {
            throw new RuntimeException(new StringBuilder(StringDecoder.decode(
                    "",
                    "")).append(apiRequest.requestCode).toString());
        }

        // 开始发送消息给Service
        executor.execute(new RequestSendTask(this, apiRequest, callback));
    }

    void doStartPluginActivity(final Context context, final int requestCode,
            final ApiCallback callback) {
        if (null == serviceMessenger || null == serviceMessenger.getBinder()) {
            if (null != mContext) {
                initSdk(mContext, mGameCenterSettings);
            } else {
                throw new RuntimeException(StringDecoder.decode(
                        "", ""));
            }
        }

        executor.execute(new Runnable() {

            @Override
            public void run() {
                // 获取目标Activity的ComponentName
                final String fragName = getTargetComponent(requestCode);

                if (!GameCenterBase.this.initDone
                        && !GameCenterBase.exemptRequestCodes.contains(requestCode)) {
                    // 5秒内未初始化完成则超时退出等待
                    try {
                        synchronized (GameCenterBase.this.initLock) {
                            if (!initDone) {
                                mHandler.postDelayed(GameCenterBase.this.initTimeoutTask, 5000);
                                GameCenterBase.this.initLock.wait();
                            }
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // 超时后仍未初始化完成则放弃请求
                    if (!initDone) {
                        String errMsg = new StringBuilder(StringDecoder.decode("", ""))
                                .append(fragName)
                                .append(StringDecoder.decode("",
                                        ""))
                                .toString();
                        if (null != callback) {
                            ApiResult result = new ApiResult();
                            result.resultCode = 1010;
                            result.resultMsg = errMsg;
                            Object[] args = new Object[] {callback, result};
                            Message sMessage = mHandler.obtainMessage(1);
                            sMessage.obj = args;
                            mHandler.sendMessage(sMessage);
                        }
                        LogUtils.log(StringDecoder.decode("", ""), errMsg);
                        return;
                    }
                }

                // 打开相应的Activity
                Intent proxy = new Intent(context, ProxyActivity.class);
                proxy.putExtra(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                proxy.putExtra(StringDecoder.decode("", ""), new StringBuilder(
                        StringDecoder.decode("", ""))
                        .append(fragName).toString());

                if (null != callback) {
                    long seq = System.currentTimeMillis() + callback.hashCode();
                    proxy.putExtra(StringDecoder.decode("", ""), seq);
                    proxy.putExtra(StringDecoder.decode("", ""), requestCode);
                    proxy.putExtra(StringDecoder.decode("", ""), replyMessenger);
                    synchronized (GameCenterBase.class) {
                        if (null != callbacks) {
                            callbacks.put(seq, callback);
                        }
                    }
                }

                if (!(context instanceof Activity)) {
                    proxy.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(proxy);
            }
        });
    }

    protected abstract String getTargetComponent(int requestCode);

    void onPause() {
        doApiRequest(7017);
    }

    void onResume(Activity activity) {
        if (null == gameHomeAct) {
            gameHomeAct = new WeakReference<Activity>(activity);
        }
        doApiRequest(7016);
    }

    final class ServiceDeathRecipient implements IBinder.DeathRecipient {
        private long lastDeathTime;

        @Override
        public void binderDied() {
            long now = System.currentTimeMillis();
            if ((now - lastDeathTime) < 1000) {
                lastDeathTime = now;
                return;
            }
            LogUtils.log(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
            bindApiService(mContext);
            serviceMessenger = null;
            lastDeathTime = now;
        }
    }
}
