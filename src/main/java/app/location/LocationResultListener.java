/*
 * Receives either a location fix or an integer error code.
 */
package app.location;

import android.location.Location;

public interface LocationResultListener {
    void onLocationError(int cityLocationId);

    void onLocationChanged(Location location);
}
