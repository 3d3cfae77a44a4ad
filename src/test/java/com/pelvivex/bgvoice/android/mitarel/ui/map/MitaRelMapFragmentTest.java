/*
 * Runs one long scenario against ServerStandIn through AppRun. It opens the map from home, checks
 * which businesses it shows and where each marker sits, and opens one business's details from its
 * info window. It then goes back and opens the map from a category's business list. Markers are
 * found and tapped by their title text in the view tree, and the camera target after each tap
 * gives a marker's position. The server log shows which city and category each map asked for.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.bgvoice.android.mitarel.activities.MainActivity;
import com.pelvivex.bgvoice.android.mitarel.ui.businesses.BusinessFragment;
import com.pelvivex.bgvoice.android.mitarel.ui.businesses.detailBusiness.BusinessDetailsCollapsingFragment;
import com.pelvivex.bgvoice.android.mitarel.ui.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;

import app.radio.widgets.MitaRelGpsFragment;
import host.AppRun;
import host.ServerStandIn;

/** The map of businesses, from home's map button and a category's, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MitaRelMapFragmentTest {

    @Test
    public void homesMapButtonShowsAMarkerAtEachBusinessOfTheCityAnInfoWindowOpensItsDetailsAndACategorysMapShowsItsOwn() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            MainActivity main = AppRun.toMainScreen().get();
            AppRun.drive(() -> AppRun.shown(main) instanceof HomeFragment, 10000);
            // Home's map button opens the map for the device's city with no category, which the
            // log records as category=all.
            AppRun.shown(main).requireView().findViewById(R.id.map).performClick();

            // The server's businesses in the device's city (stubs/server/data.json), each at its place.
            Map<String, LatLng> businesses = Map.of(
                    "Sofia Grill", new LatLng(41.9735, -87.7667),
                    "Dr. Elena Ivanova, DDS", new LatLng(41.9535, -87.7331),
                    "Balkan Law Group", new LatLng(41.8855, -87.6325),
                    "Rila Auto Repair", new LatLng(41.9437, -87.7051),
                    "Shopska Market", new LatLng(41.9699, -87.7282),
                    "Lakeview Homes Realty", new LatLng(41.9365, -87.6446));
            // The wait ends only once the map is shown and a known business title is in its view,
            // which means the marker data has arrived.
            AppRun.drive(() -> AppRun.shown(main) instanceof MitaRelMapFragment
                    && AppRun.text(AppRun.shown(main).requireView(), "Sofia Grill") != null, 10000);
            MitaRelMapFragment map = (MitaRelMapFragment) AppRun.shown(main);
            View root = map.requireView();
            assertTrue(server.log().contains("city=chicago category=all"));
            // This business name must have no marker in this city's map.
            assertNull(AppRun.text(root, "Varna Bistro"));
            // A tap on a marker centres the map on it: there the app placed it.
            for (Map.Entry<String, LatLng> business : businesses.entrySet()) {
                // Each tap is followed by 100 ms of idling so the camera move can finish. The
                // camera target must then equal the listed LatLng within 1e-6 degrees.
                AppRun.tap(root, business.getKey());
                AppRun.idle(100);
                assertEquals(business.getKey(), business.getValue().latitude, map.getMap().getCameraPosition().target.latitude, 1e-6);
                assertEquals(business.getKey(), business.getValue().longitude, map.getMap().getCameraPosition().target.longitude, 1e-6);
            }

            // Sofia Grill's info window shows its subtitle; a tap on it opens its details.
            AppRun.tap(root, "Sofia Grill");
            // The subtitle text appears only once the info window is open. Tapping it opens the
            // details fragment, whose name view must hold the business name.
            AppRun.drive(() -> AppRun.text(root, "Bulgarian cuisine") != null, 5000);
            AppRun.tap(root, "Bulgarian cuisine");
            AppRun.drive(() -> AppRun.shown(main) instanceof BusinessDetailsCollapsingFragment, 5000);
            assertEquals("Sofia Grill", ((TextView) AppRun.shown(main).requireView().findViewById(R.id.name)).getText().toString());

            // Back home; a category's list has its own map button: the map of that category.
            main.getOnBackPressedDispatcher().onBackPressed();
            // The first back press leaves the details and the second leaves the map, returning to
            // home.
            main.getOnBackPressedDispatcher().onBackPressed();
            AppRun.openHomeCategory(main, "Restaurants");
            AppRun.drive(() -> AppRun.shown(main) instanceof BusinessFragment, 10000);
            // Advances the main looper clock by MitaRelGpsFragment.LOCATION_TIMEOUT_MS, so a
            // location wait of that length has run out before the list's businesses are expected.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MitaRelGpsFragment.LOCATION_TIMEOUT_MS));
            AppRun.drive(() -> AppRun.text(AppRun.shown(main).requireView(), "Shopska Market") != null, 10000);
            AppRun.shown(main).requireView().findViewById(R.id.map).performClick();
            AppRun.drive(() -> AppRun.shown(main) instanceof MitaRelMapFragment
                    && AppRun.text(AppRun.shown(main).requireView(), "Shopska Market") != null, 10000);
            View restaurants = AppRun.shown(main).requireView();
            // This time the log names the restaurants category. The map shows a restaurant but not
            // the auto repair business that the city-wide map had.
            assertTrue(server.log().contains("city=chicago category=restaurants"));
            assertNotNull(AppRun.text(restaurants, "Sofia Grill"));
            assertNull(AppRun.text(restaurants, "Rila Auto Repair"));
        }
    }
}
