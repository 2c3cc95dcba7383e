// Stands in for the repackaged video cache library (AndroidVideoCache, not served by any registry): argument checks.
package com.oppo.videocache;

public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
