package app.location;

import android.location.Location;

import app.support.CityUtils;

/**
 * The device's latest known location. Until a fix arrives, the coordinates are the current city's
 * default ones.
 */
public final class LocationStore {
    private static volatile Location lastLocation;

    private LocationStore() {
    }

    /** Keeps a newer fix; a null one is ignored. */
    public static void update(Location location) {
        if (location != null) {
            lastLocation = location;
        }
    }

    public static Location getLastLocation() {
        return lastLocation;
    }

    public static double getLatitude() {
        Location location = lastLocation;
        return location != null ? location.getLatitude() : CityUtils.getDefaultLat();
    }

    public static double getLongitude() {
        Location location = lastLocation;
        return location != null ? location.getLongitude() : CityUtils.getDefaultLon();
    }
}
