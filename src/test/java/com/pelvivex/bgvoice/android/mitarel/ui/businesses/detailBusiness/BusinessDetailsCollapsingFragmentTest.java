package com.pelvivex.bgvoice.android.mitarel.ui.businesses.detailBusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.bgvoice.android.mitarel.activities.MainActivity;
import com.pelvivex.bgvoice.android.mitarel.activities.SplitStreetViewPanoramaAndMapActivity;
import com.pelvivex.bgvoice.android.mitarel.ui.businesses.BusinessFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.AppRun;
import host.ServerStandIn;

/**
 * A business's details, from the app's start against the server stand-in: home, the Auto shops
 * tile, the list, a business; its name, whether it is open now and its contact rows.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessDetailsCollapsingFragmentTest {

    /** From the shown business list, taps this business and waits for its contact rows. */
    private static View openBusiness(MainActivity main, String title) throws InterruptedException {
        AppRun.drive(() -> AppRun.shown(main) instanceof BusinessFragment
                && AppRun.text(AppRun.shown(main).requireView(), title) != null, 10000);
        AppRun.tap(AppRun.shown(main).requireView(), title);
        AppRun.drive(() -> AppRun.shown(main) instanceof BusinessDetailsCollapsingFragment
                && row(AppRun.shown(main).requireView(), "Business") != null, 10000);
        return AppRun.shown(main).requireView();
    }

    /** The shown contact row whose text contains part, or null. */
    private static TextView row(View root, String part) {
        return (TextView) AppRun.find(root, v -> v.getId() == R.id.contact_string && v.isShown()
                && ((TextView) v).getText().toString().contains(part));
    }

    /** The user has let the app know where the device is, and the device has a fresh fix in Chicago. */
    private static void deviceInChicago() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(41.9742);
        fix.setLongitude(-87.7);
        fix.setAccuracy(10f);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @Test
    public void detailsShowNameOpenNowAndContactsThatDialBrowseAndMapOrSayThereIsNoAddress() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            deviceInChicago();
            MainActivity main = AppRun.toMainScreen().get();
            AppRun.openHomeCategory(main, "Auto shops");

            // Open every hour of the week (0000-2359): open now, whatever the clock says.
            View towing = openBusiness(main, "Vitosha Towing");
            assertEquals("Vitosha Towing", ((TextView) towing.findViewById(R.id.name)).getText().toString());
            assertEquals(main.getString(R.string.business_open), ((TextView) towing.findViewById(R.id.map_info)).getText().toString());

            row(towing, "+1 773 555 0701").performClick();
            AppRun.idle(200);
            Intent dial = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:+1 773 555 0701", dial.getDataString());

            // The data's website has no scheme: http:// is added.
            row(towing, "vitoshatowing.example").performClick();
            Intent site = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, site.getAction());
            assertEquals("http://vitoshatowing.example", site.getDataString());

            row(towing, "2600 W Lawrence Ave").performClick();
            Intent map = shadowOf(main).getNextStartedActivity();
            assertEquals(SplitStreetViewPanoramaAndMapActivity.class.getName(), map.getComponent().getClassName());
            assertEquals(41.9686, map.getDoubleExtra("lat", 0), 1e-9);
            assertEquals(-87.6944, map.getDoubleExtra("lon", 0), 1e-9);
            assertEquals(41.9686, map.getDoubleExtra("streetViewLat", 0), 1e-9);
            assertEquals(-87.6944, map.getDoubleExtra("streetViewLong", 0), 1e-9);

            // Back to the list; a business with no address and no working hours.
            main.getOnBackPressedDispatcher().onBackPressed();
            View mechanic = openBusiness(main, "Balkan Mobile Mechanic");
            assertEquals(main.getString(R.string.business_closed), ((TextView) mechanic.findViewById(R.id.map_info)).getText().toString());
            String noAddress = Html.fromHtml(String.format(main.getString(R.string.bg_link_address_not_available_string),
                    "", "Business"), Html.FROM_HTML_MODE_LEGACY).toString();
            assertNotNull(row(mechanic, noAddress));
        }
    }
}
