package com.nearme.game.sdk;

import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.common.model.ApiRequest;
import com.nearme.game.sdk.common.model.ApiResult;
import com.nearme.plugin.framework.LogUtils;

/**
 * 请求发送任务，在GCExecutor中执行。会校验Service可用性，不可用会尝试绑定并等待结果；并会校验初始化是否完成，未初始化完成会等待。
 */
final class RequestSendTask implements Runnable {

    final GameCenterBase gameCenter;
    final ApiRequest request;
    final ApiCallback requestCallback;

    RequestSendTask(GameCenterBase gameCenter, ApiRequest request, ApiCallback callback) {
        this.gameCenter = gameCenter;
        this.request = request;
        this.requestCallback = callback;
    }

    @Override
    public void run() {
        boolean sent = false;
        LogUtils.log(StringDecoder.decode("", ""),
                new StringBuilder(StringDecoder.decode("", ""))
                        .append(request.requestCode).toString());

        if (null == gameCenter.serviceMessenger) {
            try {
                synchronized (gameCenter.bindLock) {
                    if (null == gameCenter.serviceMessenger) {
                        gameCenter.mHandler.postDelayed(gameCenter.bindRetryTask, 1000);
                        gameCenter.bindLock.wait();
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        if (null != gameCenter.serviceMessenger) {
            if (!gameCenter.initDone
                    && !GameCenterBase.exemptRequestCodes.contains(request.requestCode)) {
                try {
                    synchronized (gameCenter.initLock) {
                        if (!gameCenter.initDone) {
                            gameCenter.mHandler.postDelayed(gameCenter.initTimeoutTask, 5000);
                            gameCenter.initLock.wait();
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (!gameCenter.initDone) {
                    LogUtils.log(StringDecoder.decode("", ""), new StringBuilder(
                            StringDecoder.decode("", "")).append(
                                    request.requestCode).append(
                                            StringDecoder.decode("",
                                                    ""))
                            .toString());
                    if (null != requestCallback) {
                        ApiResult result = new ApiResult();
                        result.resultCode = 1010;
                        result.resultMsg = StringDecoder.decode(
                                "", "");
                        Object[] args = new Object[] {requestCallback, result};
                        Message sMessage = gameCenter.mHandler.obtainMessage(1);
                        sMessage.obj = args;
                        gameCenter.mHandler.sendMessage(sMessage);
                    }
                    return;
                }
            }

            if (null != requestCallback) {
                request.seq = System.currentTimeMillis() + requestCallback.hashCode();
                GameCenterBase.callbacks.put(request.seq, requestCallback);
            }
            Message msg = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putSerializable(StringDecoder.decode("", ""), request);
            msg.obj = bundle;
            msg.replyTo = gameCenter.replyMessenger;

            try {
                gameCenter.serviceMessenger.send(msg);
                sent = true;
            } catch (RemoteException e) {
                LogUtils.log(StringDecoder.decode("", ""), new StringBuilder(
                        StringDecoder.decode("", ""))
                        .append(e.getMessage()).toString());
                if (null != requestCallback) {
                    ApiResult result = new ApiResult();
                    result.resultCode = 1010;
                    result.resultMsg = StringDecoder.decode("", "");

                    Object[] args = new Object[] {requestCallback, result};
                    Message sMessage = gameCenter.mHandler.obtainMessage(1);
                    sMessage.obj = args;
                    gameCenter.mHandler.sendMessage(sMessage);
                    GameCenterBase.callbacks.remove(request.seq);
                }
                try {
                    gameCenter.unbindApiService();
                } catch (Exception e2) {
                    gameCenter.serviceMessenger = null;
                }
            }
        } else {
            LogUtils.log(StringDecoder.decode("", ""), new StringBuilder(
                    StringDecoder.decode("", "")).append(request.requestCode)
                    .append(StringDecoder.decode("", "")).toString());
            if (null != requestCallback) {
                ApiResult result = new ApiResult();
                result.resultCode = 1010;
                result.resultMsg = StringDecoder.decode("", "");

                Object[] args = new Object[] {requestCallback, result};
                Message sMessage = gameCenter.mHandler.obtainMessage(1);
                sMessage.obj = args;
                gameCenter.mHandler.sendMessage(sMessage);
            }
        }
        if (sent) {
            LogUtils.log(StringDecoder.decode("", ""),
                    new StringBuilder(StringDecoder.decode("", ""))
                            .append(request.requestCode).toString());
        }
    }
}
