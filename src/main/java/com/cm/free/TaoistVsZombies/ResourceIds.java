package com.cm.free.TaoistVsZombies;

public final class ResourceIds {

    public static final class OppoAdIds {
        public static final int oppo_activity_splash = 0x7f09002b;
        public static final int oppo_ad_banner = 0x7f09002c;
        public static final int oppo_ad_insert = 0x7f09002d;
    }

}
