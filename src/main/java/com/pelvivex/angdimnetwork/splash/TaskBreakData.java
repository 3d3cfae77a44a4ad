/*
 * Response that breaks the task flow; it is the only one here with code -1 and code string "1". It
 * may carry a dialog title, message and button labels, all nullable, and equality, hashing and
 * toString cover all three.
 */
package com.pelvivex.angdimnetwork.splash;

import com.pelvivex.data.PelvivexHTTPResponse;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final public class TaskBreakData implements PelvivexHTTPResponse {
    @Override
    public int getCode() {
        return -1;
    }

    @Override
    public String getStringCode() {
        return "1";
    }

    @Override
    public String getMessage() {
        return "task break";
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("TaskBreakData");
        sb.append("(dialogTitle=");
        sb.append(dialogTitle);
        sb.append(", dialogMessage=");
        sb.append(dialogMessage);
        sb.append(", buttons=");
        sb.append(buttons);
        sb.append(")");
        return sb.toString();
    }

    public final String dialogTitle;
    public final String dialogMessage;
    public final List<String> buttons;

    public TaskBreakData() {
        // The no-argument form passes through the four-argument constructor, which leaves all
        // three fields null.
        this(null, null, null, 7);
    }

    public TaskBreakData(String dialogTitle, String dialogMessage, List<String> buttons, int defaultsMask) {
        this.dialogTitle = null;
        this.dialogMessage = null;
        this.buttons = null;
    }

    public TaskBreakData(String dialogTitle, String dialogMessage, List<String> buttons) {
        // Unlike ShowDialogData, this constructor has no null checks, so any field may be null.
        this.dialogTitle = dialogTitle;
        this.dialogMessage = dialogMessage;
        this.buttons = buttons;
    }

    public boolean equals(Object other) {
        return
                this == other ||
                        other instanceof TaskBreakData &&
                                Intrinsics.areEqual(dialogTitle, ((TaskBreakData) other).dialogTitle) &&
                                Intrinsics.areEqual(dialogMessage, ((TaskBreakData) other).dialogMessage) &&
                                Intrinsics.areEqual(buttons, ((TaskBreakData) other).buttons);
    }

    public int hashCode() {
        // Null fields count as 0, so a no-argument instance hashes to 0 and equals every other
        // no-argument instance.
        int hash = dialogTitle != null ? dialogTitle.hashCode() : 0;
        hash *= 31;
        hash += dialogMessage != null ? dialogMessage.hashCode() : 0;
        hash *= 31;
        hash += buttons != null ? buttons.hashCode() : 0;
        return hash;
    }
}
