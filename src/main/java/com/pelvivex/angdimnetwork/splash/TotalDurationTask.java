/*
 * Immutable pair of a task name and its recorded duration, stored by
 * SplashController.recordDuration and passed on in the completion data. Two entries are equal only
 * when both the name and the duration match.
 */
package com.pelvivex.angdimnetwork.splash;

import kotlin.jvm.internal.Intrinsics;

public final class TotalDurationTask {
    public final String taskName;
    public final long duration;

    public TotalDurationTask(String mTaskName, long duration) {
        Intrinsics.checkNotNullParameter(mTaskName, "mTaskName");
        this.taskName = mTaskName;
        this.duration = duration;
    }

    public boolean equals(Object other) {
        return
                this == other ||
                        other instanceof TotalDurationTask && Intrinsics.areEqual(taskName, ((TotalDurationTask) other).taskName) && duration == ((TotalDurationTask) other).duration;
    }

    public int hashCode() {
        return (taskName != null ? taskName.hashCode() : 0) * 31 + Long.hashCode(duration);
    }

    public String toString() {
        StringBuilder nameBuilder = new StringBuilder();
        // For the name "Init" and duration 150 the result is "\nTaskName: Init - duration: 150\n".
        // Each entry is wrapped in newlines, so a list of entries prints one per line.
        String namePart = nameBuilder.append("\nTaskName: ").append(taskName).toString();

        StringBuilder durationBuilder = new StringBuilder();
        String durationPart = durationBuilder.append(" - duration: ").append(duration).append("\n").toString();

        return namePart + durationPart;
    }
}
