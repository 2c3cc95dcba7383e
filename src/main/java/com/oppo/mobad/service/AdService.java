package com.oppo.mobad.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The ad SDK's service: init checks that it is declared; nothing binds to it.
 */
public final class AdService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
