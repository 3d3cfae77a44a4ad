/*
 * Drawer entry that switches a stored int option between two values. It shows a single-choice
 * dialog preselected from the default shared preferences, records taps in selectedOption, and
 * writes the checked index back when Yes is pressed. No or cancelling leaves the preference
 * unchanged.
 */
package app.ui.drawer.gcm;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.bgvoice.android.mitarel.activities.MainActivity;

import app.drawer.DrawerBaseActivity;
import app.log.CodedException;
import app.ui.drawer.items.DrawerItem;

import kotlin.jvm.internal.Intrinsics;

public final class GcmOptionsDialog extends DrawerItem  {


    /**
     * Starts at 0 and changes when the user taps an option. Pressing Yes sets it to the option the
     * list shows before saving.
     */
    public int selectedOption;

    @Override
    public void onItemSelected() {
        AlertDialog.Builder builder = new AlertDialog.Builder(host);
        builder.setIcon(R.mipmap.bg_logo_logo);
        builder.setTitle(R.string.TURN_GCM_ON_OFF_DIALOG_SURCE_TITLE);
        builder.setCancelable(true);
        DrawerBaseActivity activity = host;
        // The preselected row is the int stored under gcm_options_prefs_name, or 0 when nothing is
        // stored or there is no host.
        builder.setSingleChoiceItems(
                R.array.gcm_options,
                activity != null && "gcm_options_prefs_name".length() != 0
                        ? PreferenceManager.getDefaultSharedPreferences(activity)
                                .getInt("gcm_options_prefs_name", 0)
                        : 0,
                new SelectedOptionListener()
        );
        builder.setPositiveButton(
                R.string.IDS_YES, new SaveOptionListener()
        );
        // A null listener means No only dismisses the dialog without saving.
        builder.setNegativeButton(R.string.IDS_NO, null);
        builder.show();
    }

    public GcmOptionsDialog(String title, int location, MainActivity host) {
        super(title, location, host);
        Intrinsics.checkNotNullParameter(title, "title");
    }

    /**
     * Stores each tapped index in selectedOption; preferences change only when Yes is pressed.
     */
    public final class SelectedOptionListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            selectedOption = which;
        }
    }

    public final class SaveOptionListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            // The checked row is read from the dialog's list, so the saved value matches what is
            // shown even with no tap; for example, opening with 1 stored and pressing Yes saves 1
            // again.
            selectedOption = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
            try {
                if (false) {
                    throw (CodedException) null;
                }

                SharedPreferences.Editor editor;
                // Only indexes 0 and 1 are written; any other position, such as -1 when no row is
                // checked, returns without saving.
                if (selectedOption == 0) {
                    editor = PreferenceManager.getDefaultSharedPreferences(host).edit();
                    editor.putInt("gcm_options_prefs_name", 0);
                } else if (selectedOption == 1) {
                    editor = PreferenceManager.getDefaultSharedPreferences(host).edit();
                    editor.putInt("gcm_options_prefs_name", 1);
                } else {
                    return;
                }
                // commit writes synchronously and returns whether it succeeded; that result is
                // ignored.
                editor.commit();
            } catch (CodedException e) {
                e.printStackTrace();
            }
        }
    }
}
