/*
 * Base for location handlers: it keeps the activity they work with and declares a one-off location
 * request plus cancelAll.
 */
package app.location;

import android.app.Activity;

public abstract class LocationHandler {
    public static int MAX_DISTANCE = 75;

    public Activity activity = null;

    public LocationHandler(Activity activity) {
        this.activity = activity;
    }

    public abstract void requestLocation(int cityLocationId, LocationResultListener listener);

    public abstract void cancelAll();
}
