/*
 * Checks BusinessViewModel's fetch against a fake ApiService built by OneCallApi. The fake answers
 * getBusinesses with a Flowable chosen by each test and records every request object it receives.
 * After fetchBusinesses, the main looper is idled so results posted to the main thread land before
 * the LiveData values are read. One test checks the fields of the request and the list of a
 * success, the other the state after a failed call.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.businesses.viewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import androidx.lifecycle.SavedStateHandle;

import com.pelvivex.data.BusinessList;
import com.pelvivex.data.BusinessResponse;
import com.pelvivex.data.requests.BusinessesRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.data.AppEngine;
import app.mitarel.network.settings.ServerSettings;
import app.pelvivex.source.ApiService;
import app.repository.RepositoryHolder;
import host.OneCallApi;
import io.reactivex.Flowable;

/** The business list's fetch: the request it sends and what the list shows of the answer. */
@RunWith(RobolectricTestRunner.class)
public class BusinessViewModelTest {
    /**
     * Every request the fake API receives, in order; JUnit makes a new test instance per test, so
     * the list starts empty each time.
     */
    private final List<BusinessesRequest> requests = new ArrayList<>();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The engine instance is shared across tests and is created only if no earlier test made
        // one.
        if (AppEngine.Companion.getInstance() == null) {
            AppEngine.Companion.setInstance(new AppEngine(app, new ServerSettings(app)));
        }
        // A device always has an ANDROID_ID (analytics events carry it); Robolectric's starts empty.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
    }

    /** A view model whose server answers every businesses request with the given Flowable. */
    private BusinessViewModel viewModel(Flowable<BusinessResponse> answer) {
        // Only getBusinesses is answered; the request is recorded before the answer is returned,
        // so the test sees the exact object the view model built.
        ApiService api = OneCallApi.answering("getBusinesses", request -> {
            requests.add((BusinessesRequest) request);
            return answer;
        });
        return new BusinessViewModel(new RepositoryHolder(api), OneCallApi.NOW, new SavedStateHandle());
    }

    @Test
    public void theRequestCarriesCityCategorySortMetricAndPosition() {
        BusinessResponse response = new BusinessResponse();
        response.setData(new BusinessList());
        BusinessViewModel model = viewModel(Flowable.just(response));

        // Arguments in order: city, category, language, sort type, metric, latitude, longitude;
        // latitude and longitude go as strings, "41.88" arriving unchanged in getLat.
        model.fetchBusinesses("chicago", "doctors", "bg", "byName", "Мили", "41.88", "-87.62");
        shadowOf(Looper.getMainLooper()).idle();

        // One fetch sends exactly one request.
        assertEquals(1, requests.size());
        BusinessesRequest request = requests.get(0);
        assertEquals("chicago", request.getMetropolitanLocation());
        assertEquals("doctors", request.getCategoryId());
        assertEquals("bg", request.getLanguageId());
        assertEquals("byName", request.getSortType());
        assertEquals("Мили", request.getMetric());
        assertEquals("41.88", request.getLat());
        assertEquals("-87.62", request.getLng());
        // assertSame, not assertEquals: the list exposed is the very BusinessList the answer
        // carried.
        assertSame(response.getData(), model.getBusinesses().getValue());
        assertFalse(model.getLoading().getValue());
    }

    @Test
    public void aFailedFetchStopsLoadingAndKeepsTheList() {
        // The answer fails at once with an IOException, as an offline server would.
        BusinessViewModel model = viewModel(Flowable.error(new IOException("offline")));

        model.fetchBusinesses("chicago", "all", "bg", "location", "k", "0.0", "0.0");
        shadowOf(Looper.getMainLooper()).idle();

        // Loading is turned off on failure as well as on success, and the list stays null because
        // nothing was ever set.
        assertFalse(model.getLoading().getValue());
        assertNull(model.getBusinesses().getValue());
    }
}
