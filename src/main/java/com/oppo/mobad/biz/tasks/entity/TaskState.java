package com.oppo.mobad.biz.tasks.entity;

import com.cm.free.TaoistVsZombies.StringDecoder;

public final class TaskState extends BaseEntity {

    private String name;

    private int state = -1;

    public final String getName() {
        return name;
    }

    public final void setState(int i) {
        this.state = i;
    }

    public final void setName(String packageName) {
        this.name = packageName;
    }

    public final int getState() {
        return state;
    }

    @Override
    public final String toString() {
        return StringDecoder.decode("", "") + name + '\''
        + StringDecoder.decode("", "") + state + '}';
    }
}
