package com.pelvivex.bgvoice.android.mitarel.ui.talteRo.viewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import androidx.lifecycle.SavedStateHandle;

import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.TalvaTecCategory;
import com.pelvivex.data.TalteRoRespond;
import com.pelvivex.data.requests.TalteRoRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.data.AppEngine;
import app.mitarel.network.settings.ServerSettings;
import app.pelvivex.source.ApiService;
import app.pelvivex.source.EulaSource;
import app.repository.RepositoryHolder;
import app.ui.Utils;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** The small ads list: the server's categories become the expandable groups, in the server's order. */
@RunWith(RobolectricTestRunner.class)
public class TalteRoFragmentViewModelTest {
    private final List<TalteRoRequest> requests = new ArrayList<>();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        if (AppEngine.Companion.getInstance() == null) {
            AppEngine.Companion.setInstance(new AppEngine(app, new ServerSettings(app)));
        }
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
    }

    private TalteRoFragmentViewModel list(Flowable<TalteRoRespond> answer) {
        ApiService api = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                new Class<?>[] {ApiService.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getTalteRo")) {
                        requests.add((TalteRoRequest) args[0]);
                        return answer;
                    }
                    throw new UnsupportedOperationException(method.getName());
                });
        EulaSource now = new EulaSource() {
            @Override
            public Scheduler getStoredEula() {
                return Schedulers.trampoline();
            }

            @Override
            public Scheduler getStoredServerConfig() {
                return Schedulers.trampoline();
            }
        };
        return new TalteRoFragmentViewModel(new RepositoryHolder(api), now, new SavedStateHandle());
    }

    @Test
    public void eachCategoryBecomesAGroupOfItsAds() {
        TalteRoRespond respond = (TalteRoRespond) Utils.parseJson("{\"code\":0,\"httpStatusCode\":200,\"data\":["
                + "{\"categoryId\":\"sale\",\"categoryName\":\"For sale\",\"categoryCityAds\":["
                + "{\"id\":\"a-1\",\"advert_title\":\"Bike\",\"price\":\"100\"},{\"id\":\"a-2\",\"advert_title\":\"Desk\"}]},"
                + "{\"categoryId\":\"buy\",\"categoryName\":\"Wanted\",\"categoryCityAds\":[{\"id\":\"a-3\",\"advert_title\":\"Car\"}]}]}",
                TalteRoRespond.class);
        TalteRoFragmentViewModel model = list(Flowable.just(respond));

        model.fetchTalteRo();

        assertEquals("TalteRoRequest", requests.get(0).getName());
        List<TalvaTecCategory> groups = model.getCategoriesLiveData().getValue();
        assertEquals(2, groups.size());
        assertEquals("For sale", groups.get(0).getTitle());
        assertEquals("sale", groups.get(0).categoryId);
        assertEquals(2, groups.get(0).getItemCount());
        assertEquals("Bike", groups.get(0).getItems().get(0).getAdvertTitle());
        assertEquals("buy", groups.get(1).categoryId);
        assertFalse(model.getLoadingLiveData().getValue());
    }

    @Test
    public void aFailedFetchLeavesAnEmptyListAndStopsLoading() {
        TalteRoFragmentViewModel model = list(Flowable.error(new IOException("offline")));

        model.fetchTalteRo();

        assertTrue(model.getCategoriesLiveData().getValue().isEmpty());
        assertFalse(model.getLoadingLiveData().getValue());
    }
}
