/*
 * Opens the new-ad screen from home with the same bundle the map button builds: the metropolitan
 * city as title, CityUtils' default coordinates and the category id "all". Unlike the map button,
 * it logs no analytics.
 */
package app.mitarel.home.binding;

import android.os.Bundle;
import android.view.View;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.bgvoice.android.mitarel.ui.home.HomeFragment;

import app.support.CityUtils;
import app.ui.Utils;

import kotlin.Pair;

public final class TalteRoClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public TalteRoClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CityUtils cityUtils = CityUtils.INSTANCE;
        String locationTitle = Utils.getMetropolitanCity();
        double latD = CityUtils.getDefaultLat();
        double lngD = CityUtils.getDefaultLon();
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(new Pair("metroLocationTitle", locationTitle),
                new Pair("latitude", latD), new Pair("longitude", lngD), new Pair("category_id_key", "all"));
        // Null NavOptions and extras mean the action's defaults apply and no shared element is
        // animated.
        androidx.navigation.fragment.FragmentKt.findNavController(fragment).navigate(R.id.action_homeFragment_to_talteRoNewAd, bundle, null, null);
    }
}
