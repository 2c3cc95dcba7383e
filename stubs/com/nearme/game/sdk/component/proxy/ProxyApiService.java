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

import java.util.ArrayList;
import java.util.List;

/**
 * Answers each request on the Messenger it came with: success (1001) for the request's code, with its seq,
 * under the key the request came under. Keeps the requests it was sent.
 */
public class ProxyApiService extends Service {
    public static final List<ApiRequest> requests = new ArrayList<ApiRequest>();

    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = (Bundle) msg.obj;
            for (String key : bundle.keySet()) {
                if (bundle.getSerializable(key) instanceof ApiRequest) {
                    ApiRequest request = (ApiRequest) bundle.getSerializable(key);
                    requests.add(request);
                    ApiResult result = new ApiResult();
                    result.resultCode = 1001;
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
