/*
 * Payload-free response marking the start of concurrent tasks, with code 0, code string "0" and a
 * fixed message.
 */
package com.pelvivex.angdimnetwork.splash;

import com.pelvivex.data.PelvivexHTTPResponse;

public final class ConcurrentTaskStarts implements PelvivexHTTPResponse {
    @Override
    public int getCode() {
        return 0;
    }

    @Override
    public String getStringCode() {
        return "0";
    }

    @Override
    public String getMessage() {
        return "concurrrent task starts";
    }
}
