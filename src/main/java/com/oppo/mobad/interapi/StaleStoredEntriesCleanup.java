/*
 * Reads every stored long value for the manager's app context and treats each one as a millisecond
 * timestamp. It removes each key whose value is more than 259,200,000 ms old (3 × 24 × 3600 ×
 * 1000). No exception is caught here, so a failure reaches whatever runs this Runnable.
 */
package com.oppo.mobad.interapi;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.mobad.utils.MobAdUtils2;

import java.util.Map;

// Removes stored entries whose timestamp is more than three days old.
class StaleStoredEntriesCleanup implements Runnable {
    final MobAdManagerImpl manager;

    StaleStoredEntriesCleanup(MobAdManagerImpl outer) {
        this.manager = outer;
    }

    @Override
    public void run() {
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        Map<String, Long> map = MobAdUtils2.getAllStoredLongs(manager.appContext);
        if (map != null && map.size() > 0) {
            for (Map.Entry<String, Long> entry : map.entrySet()) {
                // Example: a value of 1,000,000,000 is removed once the clock passes
                // 1,259,200,000. A null or empty map skips the loop.
                if (entry.getValue().longValue() + 259200000L < System.currentTimeMillis()) {
                    Log2.debug(StringDecoder.decode("", ""),
                            new StringBuilder(StringDecoder.decode("", "")).append(entry.getKey())
                            .append(StringDecoder.decode("", "")).append(entry.getValue()).toString());
                    MobAdUtils2.removeStoredValue(manager.appContext, entry.getKey());
                }
            }
        }
    }
}
