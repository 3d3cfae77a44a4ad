/*
 * Drives GpsLocationHandler through Robolectric's LocationManager shadow. setUp builds a fresh
 * EngineContext, grants both location permissions, clears the static LocationHandlerRegistry and
 * turns both providers off, so each test switches on only the providers and last-known fixes it
 * needs. The listener records every fix and error code, and the assertions read these after
 * requestLocation returns, or after the main looper is idled for a live update. The registry's
 * activeRequests list belongs to its static instance, not to one handler, so it is reset around
 * every test. A last test checks LocationStore's static fallback and update rules.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.data.AppEngine;
import app.data.EngineContext;
import app.mitarel.network.settings.ServerSettings;

/**
 * Where the device is: a fix of the last 15 minutes answers at once (the most accurate one);
 * otherwise live updates start on the enabled providers, or the answer is error -1.
 */
@RunWith(RobolectricTestRunner.class)
public class GpsLocationHandlerTest {
    /**
     * Built through its full lifecycle in setUp and handed to each GpsLocationHandler under test.
     */
    private Activity activity;
    /**
     * Shadow of the application's LocationManager; tests use it to enable providers, plant
     * last-known fixes and push live locations.
     */
    private ShadowLocationManager locations;
    /**
     * Filled in call order by the listener below; JUnit makes a new test instance per method, so
     * both lists start empty in every test.
     */
    private final List<Location> fixes = new ArrayList<>();
    private final List<Integer> errors = new ArrayList<>();
    /**
     * Only records what the handler reports, so tests can count the calls as well as check their
     * values.
     */
    private final LocationResultListener listener = new LocationResultListener() {
        @Override
        public void onLocationError(int code) {
            errors.add(code);
        }

        @Override
        public void onLocationChanged(Location location) {
            fixes.add(location);
        }
    };

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // AppEngine's instance is static, so it is created once and kept for later tests, while
        // the EngineContext below is replaced every time.
        if (AppEngine.Companion.getInstance() == null) {
            AppEngine.Companion.setInstance(new AppEngine(app, new ServerSettings(app)));
        }
        // The last known fixes are read through the engine's context: this test's application.
        EngineContext.Companion.setInstance(new EngineContext(app, new ServerSettings(app)));
        // A device always has an ANDROID_ID (analytics events carry it); Robolectric's starts empty.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // Both permissions are granted up front, so a missing permission is never the cause of an
        // outcome in these tests.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // Resets the static registry so requests left by an earlier test are not counted here.
        LocationHandlerRegistry.instance = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // Both providers start disabled; with no enabled provider and no recent fix the handler
        // reports -1, as the second test shows.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
    }

    @After
    public void tearDown() {
        // Cleared again so requests still registered at the end of a test do not leak into later
        // tests in the same process.
        LocationHandlerRegistry.instance = null;
    }

    /**
     * The fix time is set ageMillis before the wall clock, so the 15-minute rule is tested against
     * real time; e.g. 16 * 60_000 gives a fix 960 s old. The latitude acts as a tag that tells
     * fixes apart in assertions.
     */
    private static Location fix(String provider, float accuracy, long ageMillis, double lat) {
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(-87.6);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis() - ageMillis);
        return location;
    }

    @Test
    public void theMostAccurateRecentFixAnswersWithoutLiveUpdates() {
        // GPS fix 1 minute old at 30 m accuracy and network fix 2 minutes old at 10 m: both are
        // recent and the smaller accuracy radius wins, so latitude 41.2 is expected even though
        // only GPS is enabled.
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 30f, 60_000, 41.1));
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER,
                fix(LocationManager.NETWORK_PROVIDER, 10f, 120_000, 41.2));
        // With GPS enabled a live provider is available, which makes the empty activeRequests
        // check below meaningful.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        new GpsLocationHandler(activity).requestLocation(0, listener);

        assertEquals(1, fixes.size());
        assertEquals(41.2, fixes.get(0).getLatitude(), 1e-9);
        assertTrue(errors.isEmpty());
        // The registry exists after the call but holds no request, which shows the cached fix
        // answered without starting live updates.
        assertTrue(LocationHandlerRegistry.instance.activeRequests.isEmpty());
    }

    @Test
    public void aFixOlderThanFifteenMinutesIsNotUsed() {
        // A 5 m fix that is 16 minutes old is rejected despite its accuracy; with both providers
        // still off there is nothing to ask, so exactly one error, -1, arrives.
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER,
                fix(LocationManager.GPS_PROVIDER, 5f, 16 * 60_000, 41.3));

        new GpsLocationHandler(activity).requestLocation(0, listener);

        assertTrue(fixes.isEmpty());
        assertEquals(List.of(-1), errors);
    }

    @Test
    public void withoutARecentFixTheEnabledProviderIsAskedForUpdates() {
        // Only the network provider is on and no last fix is planted, so the handler must register
        // one live request, for that provider.
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);

        GpsLocationHandler handler = new GpsLocationHandler(activity);
        handler.requestLocation(0, listener);

        assertTrue(fixes.isEmpty());
        assertEquals(1, LocationHandlerRegistry.instance.activeRequests.size());
        LocationRequest request = LocationHandlerRegistry.instance.activeRequests.get(0);
        assertEquals(LocationManager.NETWORK_PROVIDER, request.provider);

        Location live = fix(LocationManager.NETWORK_PROVIDER, 20f, 0, 41.4);
        locations.simulateLocation(live);
        // Idling the main looper delivers the simulated update to the handler before the
        // assertions run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fixes.size());
        assertEquals(41.4, fixes.get(0).getLatitude(), 1e-9);
    }

    @Test
    public void locationStoreFallsBackToTheCityCentre() throws ReflectiveOperationException {
        // lastLocation is a private static field, so reflection sets it to null; a location stored
        // by another test would otherwise hide the fallback.
        Field last = LocationStore.class.getDeclaredField("lastLocation");
        last.setAccessible(true);
        last.set(null, null);
        // With nothing stored, the getters return fixed default coordinates.
        assertEquals(41.881832, LocationStore.getLatitude(), 1e-9);
        assertEquals(-87.623177, LocationStore.getLongitude(), 1e-9);
        Location here = fix(LocationManager.GPS_PROVIDER, 5f, 0, 42.0);
        LocationStore.update(here);
        // update(null) is ignored: the earlier location stays, and it is the same object that was
        // passed in.
        LocationStore.update(null);
        assertSame(here, LocationStore.getLastLocation());
        assertEquals(42.0, LocationStore.getLatitude(), 1e-9);
    }
}
