/*
 * Gets a location for a listener. A recent last-known fix is handed over at once; otherwise live
 * requests start on every registered handler that offers an enabled GPS or network provider. Live
 * fixes travel from AndroidGpsProvider's platform listener through the request's
 * ForwardingCallback to the caller's listener. All instances share the static
 * LocationHandlerRegistry, whose activeRequests list records each started request so cancelAll can
 * report it as cancelled and remove it from every handler. The listener may be called before
 * requestLocation returns.
 */
package app.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.pelvivex.bgvoice.android.mitarel.R;

import app.analytics.AnalyticsTracker;
import app.data.EngineContext;
import app.log.Logger;
import app.ui.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings("deprecation")
public class GpsLocationHandler extends LocationHandler {
    /**
     * Same object as the static registry, so every GpsLocationHandler works on the same handlers
     * and active requests.
     */
    public LocationHandlerRegistry gpsManager;
    public LocationManager locationManager;

    /**
     * Holds the ForwardingCallback of each live request attempt until cancelAll clears the list.
     */
    public List<ForwardingCallback> pendingRequests = new ArrayList<ForwardingCallback>();
    public boolean gpsEnabled,networkEnabled;

    /**
     * The registry is built once, with the first activity passed here; later handlers reuse it, so
     * its AndroidGpsProvider keeps that first activity.
     */
    public GpsLocationHandler(Activity activity) {
        super(activity);

        if (LocationHandlerRegistry.instance == null) {
            LocationHandlerRegistry.instance = new LocationHandlerRegistry(activity);
        }

        gpsManager = LocationHandlerRegistry.instance;
    }

    /**
     * The listener can be called synchronously: with the reused fix, or with code -1 when no
     * provider is enabled or no handler accepts one.
     */
    public void requestLocation(final int cityLocationId, final LocationResultListener listener) {

        final ProviderSelection selection = new ProviderSelection();
        final Context context = activity;

        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Provider flags are read again on every call; with both off, selection.providers stays
        // null, and the live path reports -1.
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        if (gpsEnabled || networkEnabled) {
            List<String> providers = new ArrayList<String>();
            if (gpsEnabled) {
                providers.add(LocationManager.GPS_PROVIDER);
            }
            if (networkEnabled) {
                providers.add(LocationManager.NETWORK_PROVIDER);
            }

            // GPS comes first, then network, and requests below are started in that order.
            selection.providers = providers;
        }

        // Pick the most accurate last known location of the last 15 minutes, if there is one.
        Location lastLocation = null;
        try {
            EngineContext engineContext = EngineContext.instance;
            if (engineContext != null) {
                LastLocationFinder finder = new LastLocationFinder(engineContext.context);
                long minTime = System.currentTimeMillis() - 900000L;
                // Scans every provider the system knows, not only the enabled ones collected
                // above.
                Iterator<String> iterator = finder.locationManager.getAllProviders().iterator();
                long bestTime = Long.MAX_VALUE;
                float bestAccuracy = Float.MAX_VALUE;
                Location bestResult = null;
                while (iterator.hasNext()) {
                    String provider = iterator.next();
                    Location candidate = finder.locationManager.getLastKnownLocation(provider);
                    if (candidate != null) {
                        float accuracy = candidate.getAccuracy();
                        long time = candidate.getTime();
                        // Example: now 1,000,000 ms gives minTime 100,000. GPS at 500,000 ms with
                        // accuracy 20 is taken. Network at 900,000 ms with accuracy 50 fails the
                        // first test and is skipped because bestAccuracy is no longer MAX_VALUE,
                        // so GPS wins.
                        if (time > minTime && accuracy < bestAccuracy) {
                            bestAccuracy = accuracy;
                        } else if (time <= minTime || bestAccuracy != Float.MAX_VALUE || time >= bestTime) {
                            continue;
                        }
                        bestResult = candidate;
                        bestTime = time;
                    }
                }
                lastLocation = bestResult;
            }
        } catch (Exception e) {
            lastLocation = null;
        }


        if (lastLocation != null) {

            // The cached fix goes straight to the listener, not through a ForwardingCallback, and
            // no live request or pendingRequests entry is created.
            listener.onLocationChanged(lastLocation);

            if (activity != null) {
                String lastKnowLocation = Utils.getResourceString(R.string.lastKnowLocation);
                String provider_ = lastLocation.getProvider();
                // A fix with no provider name is still delivered but is not logged.
                if (provider_ != null) {
                    String locationText = "lat: "+ lastLocation.getLatitude() + " lng: " + lastLocation.getLongitude() + " " +
                            "accuracy: " + lastLocation.getAccuracy() + " time: " + lastLocation.getTime()
                            + " currentTime: " + System.currentTimeMillis() + " MAX_DISTANCE: " + MAX_DISTANCE + " MAX_TIME: " + 900000L;

                    AnalyticsTracker.logEvent("LastKnowLocation", new HashMap<String, Object>() {{
                        put("lastKnowLocation", lastKnowLocation);
                        put("provider", provider_);
                        put("location", locationText);
                    }}, Utils.getMetropolitanCity());
                }
            }
        }
        else {

            if (selection.providers != null && selection.providers.size() > 0) {
                // One ForwardingCallback is shared by every request started below, so the listener
                // may receive a fix from each provider that answers.
                ForwardingCallback callback = new ForwardingCallback(
                        listener, selection, selection.providers.size());
                pendingRequests.add(callback);

                // Start a request on every handler that supports one of the selected providers.
                LocationHandlerRegistry registry = gpsManager;
                boolean isAnyHandlerFound = false;
                if (selection.providers.size() > 0) {
                    for (int i = 0; i < registry.handlers.size(); i++) {
                        List<String> providers = registry.handlers.get(i).getProviders();
                        for (int j = 0; j < selection.providers.size(); j++) {
                            // Example: GPS and network are both enabled, and the registry holds
                            // only the AndroidGpsProvider, which lists both. This gives two
                            // LocationRequests with selection as tracker, so each uses the 200 m
                            // minimum distance.
                            if (providers != null && providers.contains(selection.providers.get(j))) {
                                String providerHandler = selection.providers.get(j);

                                LocationRequest request = new LocationRequest(callback,
                                        selection, providerHandler);
                                // Recorded before requestLocation, so cancelAll can reach it even
                                // while the permission prompt is still open.
                                registry.activeRequests.add(request);

                                registry.handlers.get(i).requestLocation(request, selection);

                                isAnyHandlerFound = true;
                            }
                        }
                    }
                }

                // No handler offered a selected provider, so the error passes through the
                // ForwardingCallback, which stays in pendingRequests.
                if (!isAnyHandlerFound) {
                    callback.onLocationError(-1);
                }
            }
            else {
                // No provider is enabled: the listener gets -1 directly, and no callback is
                // queued.
                listener.onLocationError(-1);
            }
            // Logged whether or not a live request was started.
            String onStartLocationRequestText = activity.getString(R.string.startLocationRequest);
            AnalyticsTracker.logEvent("StartLocationRequest", new HashMap<String, Object>() {{
               put("startLocationRequest", onStartLocationRequestText );
               put("defaultCityId",Utils.getMetropolitanId());
            }}, Utils.getMetropolitanCity());
        }
    }

