package com.oppo.mobad.interapi;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.b;
import com.oppo.mobad.utils.d;

import java.util.Map;

// Removes stored entries whose timestamp is more than three days old.
class a$3 implements Runnable {
    final a this$0;

    a$3(a outer) {
        this$0 = outer;
    }

    @Override
    public void run() {
        b.b(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        Map<String, Long> map = d.g(this$0.a_3);
        if (map != null && map.size() > 0) {
            for (Map.Entry<String, Long> entry : map.entrySet()) {
                if (entry.getValue().longValue() + 259200000L < System.currentTimeMillis()) {
                    b.b(StringDecoder.decode("", ""),
                            new StringBuilder(StringDecoder.decode("", "")).append(entry.getKey())
                            .append(StringDecoder.decode("", "")).append(entry.getValue()).toString());
                    d.f(this$0.a_3, entry.getKey());
                }
            }
        }
    }
}
