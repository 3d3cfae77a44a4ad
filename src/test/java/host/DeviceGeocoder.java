package host;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The host device's geocoder, which Robolectric leaves out for place names: it finds the places
 * this device has been told of (a test names them, as a device's location service knows them).
 * Registered for every run in robolectric.properties.
 */
@Implements(Geocoder.class)
public class DeviceGeocoder {
    private static final Map<String, double[]> PLACES = new HashMap<>();
    private static long answerDelayMs;

    /** The device's geocoder knows this place name at this point. */
    public static void knows(String name, double latitude, double longitude) {
        PLACES.put(name, new double[] {latitude, longitude});
    }

    /** The device's geocoder answers only after this long, as over a slow network. */
    public static void answersAfter(long ms) {
        answerDelayMs = ms;
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) throws InterruptedException {
        Thread.sleep(answerDelayMs);
        List<Address> found = new ArrayList<>();
        double[] point = PLACES.get(name);
        if (point != null && maxResults > 0) {
            Address address = new Address(Locale.getDefault());
            address.setFeatureName(name);
            address.setLatitude(point[0]);
            address.setLongitude(point[1]);
            found.add(address);
        }
        return found;
    }

    @Resetter
    public static void reset() {
        PLACES.clear();
        answerDelayMs = 0;
    }
}
