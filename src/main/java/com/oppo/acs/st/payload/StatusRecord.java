package com.oppo.acs.st.payload;

import com.cm.free.TaoistVsZombies.StringDecoder;

public class StatusRecord {
    public String name;
    public String detail;
    public int status;
    public int level;

    @Override
    public String toString() {
        return StringDecoder.decode("", "") + name + StringDecoder.decode("", "")
                + detail + StringDecoder.decode("", "")
                + level + '}';
    }
}
