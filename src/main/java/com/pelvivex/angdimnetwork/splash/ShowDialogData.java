/*
 * Response describing a dialog to show: an optional title, a required message and a list of button
 * labels. Its code is fixed at 0. Equality and hashing compare all three fields, so two instances
 * with equal texts and labels act as the same key.
 */
package com.pelvivex.angdimnetwork.splash;

import com.pelvivex.data.PelvivexHTTPResponse;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ShowDialogData implements PelvivexHTTPResponse {
    @Override
    public int getCode() {
        return 0;
    }

    @Override
    public String getStringCode() {
        return "0";
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("ShowDialogData");
        sb.append("(dialogTitle=");
        sb.append(dialogTitle);
        sb.append(", dialogMessage=");
        sb.append(dialogMessage);
        sb.append(", buttons=");
        sb.append(buttons);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public String getMessage() {
        return "shopw dialog";
    }

    public final String dialogTitle;
    public final String dialogMessage;
    public final List<String> buttons;
    public ShowDialogData(String dialogTitle, String dialogMessage, List<String> buttons) {
        // The title is the only field left unchecked and may be null; the message and buttons must
        // be non-null.
        Intrinsics.checkNotNullParameter(dialogMessage, "dialogMessage");
        Intrinsics.checkNotNullParameter(buttons, "buttons");
        this.dialogTitle = dialogTitle;
        this.dialogMessage = dialogMessage;
        this.buttons = buttons;
    }

    public boolean equals(Object other) {
        return
                this == other ||
                        other instanceof ShowDialogData &&
                                Intrinsics.areEqual(dialogTitle, ((ShowDialogData) other).dialogTitle) &&
                                Intrinsics.areEqual(dialogMessage, ((ShowDialogData) other).dialogMessage) &&
                                Intrinsics.areEqual(buttons, ((ShowDialogData) other).buttons);
    }

    public int hashCode() {
        // Fields are combined in declaration order with factor 31. For example, a null title,
        // message hash m and buttons hash b give 31*m + b.
        int hash = dialogTitle != null ? dialogTitle.hashCode() : 0;
        hash *= 31;
        hash += dialogMessage != null ? dialogMessage.hashCode() : 0;
        hash *= 31;
        hash += buttons != null ? buttons.hashCode() : 0;
        return hash;
    }
}
