package com.oppo.ads.jump.action.event;

import com.oppo.settings.SettingsReader;

import java.util.Map;

/** A jump action's event parameters: how many times and after what delay. */
public final class DelayedEvent extends SettingsReader {
    private DelayedEvent(Map<String, Object> map) {
        super(map);
    }

    public static DelayedEvent create(Map<String, Object> map) {
        return new DelayedEvent(map);
    }

    public int getCount() {
        return (int) getLong("count");
    }

    public long getDelay() {
        return getLong("delay");
    }
}
