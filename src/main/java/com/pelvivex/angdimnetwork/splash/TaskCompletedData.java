/*
 * Payload-free response meaning a task finished. One shared instance is built at class load, and
 * its code is 0 with a fixed message.
 */
package com.pelvivex.angdimnetwork.splash;

import com.pelvivex.data.PelvivexHTTPResponse;

public final class TaskCompletedData implements PelvivexHTTPResponse {
    /**
     * No equals is defined, so comparisons with this shared instance are by reference.
     */
    public static final TaskCompletedData instance;

    static {
        TaskCompletedData completed = new TaskCompletedData();
        instance = completed;
    }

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
        return "task completed";
    }

}