    @Override
    public void cancelAll() {
        LocationHandlerRegistry registry = gpsManager;
        int n = registry.handlers.size();
        Logger.logError(registry, "GPSHandler->onGetLocation starts count = "+n);

        // Runs from the last handler to the first. The first pass removes the requests from every
        // handler and clears activeRequests, so later passes see no requests.
        for (int i = n-1; i >=0; --i) {

            Logger.logError(registry, "GPSHandler->onGetLocation starts count = "+n + " and i = " + i);

            if (registry.handlers.size() > 0) {

                // Report every active request as cancelled, pausing between callbacks.
                synchronized (registry) {
                    Logger.logInfo(registry, "GPSHandler->cancelRequestAllGPS->starts");

                    // The loop walks a copy, so a callback that changes activeRequests cannot
                    // disturb the iteration.
                    ArrayList<LocationRequest> requests = new ArrayList<LocationRequest>(registry.activeRequests);

                    for (LocationRequest request : requests) {
                        try {
                            Thread.currentThread();
                            // An interrupt only cuts the pause short, and the callback for that
                            // request still runs.
                            Thread.sleep(200);
                        } catch (InterruptedException e) {  }

                        LocationResultListener callback = request.callback;
                        if (callback != null) {
                            // Each cancelled request reports code 3 through its ForwardingCallback
                            // to the original listener.
                            callback.onLocationError(3);
                        }
                    }
                    requests.clear();
                }

                LocationProvider target = registry.handlers.get(i);

                // Every active request is offered to every handler;
                // AndroidGpsProvider.removeRequest does nothing for a request it has no listener
                // for.
                for (int k = 0; k < registry.handlers.size(); k++) {
                    LocationProvider handler = registry.handlers.get(k);
                    for (LocationRequest request : registry.activeRequests) {
                        handler.removeRequest(request);
                    }
                }
                registry.activeRequests.clear();
                Logger.logError(registry, "GPSHandler->stopGpsTracking ggg: " + target.toString());
            }
        }
        // Drops the callbacks only after their requests are unregistered.
        pendingRequests.clear();
    }

    /**
     * Passes each fix and each error code unchanged to the wrapped listener, logging before each
     * one.
     */
    public class ForwardingCallback implements LocationResultListener {
        public LocationResultListener delegate;

        public ForwardingCallback(LocationResultListener delegate, ProviderSelection tracker, int activeRequests) {
            this.delegate = delegate;
        }

        @Override
        public void onLocationError(int status) {

            Logger.logError(this, "onLocationError");
            delegate.onLocationError(status);
        }

        @Override
        public void onLocationChanged(Location location) {

            Logger.logError(this, "onLocationChanged");
            delegate.onLocationChanged(location);
        }
    }
}
