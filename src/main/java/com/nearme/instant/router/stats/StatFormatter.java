package com.nearme.instant.router.stats;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.nearme.instant.router.Instant.IStatisticsProvider;

import java.util.Iterator;
import java.util.Map;

/**
 * format the statistic events into a string
 *
 */

final class StatFormatter implements IStatisticsProvider {
    @Override
    public final void onStat(Map statMap) {
        StringBuilder sb = new StringBuilder();
        Iterator iterator = statMap.keySet().iterator();

        while (iterator.hasNext()) {
            String eventId = (String) iterator.next();
            sb.append(StringDecoder.decode("", "")).append(eventId).append(StringDecoder.decode("", "")).append((String) statMap.get(eventId)).append(StringDecoder.decode("", ""));
        }
        new StringBuilder(StringDecoder.decode("", "")).append(sb.toString());


    }
}
