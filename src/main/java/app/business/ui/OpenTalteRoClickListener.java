/*
 * Click handler on the business list that opens the talteRoNewAd destination. On a click it posts
 * work to the activity's UI thread. That work reads the metropolitan city title and the stored
 * latitude and longitude, bundles them with the category "all", and navigates from the business
 * fragment.
 */
package app.business.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.bgvoice.android.mitarel.ui.businesses.BusinessFragment;

import app.location.LocationStore;
import app.support.CityUtils;
import app.ui.Utils;
import kotlin.Pair;

public final class OpenTalteRoClickListener implements View.OnClickListener {
    public final BusinessFragment fragment;

    public OpenTalteRoClickListener(final BusinessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final Activity activity = this.fragment.getActivity();
        // A fragment that is not attached has no activity, so the click is dropped and nothing
        // navigates.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    final BusinessFragment fragment = OpenTalteRoClickListener.this.fragment;
                    final String metroLocationTitle = Utils.getMetropolitanCity();
                    final double latitude = LocationStore.getLatitude();
                    final double longitude = LocationStore.getLongitude();
                    // bundleOf takes Pair varargs, so a raw Pair array is filled and passed as
                    // that argument.
                    final Pair[] pairs = new Pair[4];
                    pairs[0] = new Pair<>("metroLocationTitle", metroLocationTitle);
                    // Boxing to Double makes bundleOf store the coordinates as double entries.
                    final Double boxedLatitude = latitude;
                    pairs[1] = new Pair<>("latitude", boxedLatitude);
                    final Double boxedLongitude = longitude;
                    pairs[2] = new Pair<>("longitude", boxedLongitude);
                    pairs[3] = new Pair<>("category_id_key", "all");
                    final Bundle bundle = BundleKt.bundleOf(pairs);
                    final NavController controller = NavHostFragment.findNavController(fragment);
                    controller.navigate(R.id.action_businessFragment_to_talteRoNewAd, bundle, null, null);
                }
            });
        }
    }
}
