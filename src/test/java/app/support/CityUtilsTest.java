/*
 * Tests CityUtils, Utils and ServerSettings against the static DataCache. emptyCache clears the
 * cache entries and key index before each test, and cacheConfig stores a parsed ServerConfig's
 * config under configCacheKey. Without a cached config the defaults come from resources and
 * ServerSettings; with one, the city id, default location, city name and server address all come
 * from its status. The sort-mode test maps toggle ids to LocationListType values.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.data.Config;
import com.pelvivex.data.ServerConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.AppEngine;
import app.data.DataCache;
import app.location.type.LocationListType;
import app.mitarel.network.settings.ServerSettings;
import app.ui.Utils;

/** The city and config cache rules that the screens and the server address rest on. */
@RunWith(RobolectricTestRunner.class)
public class CityUtilsTest {

    @Before
    public void emptyCache() {
        Application app = RuntimeEnvironment.getApplication();
        if (AppEngine.Companion.getInstance() == null) {
            AppEngine.Companion.setInstance(new AppEngine(app, new ServerSettings(app)));
        }
        // Both maps are cleared, since an entry left by another test would supply a config and
        // hide the defaults.
        DataCache.cacheEntries.clear();
        DataCache.keyToIndex.clear();
    }

    private static void cacheConfig(String statusJson) {
        // The status JSON is wrapped as a full server answer and parsed as ServerConfig; getConfig
        // then gives the part that is cached.
        ServerConfig answer = (ServerConfig) Utils.parseJson("{\"code\":0,\"status\":" + statusJson + "}", ServerConfig.class);
        DataCache cache = DataCache.instance;
        // The last test shows that a second call for the same key replaces the value and still
        // leaves a single entry.
        cache.getOrPut(cache.indexForKey(DataCache.configCacheKey), answer.getConfig(), DataCache.directAccess, 0);
    }

    @Test
    public void withoutConfigTheResourcesAndDefaultServerAreUsed() {
        assertNull(CityUtils.getCityData());
        assertEquals("chicago", CityUtils.getMetropolitanId());
        assertEquals(41.881832, CityUtils.getDefaultLat(), 1e-9);
        ServerSettings settings = new ServerSettings(RuntimeEnvironment.getApplication());
        // The expected base URL honours the mitarel.baseUrl system property with the same
        // fallback, so the test holds whichever is set; the port defaults to 80.
        assertEquals(System.getProperty("mitarel.baseUrl", "https://api.example"), settings.getBaseUrl());
        assertEquals("80", settings.getPort());
    }

    @Test
    public void cachedConfigGivesCityLocationAndServer() {
        // City id, default location, city name and server address are all read from this one
        // cached status.
        cacheConfig("{\"hostnameaddress\":\"http://city.example\",\"hostnameport\":\"8080\","
                + "\"features\":{\"cities\":{\"default_city_id\":\"new_york\",\"default_city_name\":\"New York\","
                + "\"default_location\":{\"lat\":40.7,\"lon\":-74.0}}}}");
        assertEquals("new_york", CityUtils.getMetropolitanId());
        assertEquals(40.7, CityUtils.getDefaultLat(), 1e-9);
        assertEquals(-74.0, CityUtils.getDefaultLon(), 1e-9);
        assertEquals("New York", Utils.getMetropolitanCity());
        assertEquals("http://city.example", Utils.getBaseUrl());
        assertEquals("8080", Utils.getServerPort());
    }

    @Test
    public void aNewerConfigReplacesTheCachedOne() {
        cacheConfig("{\"hostnameaddress\":\"http://first.example\"}");
        // An empty hostnameport counts as unset, so the port falls back to 80, and only one cache
        // entry remains.
        cacheConfig("{\"hostnameaddress\":\"http://second.example\",\"hostnameport\":\"\"}");
        assertEquals("http://second.example", CityUtils.getCityData().getHostname());
        assertEquals("80", Utils.getServerPort());
        assertEquals(1, DataCache.cacheEntries.size());
    }

    @Test
    public void sortModeFollowsTheToggle() {
        // An unknown toggle id such as 0 falls back to the location sort, like the GPS toggle.
        assertTrue(CityUtils.getSortMode(R.id.toggle_alphabet, null, 0) instanceof LocationListType.AlphabetType);
        assertEquals("byCity", CityUtils.getSortMode(R.id.toggle_city, null, 0).getType());
        assertEquals("location", CityUtils.getSortMode(R.id.toggle_gsp, null, 0).getType());
        assertEquals("location", CityUtils.getSortMode(0, null, 0).getType());
    }
}
