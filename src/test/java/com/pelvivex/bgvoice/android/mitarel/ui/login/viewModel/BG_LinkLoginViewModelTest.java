/*
 * Exercises BG_LinkLoginViewModel through two entry points: parseProfileResponse, which reads a
 * profile JSON string, and fetchProfile, which calls getProfile on an ApiService built by
 * OneCallApi and wrapped in MitaRelBroker. Both write into the profile cached by CityUtils and
 * into the view model's LiveData. For that reason emptyCache replaces both engines with ones bound
 * to this test's application and clears the static DataCache maps before every test. httpError
 * wraps a JSON body in a Retrofit HttpException with the given status code.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.login.viewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import androidx.lifecycle.SavedStateHandle;

import com.pelvivex.data.Local;
import com.pelvivex.data.PelvivexError;
import com.pelvivex.data.ProfileRespond;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import app.data.AppEngine;
import app.data.EngineContext;
import app.data.DataCache;
import app.error.unauthorized.ApiError;
import app.holders.MitaRelBroker;
import app.mitarel.network.settings.ServerSettings;
import app.pelvivex.source.ApiService;
import app.support.CityUtils;
import host.OneCallApi;
import io.reactivex.Flowable;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/** How the login screen reads the server's profile answers, caches them and decides who is logged in. */
@RunWith(RobolectricTestRunner.class)
public class BG_LinkLoginViewModelTest {
    /**
     * A logged-in answer with code 0 and a local user with two e-mail addresses; getUserEmail is
     * expected to return the first of them.
     */
    private static final String IVAN = "{\"code\":0,\"_id\":\"u1\",\"local\":{\"id\":\"u1\",\"userName\":\"ivan\","
            + "\"email\":[\"ivan@mail.example\",\"ivan2@mail.example\"],\"avatar\":\"http://127.0.0.1/images/avatar/u1.png\"}}";
    /**
     * The unauthorized body has status 401 and a profile whose user name is Anonymous, which the
     * view model treats as the server's guest.
     */
    private static final String GUEST = "{\"responseType\":\"unauthorized\",\"httpStatusCode\":401,"
            + "\"message\":{\"type\":\"error\",\"message\":\"Login required\"},"
            + "\"profile\":{\"avatar\":\"http://127.0.0.1/images/avatar/anonymous.png\",\"userName\":\"Anonymous\"}}";

    /** Runs the requests and their answers at once, on the test's thread. */

