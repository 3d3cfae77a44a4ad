package host;

import android.content.ContentResolver;
import android.provider.Settings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

import java.security.SecureRandom;

/**
 * The host device's part that Robolectric leaves out: a device has an ANDROID_ID (a random 64-bit
 * hex value chosen at its first boot), which the app reads at start. Registered for every run in
 * robolectric.properties.
 */
@Implements(Settings.Secure.class)
public class DeviceSecureSettings extends ShadowSettings.ShadowSecure {
    private static final String DEVICE_ANDROID_ID = Long.toHexString(new SecureRandom().nextLong());

    @Implementation
    protected static String getString(ContentResolver resolver, String name) {
        String value = ShadowSettings.ShadowSecure.getString(resolver, name);
        if (value == null && Settings.Secure.ANDROID_ID.equals(name)) {
            putString(resolver, name, DEVICE_ANDROID_ID);
            return DEVICE_ANDROID_ID;
        }
        return value;
    }
}
