package com.nearme.game.sdk;

import android.widget.Toast;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.plugin.framework.LogUtils;

final class InitCallback implements ApiCallback {

    final GameCenterBase gameCenter;

    InitCallback(GameCenterBase gameCenter) {
        this.gameCenter = gameCenter;
    }

    @Override
    public void onSuccess(String msg) {
        synchronized (gameCenter.initLock) {
            gameCenter.initDone = true;
            gameCenter.initLock.notifyAll();
        }
        LogUtils.log(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));

        if (Integer.MIN_VALUE != gameCenter.pendingRequestCode) {
            gameCenter.doApiRequest(gameCenter.pendingRequestCode);
            gameCenter.pendingRequestCode = Integer.MIN_VALUE;
        }
    }

    @Override
    public void onFailure(String msg, int resultCode) {
        synchronized (gameCenter.initLock) {
            gameCenter.initLock.notifyAll();
        }
        Toast.makeText(gameCenter.mContext, new StringBuilder(
                StringDecoder.decode("", "")).append(msg).toString(),
                Toast.LENGTH_SHORT).show();
    }
}