    @Before
    public void emptyCache() {
        Application app = RuntimeEnvironment.getApplication();
        // the engine outlives a test: it is given this test's application
        EngineContext.Companion.setInstance(new EngineContext(app, new ServerSettings(app)));
        // Both engines are always replaced here, never kept from a previous test.
        AppEngine.Companion.setInstance(new AppEngine(app, new ServerSettings(app)));
        // Clearing both maps empties every cached entry, so getProfileData is null until a test
        // caches something.
        DataCache.cacheEntries.clear();
        DataCache.keyToIndex.clear();
        // the analytics of a failed request name the device
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    /** A view model whose profile request answers with the given Flowable. */
    private static BG_LinkLoginViewModel viewModel(Flowable<ProfileRespond> profileAnswer) {
        // Every getProfile call gets the same Flowable, so passing never() keeps a fetch pending.
        ApiService api = OneCallApi.answering("getProfile", request -> profileAnswer);
        return new BG_LinkLoginViewModel(new MitaRelBroker(api), OneCallApi.NOW, new SavedStateHandle());
    }

    private static HttpException httpError(int code, String body) {
        // The body is sent with the application/json media type so that the error handling can
        // read it as JSON.
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.get("application/json"), body)));
    }

    @Test
    public void aProfileFromThePageIsCachedAndLogsTheUserIn() {
        BG_LinkLoginViewModel vm = viewModel(Flowable.never());
        // With no profile yet, isLoggedIn is false and canProceed is true; a real profile flips
        // both.
        assertFalse(vm.isLoggedIn());
        assertTrue(vm.canProceed());

        vm.parseProfileResponse(IVAN);

        assertEquals("ivan", CityUtils.getLocalProfile().getUserName());
        assertEquals("ivan", vm.getLocalLiveData().getValue().getUserName());
        assertTrue(vm.isLoggedIn());
        assertFalse(vm.canProceed());
        assertEquals("ivan@mail.example", vm.getUserEmail());
    }

    @Test
    public void anEmptyOrGuestAnswerLeavesTheUserLoggedOut() {
        BG_LinkLoginViewModel vm = viewModel(Flowable.never());
        vm.parseProfileResponse(IVAN);

        // the logout page hands over an empty answer: the cached profile is dropped
        vm.parseProfileResponse("");
        // Besides the cache, the LiveData and the e-mail are cleared as well, and canProceed
        // returns to true.
        assertNull(CityUtils.getLocalProfile());
        assertNull(vm.getLocalLiveData().getValue());
        assertNull(vm.getUserEmail());
        assertFalse(vm.isLoggedIn());
        assertTrue(vm.canProceed());

        // the server's guest is cached, but is no registered user
        vm.parseProfileResponse("{\"code\":0,\"local\":{\"userName\":\"Anonymous\",\"avatar\":\"a.png\"}}");
        assertEquals("Anonymous", CityUtils.getLocalProfile().getUserName());
        assertFalse(vm.isLoggedIn());
    }

    @Test
    public void aFetchedProfileIsShownAndEndsTheLoading() {
        ProfileRespond answer = new ProfileRespond();
        Local local = new Local();
        local.setUserName("maria");
        answer.setLocal(local);
        // This view model's request never answers, so after a cached login it stays in the loading
        // state.
        BG_LinkLoginViewModel loading = viewModel(Flowable.never());
        loading.parseProfileResponse(IVAN);

        loading.fetchProfile();
        assertTrue(loading.loadingLiveData.getValue());
        assertTrue("a logged-in user waits while the request runs", loading.canProceed());

        // A second view model whose request answers at once with a profile that carries only a
        // user name.
        BG_LinkLoginViewModel vm = viewModel(Flowable.just(answer));
        vm.fetchProfile();
        assertFalse(vm.loadingLiveData.getValue());
        assertEquals("maria", vm.getLocalLiveData().getValue().getUserName());
        assertEquals("the fetched profile is cached", "maria", CityUtils.getProfileData().profile.getUserName());
    }

    @Test
    public void anUnauthorizedAnswerCachesOnlyTheServersGuest() {
        // The 401 body is parsed into an ApiError.UnauthorizedError with code 401, which is posted
        // to the error LiveData. The guest profile inside it is cached.
        BG_LinkLoginViewModel vm = viewModel(Flowable.error(httpError(401, GUEST)));
        vm.fetchProfile();

        PelvivexError error = vm.getErrorLiveData().getValue();
        assertTrue(error instanceof ApiError.UnauthorizedError);
        assertEquals(401, error.getCode());
        assertEquals("Anonymous", ((ApiError.UnauthorizedError) error).getUnauthorizedRespond().getProfile().getUserName());
        assertEquals("Anonymous", CityUtils.getLocalProfile().getUserName());
        assertFalse(vm.loadingLiveData.getValue());
        assertFalse(vm.isLoggedIn());

        // a 401 naming a real user caches nothing
        DataCache.cacheEntries.clear();
        DataCache.keyToIndex.clear();
        // The same 401 body with another user name in place of Anonymous. Because the cache was
        // cleared just before, getProfileData staying null shows that nothing was stored.
        viewModel(Flowable.error(httpError(401, GUEST.replace("Anonymous", "ivan")))).fetchProfile();
        assertNull(CityUtils.getProfileData());
    }

    @Test
    public void otherFailuresPostNoError() {
        // A 500 is not an unauthorized answer: no error is posted, loading ends and nothing is
        // cached.
        BG_LinkLoginViewModel vm = viewModel(Flowable.error(httpError(500, "{}")));
        vm.fetchProfile();
        assertNull(vm.getErrorLiveData().getValue());
        assertFalse(vm.loadingLiveData.getValue());
        assertNull(CityUtils.getProfileData());
    }
}
