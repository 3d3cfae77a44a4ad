package com.pelvivex.angdimnetwork.splash;

import kotlin.jvm.internal.Intrinsics;

/**
 * One task's name and duration, as recorded by SplashController.recordDuration.
 */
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
        String it = taskName;
        // Long.hashCode folds the high and low 32 bits together. For example, a name hash h with
        // duration 5 gives h*31+5.
        return (it != null ? it.hashCode() : 0) * 31 + Long.hashCode(duration);
    }

    /**
     * Example: "load" with 120 gives "\nTaskName: load - duration: 120\n", so a printed list shows
     * each entry on its own line.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        String content1 = sb.append("\nTaskName: ").append(taskName).toString();

        StringBuilder sb2 = new StringBuilder();
        String content2 = sb2.append(" - duration: ").append(duration).append("\n").toString();

        String sb3 = content1 + content2;
        return sb3;
    }
}
