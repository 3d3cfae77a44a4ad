package app.location;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the location handlers of the device and the location requests
 * that are active on them.
 */
public class LocationHandlerRegistry {
    /**
     * Set by the first GpsLocationHandler and shared by every later one.
     */
    public static LocationHandlerRegistry instance;

    public List<LocationProvider> handlers;
    public ArrayList<LocationRequest> activeRequests;

    public LocationHandlerRegistry(Activity activity) {
        handlers = new ArrayList<LocationProvider>();
        activeRequests = new ArrayList<LocationRequest>();

        // Always starts with exactly one handler, bound to the constructing activity.
        handlers.add(new AndroidGpsProvider(activity));
    }
}
