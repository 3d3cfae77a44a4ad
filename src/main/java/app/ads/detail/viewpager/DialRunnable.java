/*
 * A Runnable that opens the system dialer from the given fragment with the first of its phone
 * numbers.
 */
package app.ads.detail.viewpager;

import android.content.Intent;
import android.net.Uri;

public final class DialRunnable implements Runnable {

    public final DetailTalvaTecContactFragment activity;
    public final String[] phoneNumbers;

    // opens the dialer with the first phone number
    @Override
    public final void run() {
        // Needs a non-empty array; an empty one throws ArrayIndexOutOfBoundsException here.
        final Uri uri = Uri.parse("tel:" + phoneNumbers[0]);
        final Intent it = new Intent("android.intent.action.DIAL", uri);
        activity.startActivity(it);
    }

    public DialRunnable(DetailTalvaTecContactFragment activity, String[] phoneNumbers) {
        this.activity = activity;
        this.phoneNumbers = phoneNumbers;
    }
}
