package app.business.contacts;

import android.content.Intent;
import android.net.Uri;

/**
 * Opens the dialer with the first of the given phone numbers already filled in, and uses the
 * fragment to start the activity; the array must hold at least one entry.
 */
public final class PhoneDialer implements Runnable {

    public final BusinessContactFragment fragment;
    public final String[] phoneNumbers;

    public PhoneDialer(
            BusinessContactFragment fragment, String[] phoneNumbers
    ) {
        this.fragment = fragment;
        this.phoneNumbers = phoneNumbers;
    }

    @Override
    public final void run() {
        Uri call = Uri.parse("tel:" + phoneNumbers[0]);
        Intent surf = new Intent(Intent.ACTION_DIAL, call);
        fragment.startActivity(surf);
    }
}
