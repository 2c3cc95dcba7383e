package com.oppo.ads.jump.action.event;

import com.oppo.settings.SettingsReader;

import java.util.Map;

/** A jump action's task parameters: the delay, beside the flags the dispatcher puts in. */
public final class TaskEvent extends SettingsReader {
    private TaskEvent(Map<String, Object> map) {
        super(map);
    }

    public static TaskEvent create(Map<String, Object> map) {
        return new TaskEvent(map);
    }

    public long getDelay() {
        return getLong("delay");
    }
}
