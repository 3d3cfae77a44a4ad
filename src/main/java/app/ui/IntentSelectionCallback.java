/*
 * Receives the Intent the user picked from a chooser dialog.
 */
package app.ui;

import android.content.Intent;

public interface IntentSelectionCallback {
    void onIntentSelected(Intent intent);
}
