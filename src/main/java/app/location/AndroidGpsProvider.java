/*
 * Bridges LocationRequest objects to the platform LocationManager. requestLocation asks for
 * location permission when it is missing, and startUpdates then registers one GpsListener per
 * request on the main looper. Each GpsListener passes fixes and status changes to its request's
 * callback. activeListeners keeps every registered listener so removeRequest can find the one for
 * a request and unregister it.
 */
package app.location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.pelvivex.bgvoice.android.mitarel.R;

import app.analytics.AnalyticsTracker;
import app.log.Logger;
import app.ui.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("deprecation")
public class AndroidGpsProvider implements LocationProvider {
    public Activity activity;

    public LocationManager locationManager;

    /**
     * Grows by one on each startUpdates call and shrinks only through removeRequest.
     */
    public List<GpsListener> activeListeners = new ArrayList<GpsListener>();

    /**
     * Gets the location service from the activity once; the same activity later supplies the main
     * looper for updates.
     */
    public AndroidGpsProvider(Activity activity) {
        this.activity = activity;
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public List<String> getProviders() {
        // Passing true returns only the providers that are enabled right now, which
        // GpsLocationHandler matches against its selection.
        return locationManager.getProviders(true);
    }

    @Override
    public void requestLocation(final LocationRequest request, final ProviderSelection tracker) {
        // With hasLocationPermission() false, updates start only from onGranted(), which also logs the
        // grant. onDenied() logs the denial with its argument and starts nothing.
        if (!Utils.hasLocationPermission()) {
            lib.permissions.core.PermissionsManager.INSTANCE.getPermissions(activity, new lib.permissions.core.PermissionsListener() {
                @Override
                public void onGranted() {
                    startUpdates(request);

                    HashMap<String, Object> params = new HashMap<>();
                    // The event carries two entries: a resource-string key with a class name as
                    // its value, and a fixed key that marks the grant.
                    String location_permissions_granted_key = Utils.getResourceString(R.string.location_permissions_granted);
                    params.put(location_permissions_granted_key, getClass().getSimpleName());

                    params.put("location_permissions_granted", "location_permissions_granted");


                    AnalyticsTracker.logEvent(AndroidGpsProvider.class.getSimpleName(), params, Utils.getMetropolitanCity());
                }

                @Override
                public void onDenied(String permission) {
                    HashMap<String, Object> params = new HashMap<>();

                    String location_permissions_denied_key = Utils.getResourceString(R.string.location_permissions_denied);
                    params.put(location_permissions_denied_key, getClass().getSimpleName());
                    // The denied permission string is stored as the value under a fixed key.
                    params.put("location_permissions_denied", permission);


                    AnalyticsTracker.logEvent(AndroidGpsProvider.class.getSimpleName(), params, Utils.getMetropolitanCity());
                }
            });
        }
        else {
            startUpdates(request);
        }
    }

    /**
     * Callers must already hold location permission; requestLocation calls this only after the
     * permission check passes or onGranted runs.
     */
    @SuppressLint({"MissingPermission"})
    public final void startUpdates(LocationRequest request) {
        GpsListener listener = new GpsListener(request);
        // Minimum time is 0 ms. Minimum distance is 200 m when the request has a tracker and 0
        // otherwise. Callbacks run on the main thread.
        locationManager.requestLocationUpdates(request.provider,
                0, request.tracker != null ? 200.0F : 0.0F,
                listener, activity.getMainLooper());

        activeListeners.add(listener);
    }

    /**
     * Matches requests by identity and removes at most the first listener found; a request never
     * started here changes nothing.
     */
    public void removeRequest(LocationRequest request) {
        GpsListener toBeRemoved = null;
        for (final GpsListener listener : activeListeners) {
            if (listener.request == request) {
                locationManager.removeUpdates(listener);

                toBeRemoved = listener;
                break;
            }
        }
        if (toBeRemoved != null) {
            // Removal happens after the loop rather than inside it, so the list is not changed
            // while it is being iterated.
            activeListeners.remove(toBeRemoved);
        }
    }

    public class GpsListener implements LocationListener {
        public LocationRequest request;

        public GpsListener(LocationRequest request) {
            this.request = request;
        }

        /**
         * Both log lines use the error level, and the fix is then passed unchanged to the
         * request's callback.
         */
        public void onLocationChanged(Location location) {
            Logger.logError(AndroidGpsProvider.class.toString(), "AndroidGPSImpl.onLocationChanged accuracy:" + location.getAccuracy() +
                    " altitude:" + location.getAltitude() + " bearing:" + location.getBearing());
            Logger.logError(LocationRequest.class.getSimpleName(),
                    LocationRequest.class.getSimpleName() + " onLocationChanged location:" + location);
            request.callback.onLocationChanged(location);
        }

        // Triggered by disabling/enabling GPS
        public void onProviderDisabled(String provider) { }
        public void onProviderEnabled(String provider) { }
        /**
         * Every status change, whatever its code, reaches the callback as an error carrying that
         * status.
         */
        public void onStatusChanged(String provider, int status, Bundle extras) {

            Logger.logError(AndroidGpsProvider.class.toString(), "AndroidGPSImpl.onLocationChanged provider:" + provider);
            request.callback.onLocationError(status);
        }
    }


}
