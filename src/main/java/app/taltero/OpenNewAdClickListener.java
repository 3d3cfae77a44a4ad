/*
 * Click handler that opens the new-ad screen from TalteRoFragment. On the UI thread it builds a
 * bundle of the metropolitan city title, the default latitude and longitude from CityUtils and the
 * category "all". It then navigates with the fragment's NavController along
 * action_talteRo_to_talteRoNewAd.
 */
package app.taltero;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.TalteRoFragment;

import app.support.CityUtils;
import app.ui.Utils;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class OpenNewAdClickListener implements View.OnClickListener {
    public final TalteRoFragment fragment;

    public OpenNewAdClickListener(TalteRoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.fragment.getActivity();
        // A detached fragment has no activity, so the click is ignored in that case.
        if (activity != null) {
            // runOnUiThread runs the block at once when already on the UI thread, and posts it
            // otherwise.
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    TalteRoFragment fragment = OpenNewAdClickListener.this.fragment;
                    Objects.requireNonNull(fragment);
                    CityUtils cityUtils = CityUtils.INSTANCE;
                    String metroLocationTitle = Utils.getMetropolitanCity();
                    double latitude = CityUtils.getDefaultLat();
                    double longitude = CityUtils.getDefaultLon();
                    Pair[] pairs = new Pair[4];
                    pairs[0] = new Pair("metroLocationTitle", metroLocationTitle);
                    // The coordinates are boxed to Double, so bundleOf stores them as doubles.
                    pairs[1] = new Pair("latitude", latitude);
                    pairs[2] = new Pair("longitude", longitude);
                    // "all" opens the new-ad screen without a specific category.
                    pairs[3] = new Pair("category_id_key", "all");
                    Bundle bundle = androidx.core.os.BundleKt.bundleOf(pairs);
                    Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
                    // findNavController throws IllegalStateException if the fragment is not inside
                    // a navigation host.
                    NavController controller = NavHostFragment.findNavController(fragment);
                    Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
                    // There are no nav options and no navigator extras, so the action's own
                    // defaults apply.
                    controller.navigate(R.id.action_talteRo_to_talteRoNewAd, bundle, null, null);
                }
            });
        }
    }
}
