/*
 * Pairs a label, used as the category name, with a phone number. navigate opens the system dialer
 * prefilled with that number and does nothing when the number is null or the activity is
 * finishing.
 */
package app.ads.actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.taltero.TalteRoNavigator;

public final class PhoneItem implements TalteRoNavigator {

    public final String text;

    public final String phoneNumber;

    @Override
    public void navigate(Activity context) {

        if (null != this.phoneNumber) {
            final Activity activity = context;
            // opens the dialer on the UI thread unless the activity is going away
            if (!activity.isFinishing()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        // The number is appended after tel: as it stands, so any spaces or symbols
                        // are left for Uri.parse and the dialer.
                        final Uri uri = Uri.parse("tel:" + phoneNumber);
                        final Intent it = new Intent("android.intent.action.DIAL", uri);
                        activity.startActivity(it);
                    }
                });
            }
        }
    }

    public PhoneItem(String text, String phoneNumber) {
        this.text = text;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final String getCategoryName() {
        return this.text;
    }
}
