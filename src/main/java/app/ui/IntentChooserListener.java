/*
 * Handles a click in an app-chooser dialog. The clicked index selects an Intent from the list,
 * which goes to the callback when there is one, or else is launched for a result.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import java.util.List;

public final class IntentChooserListener implements DialogInterface.OnClickListener {
    public final IntentSelectionCallback intentCallback;
    public final List intents;
    public final Activity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        IntentSelectionCallback callback = this.intentCallback;
        if (callback != null) {
            // The `which` value is used directly as a list index, so the dialog items must share
            // the order and count of the intents.
            callback.onIntentSelected((Intent)this.intents.get(which));
        } else {
            // Request code 9 is what the activity's onActivityResult receives for this launch.
            this.activity.startActivityForResult((Intent)this.intents.get(which), 9);
        }

    }

    public IntentChooserListener(IntentSelectionCallback intentCallback, List intents, Activity activity) {
        this.intentCallback = intentCallback;
        this.intents = intents;
        this.activity = activity;
    }
}
