package com.android.gs.oppo;

import java.util.ArrayList;
import java.util.List;

/** One ad slot's ids from the server's config: the raw id string they came from and the ids in turn. */
public final class AdIds {
    public String cachedIds;
    private List<AdIdEntry> ids = new ArrayList<>();
    private int next;

    public void setIds(List<AdIdEntry> ids) {
        this.ids = ids;
        next = 0;
    }

    /** The id whose turn it is (null when there is none); the next call gives the one after it. */
    public AdIdEntry nextId() {
        if (ids.isEmpty()) {
            return null;
        }
        AdIdEntry entry = ids.get(next);
        next = (next + 1) % ids.size();
        return entry;
    }

    /** An ad position id and its type, an {@link AdIdType} ordinal. */
    public static final class AdIdEntry {
        public final String id;
        public final int type;

        public AdIdEntry(String id, int type) {
            this.id = id;
            this.type = type;
        }
    }

    /** The kinds of ad an id can be; the server gives them by number, the ordinal. */
    public enum AdIdType {
        INTERSTITIAL, VIDEO, BANNER, NATIVE_BANNER, NATIVE_INTERSTITIAL
    }
}
