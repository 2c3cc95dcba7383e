package com.oppo.cmn.an.c.audio;

import android.content.Context;
import android.media.AudioManager;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;

public final class VolumeUtils {
    private static AudioManager audioManager;

    public static int getVolume(Context context) {
        int i = 0;
        try {
            if (audioManager == null) {
                if (context != null) {
                    audioManager = (AudioManager) context.getApplicationContext().getSystemService(StringDecoder.decode("", ""));
                }
            }
            if (audioManager != null) {
                i = audioManager.getStreamVolume(3);
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + i);
        return i;
    }
}
