package com.nearme.instant.router.error;

import com.cm.free.TaoistVsZombies.StringDecoder;

/**
 * A specific Checked Exception in this lib
 *
 */

public final class RouterException extends Exception {


    public RouterException(int errorCode, String errorMsg) {
        super(errorCode + StringDecoder.decode("RA==", "ghdfrusk*8") + errorMsg);
    }
}
