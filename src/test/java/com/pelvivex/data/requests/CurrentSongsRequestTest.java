/*
 * Checks the URL that CurrentSongsRequest builds from a server config held in DataCache. Host and
 * port come from that config, empty filters are left out, values are percent-encoded and a
 * deviceId is appended. DataCache's static lists are cleared first, so an entry from an earlier
 * test cannot be read in place of this one.
 */
package com.pelvivex.data.requests;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.provider.Settings;

import com.pelvivex.data.ServerConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.AppEngine;
import app.data.DataCache;
import app.mitarel.network.settings.ServerSettings;
import app.ui.Utils;

@RunWith(RobolectricTestRunner.class)
public class CurrentSongsRequestTest {

    @Test
    public void urlKeepsTheServerPortAndOnlyTheFiltersThatAreSet() {
        Application app = RuntimeEnvironment.getApplication();
        if (AppEngine.Companion.getInstance() == null) {
            AppEngine.Companion.setInstance(new AppEngine(app, new ServerSettings(app)));
        }
        // A device always has an ANDROID_ID; Robolectric's starts empty.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        DataCache.cacheEntries.clear();
        DataCache.keyToIndex.clear();
        ServerConfig answer = (ServerConfig) Utils.parseJson(
                "{\"status\":{\"hostnameaddress\":\"http://radio.example\",\"hostnameport\":\"8080\"}}", ServerConfig.class);
        // The parsed status block is stored under key -999 with directAccess, and the request
        // takes its host and port from it: radio.example:8080 in the expected URL.
        DataCache.instance.getOrPut(-999, answer.getConfig(), DataCache.directAccess, 0);

        // The genre is set to an empty string, and the expected URL has no genre parameter. The
        // space in Song A is encoded as %20.
        String url = new CurrentSongsRequest.Builder("station-1").setSong("Song A").setGenre("").build().getHttpURL();

        // deviceId is expected as a 32-hex-digit value, not the ANDROID_ID string stored above.
        assertEquals("http://radio.example:8080/api/v1/radio/stations?mediaId=station-1&song=Song%20A&deviceId="
                + "cf95dc53f383f9a836fd749f3ef439cd", url);
    }
}
