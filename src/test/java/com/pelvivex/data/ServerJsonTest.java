/*
 * Parses literal server answers with Utils.parseJson and checks what the app's response classes
 * then return. The tests cover the nested config, defaults for missing members, the category
 * subclass chosen by a number, error-message fallbacks, and answers of unexpected shape. parseJson
 * returns Object, so each result is cast to the class that was passed in. startEngine creates the
 * process-wide AppEngine only if no earlier test did, so every parse runs with an engine in place.
 */
package com.pelvivex.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import app.data.AppEngine;
import app.mitarel.network.settings.ServerSettings;
import app.ui.Utils;

/** Server answers read through the app's own JSON helper, annotations and deserializers. */
@RunWith(RobolectricTestRunner.class)
public class ServerJsonTest {

    @Before
    public void startEngine() {
        Application app = RuntimeEnvironment.getApplication();
        if (AppEngine.Companion.getInstance() == null) {
            AppEngine.Companion.setInstance(new AppEngine(app, new ServerSettings(app)));
        }
    }

    @Test
    public void serverConfigKeepsTokenUpgradeMessagesCitiesAndStringAdScreens() {
        // Besides the members the config reads, the answer carries an unknown_key and a numeric
        // count inside adsscreen, so both must be tolerated. The hyphenated bg-link_token key is
        // read through getBG_Link_Token.
        String json = "{\"code\":0,\"message\":\"OK\",\"bg-link_token\":{\"token\":\"abc\"},\"status\":{"
                + "\"upgrade\":{\"upgradeStatus\":2,\"message\":\"Update\",\"buttons\":[{\"caption\":\"Install\",\"action\":\"update\"}]},"
                + "\"servermsg\":1,\"servermsgarray\":[{\"type\":\"normal\",\"servermsgtitle\":\"Hi\",\"servermsgtext\":\"Text\"}],"
                + "\"adssettings\":{\"ads\":[{\"adtype\":\"mitarel_adbanner\",\"adsprovider\":\"none\","
                + "\"adsscreen\":{\"home\":\"h1\",\"count\":3,\"businesses\":\"b1\"}}]},"
                + "\"features\":{\"cities\":{\"default_city_id\":\"chicago\",\"default_city_name\":\"Chicago\","
                + "\"default_location\":{\"lat\":41.5,\"lon\":-87.5}}},\"unknown_key\":true}}";

        ServerConfig config = (ServerConfig) Utils.parseJson(json, ServerConfig.class);

        assertEquals(0, config.getCode());
        assertEquals("abc", config.getBG_Link_Token().getToken());
        // The status object comes back as getConfig(), and its upgrade block as
        // getServerConfiguration() on it.
        assertEquals(2, config.getConfig().getServerConfiguration().getUpgradeStatus());
        assertEquals("Install", config.getConfig().getServerConfiguration().getButtons().get(0).getCaption());
        assertEquals("Hi", config.getConfig().getServermsgArray().get(0).getServermsgtitle());
        // adsscreen is read into a string map. Of its three members only the two string values
        // (home, businesses) remain and the numeric count is dropped, hence size 2.
        Map<String, String> screens = config.getConfig().getAdssettings().getAds().get(0).getAdssettings();
        assertEquals(2, screens.size());
        assertEquals("h1", screens.get("home"));
        assertFalse(screens.containsKey("count"));
        Cities cities = config.getConfig().getFeatures().getCities();
        assertEquals("chicago", cities.getDefaultCityId());
        assertEquals(41.5, cities.getDefaultLocation().getLat(), 0.0);
    }

    @Test
    public void serverConfigWithoutCodeReadsAsUnsupportedVersion() {
        // A missing code reads as -1002, not as the 0 that the first answer carries with message
        // OK.
        ServerConfig config = (ServerConfig) Utils.parseJson("{\"status\":{}}", ServerConfig.class);
        assertEquals(-1002, config.getCode());
    }

