/*
 * Handles a new selection in the city spinner by sending an update-city request for the chosen
 * city. A selection is ignored when CityUtils has no available cities, when the position equals
 * the current city's index, or when the selected item is not an Available. The request carries the
 * city id, the device id and the cached token, or "INVALID_TOKEN" when no usable token is cached.
 * The repository call reports its subscription, success and error to three observers bound to the
 * view model and city id. Its disposable is stored in the view model.
 */
package app.mitarel.home.binding;

import android.view.View;
import android.widget.AdapterView;

import com.pelvivex.bgvoice.android.mitarel.ui.home.HomeFragment;
import com.pelvivex.bgvoice.android.mitarel.ui.home.viewModel.HomeFragmentViewModel;
import com.pelvivex.data.Available;
import com.pelvivex.data.MitaRelToken;
import com.pelvivex.data.requests.UpdateCityRequest;

import app.data.DataCache;
import app.repository.RepositoryHolder;
import app.home.callbacks.CitiesLoadedObserver;
import app.home.callbacks.HomeRefreshObserver;
import app.home.callbacks.UpdateCityErrorObserver;
import app.support.CityUtils;
import app.ui.Utils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener for city spinner and its selections.
 */
public final class CitySpinnerListener implements AdapterView.OnItemSelectedListener {
    public final HomeFragment fragment;
    public final List cities;

    public CitySpinnerListener(HomeFragment fragment, kotlin.jvm.internal.Ref.IntRef ref, List cities) {

        this.fragment = fragment;
        this.cities = cities;
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View viewS, int position, long idS) {

        Intrinsics.checkNotNullParameter(parent, "parent");

        CityUtils cityUtils = CityUtils.INSTANCE;
        // When CityUtils holds no city list, the current city cannot be located, so nothing is
        // sent.
        List<Available> cities = CityUtils.getAvailableCities();
        if (cities == null)
            return;
        HomeFragment fragment = this.fragment;
        final List<Available> cachedCities = cities;
        int cityIndex = fragment.findCityIndex(cachedCities);
        // Picking the city that is already current sends no request. For example, when the current
        // city is at index 2 and position is 2, this returns; this includes the callback the
        // spinner makes when its selection is first set.
        if (cityIndex == position)
            return;
        Object item = parent.getItemAtPosition(position);
        // An item that is null or not an Available ends the selection quietly.
        if (!(item instanceof Available))
            item = null;
        Available it = (Available) item;
        if (it == null)
            return;
        final String idC = it.get_Id();
        Intrinsics.checkNotNullExpressionValue(idC, "it._Id");
        HomeFragmentViewModel viewModel = fragment.getViewModel();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(idC, "id");
        DataCache cache = DataCache.instance;
        DataCache.CacheEntry entry = cache.getEntry(cache.indexForKey(DataCache.mitaRelTokenKey));
        String token = null;
        // A token is used only when the cache entry is a TokenEntry holding a non-null token
        // string; every other case sends "INVALID_TOKEN".
        if (entry instanceof DataCache.TokenEntry) {
            DataCache.TokenEntry tokenEntry = (DataCache.TokenEntry) entry;
            MitaRelToken mitaRelToken = tokenEntry.token;
            if ((mitaRelToken != null ? mitaRelToken.getToken() : null) != null) {
                MitaRelToken currentToken = tokenEntry.token;
                if (currentToken != null)
                    token = currentToken.getToken();
            }
            if (token == null)
                token = "INVALID_TOKEN";
        } else
            token = "INVALID_TOKEN";

        UpdateCityRequest request = new UpdateCityRequest(idC, Utils.getDeviceId(), token);
        RepositoryHolder useCase = viewModel.mGetHomeCategoriesUseCase;
        Objects.requireNonNull(useCase);
        Intrinsics.checkNotNullParameter(request, "request");
        // The request runs on the scheduler from getStoredServerConfig() and results arrive on the
        // one from getStoredEula(). HomeRefreshObserver runs when the subscription starts,
        // CitiesLoadedObserver receives results and UpdateCityErrorObserver receives errors.
        // Completion does nothing, and RequestMax requests unbounded demand from the Flowable.
        io.reactivex.disposables.Disposable disposable = useCase.repository.updateCity(request).subscribeOn(viewModel.schedulers.getStoredServerConfig()).doOnSubscribe(new HomeRefreshObserver<>(viewModel, idC)).observeOn(viewModel.schedulers.getStoredEula())
                .subscribe(new CitiesLoadedObserver<>(viewModel, idC), new UpdateCityErrorObserver<>(request, viewModel, idC),
                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(disposable, "mGetHomeCategoriesUseCas\u2026ame())\n                })");
        // Storing the disposable in the view model is what lets the request be cancelled along
        // with it.
        viewModel.addDisposable(disposable);
    }

    /**
     * Clearing the selection neither changes the city nor sends a request.
     */
    @Override
    public void onNothingSelected(AdapterView<?> view) {

    }

}
