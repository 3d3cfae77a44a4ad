/*
 * Opens the map screen from home for all categories, titled with the metropolitan city and centred
 * on CityUtils' default latitude and longitude. After navigating, it logs a map-button click with
 * the city, the category "all" and the home fragment's simple class name.
 */
package app.mitarel.home.binding;

import android.os.Bundle;
import android.view.View;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.bgvoice.android.mitarel.ui.home.HomeFragment;

import app.support.CityUtils;
import app.ui.Utils;
import app.ui.PermissionAnalyticsKt;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class MapClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public MapClickListener(HomeFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CityUtils cityUtils = CityUtils.INSTANCE;
        String locationTitle = Utils.getMetropolitanCity();
        double latD = CityUtils.getDefaultLat();
        double lngD = CityUtils.getDefaultLon();
        // The category id "all" asks the map for every category rather than a single one.
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(new Pair("metroLocationTitle", locationTitle), new Pair("latitude", latD), new Pair("longitude", lngD), new Pair("category_id_key", "all"));
        androidx.navigation.fragment.FragmentKt.findNavController(fragment).navigate(R.id.action_homeFragment_to_mitarelMapFragment, bundle, null, null);
        // The city is read again after navigation, so the log records the current value.
        String city = Utils.getMetropolitanCity();
        // The simple class name identifies which screen the click came from in the log.
        String simpleName = HomeFragment.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "HomeFragment::class.java.simpleName");
        PermissionAnalyticsKt.logMapButtonClick(city, "all", simpleName);
    }
}
