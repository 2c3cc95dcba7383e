// Stands in for the game-center app's API service that the SDK binds (the real one runs the game-center plugin).
package com.nearme.game.sdk.component.proxy;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.nearme.game.sdk.common.model.ApiRequest;
import com.nearme.game.sdk.common.model.ApiResult;

import java.util.Arrays;
import java.util.List;

/**
 * Answers each request on the Messenger it came with, under the key the request came under, with the request's code
 * and seq: the SDK's own handshake (init 7001, resume 7016, pause 7017) with success (1001); every other request,
 * which only the game-center app could serve, with the SDK's failure code for an unserved request (1010).
 */
public class ProxyApiService extends Service {
    private static final List<Integer> HANDSHAKE = Arrays.asList(7001, 7016, 7017);

    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = (Bundle) msg.obj;
            for (String key : bundle.keySet()) {
                if (bundle.getSerializable(key) instanceof ApiRequest) {
                    ApiRequest request = (ApiRequest) bundle.getSerializable(key);
                    ApiResult result = new ApiResult();
                    result.resultCode = HANDSHAKE.contains(request.requestCode) ? 1001 : 1010;
                    result.resultMsg = String.valueOf(request.requestCode);
                    result.requestCode = request.requestCode;
                    result.seq = request.seq;
                    Bundle answer = new Bundle();
                    answer.putSerializable(key, result);
                    Message reply = Message.obtain();
                    reply.obj = answer;
                    try {
                        msg.replyTo.send(reply);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    });

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }
}
