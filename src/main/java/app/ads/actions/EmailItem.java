/*
 * Holds an email address, handed to EmailAction, and a small ad id. On navigate it opens the
 * reply-by-email screen through the main navigation host, passing the id under small_ad_id, and
 * does nothing unless the activity is a MainActivity.
 */
package app.ads.actions;

import android.app.Activity;
import android.os.Bundle;

import androidx.navigation.NavController;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.bgvoice.android.mitarel.activities.MainActivity;

import kotlin.Pair;

import androidx.navigation.Navigation;

public final class EmailItem extends EmailAction {

    public final String talvaTecId;

    @Override
    public void navigate(Activity context) {
        final Activity activity = context;
        if (activity instanceof MainActivity) {

            final Bundle bundle = androidx.core.os.BundleKt.bundleOf(new Pair[]{new Pair<>("small_ad_id", talvaTecId)});
            // findNavController looks for a NavController on the main_nav_host_fragment view and
            // throws if it finds none.
            final NavController navController = Navigation.findNavController(activity, R.id.main_nav_host_fragment);
            // opens the reply-by-email screen for this small ad
            navController.navigate(R.id.action_detailsPagerViewWrapper_to_respondToTalvaTecEmail, bundle, null, null);
        }

    }

    public EmailItem(String emailAddress, String talvaTecId) {
        super(emailAddress);
        this.talvaTecId = talvaTecId;
    }
}