    @Test
    public void categoryValuePicksTheCategoryKind() {
        // The numeric value member picks the subclass: 0 gives the business type, 1 the small-ad
        // type, and 2 the news type. An unknown value such as 7 makes parseJson return null rather
        // than a plain CategoryType.
        assertTrue(Utils.parseJson("{\"value\":0,\"name\":\"Бизнеси\"}", CategoryType.class) instanceof CategoryBusinessType);
        assertTrue(Utils.parseJson("{\"value\":1,\"name\":\"Обяви\"}", CategoryType.class) instanceof CategoryTalteRoType);
        CategoryType news = (CategoryType) Utils.parseJson("{\"value\":2,\"name\":\"Новини\"}", CategoryType.class);
        assertTrue(news instanceof CategoryNewsArticlesType);
        assertEquals("Новини", news.getName());
        assertNull(Utils.parseJson("{\"value\":7,\"name\":\"?\"}", CategoryType.class));
    }

    @Test
    public void newAdErrorTakesTheMessageStringOrInternalError() {
        // On failure the message member is an object. getMessage returns its inner message string,
        // and httpStatusCode is kept alongside it.
        SmallNewAdRespond failed = (SmallNewAdRespond) Utils.parseJson(
                "{\"code\":-1,\"message\":{\"type\":\"error\",\"message\":\"Заглавието е задължително\"},\"httpStatusCode\":400}",
                SmallNewAdRespond.class);
        assertEquals("Заглавието е задължително", failed.getMessage());
        assertEquals(400, failed.getHttpStatusCode());

        SmallNewAdRespond noMessage = (SmallNewAdRespond) Utils.parseJson(
                "{\"code\":-1,\"message\":{\"type\":\"error\"}}", SmallNewAdRespond.class);
        // When the error object has no inner message, getMessage falls back to the fixed text
        // Internal Error.
        assertEquals("Internal Error", noMessage.getMessage());
    }

    @Test
    public void aNestedObjectInTheAdScreensIsSkippedAndLaterScreensAndMembersKept() {
        // The nested sizes object among the adsscreen values is skipped without ending the read.
        // The screen after it and the adsprovider member after adsscreen are still filled.
        Adssettings settings = (Adssettings) Utils.parseJson("{\"ads\":[{\"adtype\":\"mitarel_adbanner\","
                + "\"adsscreen\":{\"home\":\"h1\",\"sizes\":{\"w\":320},\"businesses\":\"b1\"},\"adsprovider\":\"none\"}]}",
                Adssettings.class);

        Ad ad = settings.getAds().get(0);
        assertEquals("h1", ad.getAdssettings().get("home"));
        assertEquals("b1", ad.getAdssettings().get("businesses"));
        assertFalse(ad.getAdssettings().containsKey("sizes"));
        assertEquals("none", ad.getAdsprovider());
    }

    @Test
    public void aHomeCategoryWithAnUnreadableColourKeepsTheDefaultFontColour() {
        HomeResponse home = (HomeResponse) Utils.parseJson("{\"code\":0,\"message\":\"OK\",\"data\":{\"row\":2,\"column\":2,"
                + "\"categories\":[{\"id\":\"food\",\"name\":\"Food\",\"color\":\"#FF0000\"},"
                + "{\"id\":\"shops\",\"name\":\"Shops\",\"color\":\"not-a-color\"}]}}", HomeResponse.class);

        assertNotNull("one unreadable colour does not fail the whole answer", home);
        List<BG_LinkCategory> categories = home.getData().getCategories();
        assertEquals(2, categories.size());
        // The colour #FF0000 comes back as an ARGB int with full alpha, 0xFFFF0000.
        assertEquals(0xFFFF0000, categories.get(0).getColorInteger());
        assertEquals("shops", categories.get(1).getIdS());
        // A colour that cannot be read leaves the category with Utils.getCategoryFontColor(), and
        // its other fields, such as the id, are still read.
        assertEquals(Utils.getCategoryFontColor(), categories.get(1).getColorInteger());
    }

    @Test
    public void aReplyAnswerWithoutCodeReadsAsFailed() {
        EmailTalvaTecRespond answer = (EmailTalvaTecRespond) Utils.parseJson("{\"message\":\"x\"}", EmailTalvaTecRespond.class);
        // A reply with no code member takes PelvivexHTTPResponse.FAILED_CODE, so it cannot pass as
        // a success.
        assertEquals(PelvivexHTTPResponse.FAILED_CODE, answer.getCode());
    }
}
