/*
 * Builds the small-ads view model on a stub ApiService whose only answer to getTalteRo is an
 * error, then checks the state it leaves behind. setUp creates the shared AppEngine if needed and
 * stores a device ANDROID_ID. list() then wires the model to that stub and to immediate
 * schedulers, so fetchTalteRo finishes before it returns.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.talteRo.viewModel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import androidx.lifecycle.SavedStateHandle;

import com.pelvivex.data.TalteRoRespond;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import app.data.AppEngine;
import app.mitarel.network.settings.ServerSettings;
import app.pelvivex.source.ApiService;
import app.repository.RepositoryHolder;
import host.OneCallApi;
import io.reactivex.Flowable;

/** The small ads list when the server can't be reached: no groups, and the loading ends. */
@RunWith(RobolectricTestRunner.class)
public class TalteRoFragmentViewModelTest {
    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The engine sits in a static companion that outlives a single test, so it is created only
        // when no earlier test has set it.
        if (AppEngine.Companion.getInstance() == null) {
            AppEngine.Companion.setInstance(new AppEngine(app, new ServerSettings(app)));
        }
        // Robolectric's secure settings start with no ANDROID_ID, so a fixed one is stored before
        // any model is built.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
    }

    private TalteRoFragmentViewModel list(Flowable<TalteRoRespond> answer) {
        // The proxy ignores the request argument and returns the same Flowable on each getTalteRo
        // call; any other ApiService method throws UnsupportedOperationException.
        ApiService api = OneCallApi.answering("getTalteRo", request -> answer);
        // OneCallApi.NOW supplies trampoline schedulers, so the subscription and its error run on
        // the test thread and both LiveData values are settled before they are read.
        return new TalteRoFragmentViewModel(new RepositoryHolder(api), OneCallApi.NOW, new SavedStateHandle());
    }

    @Test
    public void aFailedFetchLeavesAnEmptyListAndStopsLoading() {
        TalteRoFragmentViewModel model = list(Flowable.error(new IOException("offline")));

        model.fetchTalteRo();

        // getValue() is used without a null check, so both LiveData values must already be set
        // here; an unset value fails with NullPointerException rather than an assertion.
        assertTrue(model.getCategoriesLiveData().getValue().isEmpty());
        assertFalse(model.getLoadingLiveData().getValue());
    }
}
