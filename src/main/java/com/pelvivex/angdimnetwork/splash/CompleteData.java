/*
 * Response signalling that splash finished, carrying the per-task duration list and the summed
 * total of those durations.
 */
package com.pelvivex.angdimnetwork.splash;

import com.pelvivex.data.PelvivexHTTPResponse;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CompleteData implements PelvivexHTTPResponse {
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
        return "Splash completed";
    }

    public final List<TotalDurationTask> tasksDurations;

    /**
     * Unlike the list reference, the total stays writable after construction.
     */
    public long totalDuration;

    public CompleteData(List<TotalDurationTask> mTasksDurations, long totalDuration) {
        // Only the list is null-checked, because a primitive long cannot be null.
        Intrinsics.checkNotNullParameter(mTasksDurations, "mTasksDurations");
        this.tasksDurations = mTasksDurations;
        this.totalDuration = totalDuration;
    }
}
