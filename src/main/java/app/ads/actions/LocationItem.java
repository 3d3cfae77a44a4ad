/*
 * Holds a display address, which also serves as the category name, and an optional Location.
 * navigate opens SplitStreetViewPanoramaAndMapActivity with the map coordinates as lat and lon
 * extras. Street view coordinates and the StreetView object itself are added only when they are
 * present and both components are non-zero.
 */
package app.ads.actions;

import android.app.Activity;
import android.content.Intent;

import app.taltero.TalteRoNavigator;

import com.pelvivex.bgvoice.android.mitarel.activities.SplitStreetViewPanoramaAndMapActivity;
import com.pelvivex.data.Location;
import com.pelvivex.data.MapCoordinates;
import com.pelvivex.data.StreetView;

import androidx.fragment.app.FragmentActivity;

public class LocationItem implements TalteRoNavigator {

    public String address;
    public Location location;

    public LocationItem(Location location, String text) {
        this.address = text;
        this.location = location;
    }

    /**
     * Leaves location null, so navigate on such an item starts nothing.
     */
    public LocationItem(String text) {
        this.address = text;
    }

    @Override
    public final String getCategoryName() {
        return this.address;
    }

    /**
     * Opens the split map / street view screen for the location.
     * Street view extras are only added when both street view coordinates are set.
     */
    @Override
    public void navigate(Activity context) {

        // The cast throws ClassCastException unless the activity is a FragmentActivity.
        final Activity activity = (FragmentActivity) context;

        if (location != null) {
            final MapCoordinates mapCoordinates = location.getMapCoordinates();
            if (mapCoordinates != null) {
                final Intent intent = new Intent(activity, SplitStreetViewPanoramaAndMapActivity.class);
                intent.putExtra("lat", mapCoordinates.getLat());
                intent.putExtra("lon", mapCoordinates.getLong());
                final StreetView streetView = location.getStreetViewCoordinates();
                // A zero in either component, for example lat 0.0 with long 23.3, counts as unset,
                // so the screen then gets only the map coordinates.
                if (streetView != null && streetView.getLat() != 0.0d && streetView.getLong() != 0.0d) {
                    intent.putExtra("streetViewLat", streetView.getLat());
                    intent.putExtra("streetViewLong", streetView.getLong());
                    intent.putExtra("streetView", streetView);
                }
                activity.startActivity(intent);
            }
        }
    }
}
