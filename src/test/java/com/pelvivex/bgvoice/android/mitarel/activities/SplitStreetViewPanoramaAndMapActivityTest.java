package com.pelvivex.bgvoice.android.mitarel.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.pelvivex.bgvoice.android.mitarel.ui.businesses.BusinessFragment;
import com.pelvivex.bgvoice.android.mitarel.ui.businesses.detailBusiness.BusinessDetailsCollapsingFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.radio.widgets.MitaRelGpsFragment;
import host.AppRun;
import host.ServerStandIn;

/** The street view and map of a business, from its address row against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SplitStreetViewPanoramaAndMapActivityTest {

    private static void assertAt(double lat, double lng, LatLng position) {
        assertEquals(lat, position.latitude, 1e-6);
        assertEquals(lng, position.longitude, 1e-6);
    }

    @Test
    public void theAddressRowShowsMarkerAndPanoramaAtTheBusinessAndEachFollowsTheOthersMove() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            MainActivity main = AppRun.toMainScreen().get();
            AppRun.openHomeCategory(main, "Restaurants");
            AppRun.drive(() -> AppRun.shown(main) instanceof BusinessFragment, 10000);
            // The device gives no fix within the list's wait: it asks for the city's centre.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MitaRelGpsFragment.LOCATION_TIMEOUT_MS));
            AppRun.drive(() -> AppRun.text(AppRun.shown(main).requireView(), "Sofia Grill") != null, 10000);
            AppRun.tap(AppRun.shown(main).requireView(), "Sofia Grill");
            String address = "Business\n5061 N Milwaukee Ave\nChicago IL 60630";
            AppRun.drive(() -> AppRun.shown(main) instanceof BusinessDetailsCollapsingFragment
                    && AppRun.text(AppRun.shown(main).requireView(), address) != null, 10000);
            AppRun.tap(AppRun.shown(main).requireView(), address);
            AppRun.idle(200);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(SplitStreetViewPanoramaAndMapActivity.class.getName(), intent.getComponent().getClassName());

            // The marker and the panorama at Sofia Grill (stubs/server/data.json).
            SplitStreetViewPanoramaAndMapActivity screen =
                    Robolectric.buildActivity(SplitStreetViewPanoramaAndMapActivity.class, intent).setup().get();
            AppRun.drive(() -> screen.getMarker() != null && screen.getStreetViewPanorama() != null
                    && screen.getStreetViewPanorama().getLocation() != null, 5000);
            Marker marker = screen.getMarker();
            assertAt(41.9735, -87.7667, marker.getPosition());
            assertAt(41.9735, -87.7667, screen.getStreetViewPanorama().getLocation().position);

            // The map has no drag gesture here: the marker is dropped as the SDK does it, through
            // the drag listener the screen set on the map (the screen itself).
            screen.onMarkerDragStart(marker);
            marker.setPosition(new LatLng(41.9750, -87.7700));
            screen.onMarkerDrag(marker);
            screen.onMarkerDragEnd(marker);
            AppRun.idle(200);
            assertAt(41.9750, -87.7700, screen.getStreetViewPanorama().getLocation().position);

            // The panorama moves by itself (the user walks along the street): the marker follows.
            screen.getStreetViewPanorama().setPosition(new LatLng(41.9760, -87.7710));
            AppRun.idle(200);
            assertAt(41.9760, -87.7710, marker.getPosition());
        }
    }
}
