/*
 * Unit-tests HomeFragmentViewModel with a RepositoryHolder over a OneCallApi that answers
 * getHomeCategories from the answers queue and records every request it receives. DataCache is
 * static and shared across tests, so setUp clears its maps and creates AppEngine only when none
 * exists. cacheConfig puts a parsed ServerConfig in the config slot, which decides the city and
 * the radio flag of the next request. homeResponse builds a 2 by 2 CategoryList with any number of
 * categories. The tests cover the request fields, the loading flag, caching of the feed and
 * profile, a city change that drops the feed and loads again, and the failure paths.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.home.viewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import androidx.lifecycle.SavedStateHandle;

import com.pelvivex.data.Available;
import com.pelvivex.data.BG_LinkCategory;
import com.pelvivex.data.CategoryList;
import com.pelvivex.data.Cities;
import com.pelvivex.data.HomeResponse;
import com.pelvivex.data.Local;
import com.pelvivex.data.ServerConfig;
import com.pelvivex.data.requests.HomeCategoriesRequest;
import com.pelvivex.data.requests.UpdateCityRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

import app.data.AppEngine;
import app.data.DataCache;
import app.home.callbacks.CitiesLoadedObserver;
import app.home.callbacks.UpdateCityErrorObserver;
import app.mitarel.network.settings.ServerSettings;
import app.pelvivex.source.ApiService;
import app.repository.RepositoryHolder;
import app.support.CityUtils;
import app.ui.Utils;
import host.OneCallApi;
import io.reactivex.Flowable;

/** What the home screen does with the answers of listCategories and updateDefaultCity. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentViewModelTest {
    /** The answers the fake server gives to listCategories, in order, and the requests it got. */
    private final Deque<Flowable<HomeResponse>> answers = new ArrayDeque<>();
    /**
     * Each getHomeCategories call is appended in call order, so index 0 holds the first fetch.
     * JUnit 4 creates a new test instance per test method, so this list and the queue start empty
     * every time.
     */
    private final List<HomeCategoriesRequest> requests = new ArrayList<>();
    private HomeFragmentViewModel viewModel;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // AppEngine is a process-wide instance; a new one is made only if no earlier test set one.
        if (AppEngine.Companion.getInstance() == null) {
            AppEngine.Companion.setInstance(new AppEngine(app, new ServerSettings(app)));
        }
        // Both static maps are cleared so that a feed, config or profile cached by an earlier test
        // cannot satisfy this test's assertions.
        DataCache.cacheEntries.clear();
        DataCache.keyToIndex.clear();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // When the queue is empty the call gets Flowable.never(), which keeps the request pending
        // instead of completing it. Tests therefore queue an answer before the fetch that should
        // consume it.
        ApiService api = OneCallApi.answering("getHomeCategories", request -> {
            requests.add((HomeCategoriesRequest) request);
            return answers.isEmpty() ? Flowable.never() : answers.poll();
        });
        viewModel = new HomeFragmentViewModel(new RepositoryHolder(api), OneCallApi.NOW, new SavedStateHandle());
    }

    private static void cacheConfig(String configJson) {
        // The given JSON is wrapped as the status of an answer with code 0 and then parsed, so
        // callers write only the inner config object.
        ServerConfig answer = (ServerConfig) Utils.parseJson("{\"code\":0,\"status\":" + configJson + "}", ServerConfig.class);
        DataCache cache = DataCache.instance;
        // The parsed config is stored at the index of configCacheKey. The first test calls this
        // twice, and the second request naming boston shows that the later call takes effect.
        cache.getOrPut(cache.indexForKey(DataCache.configCacheKey), answer.getConfig(), DataCache.directAccess, 0);
    }

    private static HomeResponse homeResponse(int categories) {
        CategoryList list = new CategoryList();
        // Row and column are both 2, and the ids run from category0 up to count minus one; 5, for
        // example, gives category0 through category4.
        list.setRow(2);
        list.setColumn(2);
        List<BG_LinkCategory> items = new ArrayList<>();
        for (int i = 0; i < categories; i++) {
            BG_LinkCategory category = new BG_LinkCategory();
            category.setIdS("category" + i);
            items.add(category);
        }
        list.setCategories(items);
        HomeResponse response = new HomeResponse();
        response.setData(list);
        return response;
    }

    @Test
    public void theRequestNamesTheCityAndAsksForRadioOnlyWhenTheConfigHasIt() {
        cacheConfig("{\"features\":{\"cities\":{\"default_city_id\":\"new_york\"}}}");
        viewModel.fetchHomeCategories();
        cacheConfig("{\"features\":{\"cities\":{\"default_city_id\":\"boston\"}},"
                + "\"mitarel_features\":[\"BGVOICE_RADIO\"]}");
        viewModel.fetchHomeCategories();

        assertEquals(2, requests.size());
        HomeCategoriesRequest first = requests.get(0);
        assertEquals("new_york", first.getLocationId());
        assertEquals("bg", first.getLanguageId());
        assertEquals("android", first.getPlatform());
        assertEquals(Utils.getAppVersion(), first.getApp_version());
        assertFalse(first.getIncludeRadio());
        assertEquals("boston", requests.get(1).getLocationId());
        assertTrue(requests.get(1).getIncludeRadio());
    }

    @Test
    public void theFirstLoadShowsTheLoadingStateUntilTheAnswerComes() {
        // no answer is queued, so the load stays pending
        viewModel.fetchHomeCategories();
        // The answer never comes, so loading stays TRUE.
        assertEquals(Boolean.TRUE, viewModel.loading.getValue());
    }

    @Test
    public void aHomeAnswerIsShownAndCachedWithItsProfile() {
        HomeResponse response = homeResponse(5);
        Local profile = new Local();
        profile.setUserName("ivan");
        response.setProfile(profile);
        // Flowable.just emits at subscription, and the assertions right after the fetch rely on
        // the answer being handled before fetchHomeCategories returns.
        answers.add(Flowable.just(response));

        viewModel.fetchHomeCategories();

        assertSame(response.getData(), viewModel.categoryList.getValue());
        assertEquals(Boolean.FALSE, viewModel.loading.getValue());
        DataCache cache = DataCache.instance;
        // The feed is stored under the homefeed_json key as a HomeFeedEntry holding the very same
        // response object. The profile carried in the response goes to CityUtils.
        DataCache.CacheEntry feed = cache.getEntry(cache.indexForKey("homefeed_json"));
        assertSame(response, ((DataCache.HomeFeedEntry) feed).response);
        assertSame(profile, CityUtils.getLocalProfile());
    }

    @Test
    public void newCitiesReplaceTheCachedOnesDropTheFeedAndLoadAgain() {
        cacheConfig("{\"features\":{\"cities\":{\"default_city_id\":\"new_york\"}}}");
        answers.add(Flowable.just(homeResponse(1)));
        viewModel.fetchHomeCategories();
        DataCache cache = DataCache.instance;
        assertTrue(cache.getEntry(cache.indexForKey("homefeed_json")) instanceof DataCache.HomeFeedEntry);

        // The Cities object has boston as its default and one available city with id b1, which
        // matches the id handed to the observer.
        Cities cities = new Cities();
        cities.setDefaultCityId("boston");
        Available boston = new Available();
        boston.set_Id("b1");
        cities.setAvailable(Collections.singletonList(boston));
        // the second listCategories answer never comes, so the reload stays pending
        new CitiesLoadedObserver<>(viewModel, "b1").accept(cities);

        // After the observer runs, the feed slot is empty, CityUtils holds the new Cities, and a
        // second request went out for the new default city.
        assertNull(cache.getEntry(cache.indexForKey("homefeed_json")));
        assertSame(cities, CityUtils.getCityData().getCities());
        assertEquals(2, requests.size());
        assertEquals("boston", requests.get(1).getLocationId());
    }

    @Test
    public void failuresEndTheLoadingState() {
        // The first fetch succeeds and the second fails with an IOException; after the failure,
        // loading must be FALSE.
        answers.add(Flowable.just(homeResponse(1)));
        viewModel.fetchHomeCategories();
        answers.add(Flowable.error(new IOException("offline")));
        viewModel.fetchHomeCategories();
        assertEquals(Boolean.FALSE, viewModel.loading.getValue());

        // showLoading sets loading back to TRUE so that the error observer's reset can be seen.
        viewModel.showLoading();
        assertEquals(Boolean.TRUE, viewModel.loading.getValue());
        new UpdateCityErrorObserver<>(new UpdateCityRequest("b1", "device", "INVALID_TOKEN"), viewModel, "b1")
                .accept(new IOException("offline"));
        // Runs any work posted to the main looper by the observer before loading is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.FALSE, viewModel.loading.getValue());
    }
}
