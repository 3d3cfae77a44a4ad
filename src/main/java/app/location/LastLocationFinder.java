package app.location;

import android.content.Context;
import android.location.LocationManager;

/**
 * Gives access to the platform LocationManager, whose last known fixes GpsLocationHandler compares.
 */
public class LastLocationFinder {
    public final LocationManager locationManager;

    public LastLocationFinder(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
