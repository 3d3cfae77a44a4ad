/*
 * Response that asks the startup flow to add one more UIStartupTask. Its code is always 0, its
 * code string "0" and its message fixed, and equality, hashing and toString depend only on the
 * wrapped task.
 */
package com.pelvivex.angdimnetwork.splash;

import com.pelvivex.data.PelvivexHTTPResponse;

import kotlin.jvm.internal.Intrinsics;

public final class AddTaskData implements PelvivexHTTPResponse {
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
        return "add task to flow";
    }

    public final UIStartupTask newTask;

    public AddTaskData(UIStartupTask newTask) {
        // Null is rejected at construction, so newTask is non-null in every built instance.
        Intrinsics.checkNotNullParameter(newTask, "newTask");
        this.newTask = newTask;
    }

    public boolean equals(Object other) {
        return
                this == other ||
                        other instanceof AddTaskData && Intrinsics.areEqual(newTask, ((AddTaskData) other).newTask);
    }

    public int hashCode() {
        UIStartupTask it = newTask;
        return it != null ? it.hashCode() : 0;
    }

    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("AddTaskData");
        sb.append("(newTask=");
        sb.append(newTask);
        sb.append(")");
        return sb.toString();
    }
}
