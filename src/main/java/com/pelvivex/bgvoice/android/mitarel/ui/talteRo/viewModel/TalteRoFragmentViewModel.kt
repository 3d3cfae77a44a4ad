/*
 * Loads the category listing through the repository in the injected holder, runs the request on
 * the scheduler from getStoredServerConfig and handles results on the one from getStoredEula. It
 * publishes loading state, category rows and the raw response through LiveData. Subscribing turns
 * loading on and clears the categories, so observers see an empty list while the request is in
 * flight. On success each response category becomes a TalvaTecCategory with a collapsed
 * ExpandableCategoryData; on failure loading turns off and the error goes to analytics. The
 * subscription is registered through addDisposable from BaseViewModel.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.talteRo.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.analytics.AnalyticsTracker
import app.pelvivex.source.EulaSource
import app.ui.base.viewmodel.BaseViewModel
import app.ui.Utils
import app.repository.RepositoryHolder as GetTalteRoUseCase
import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.ExpandableCategoryData
import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.TalvaTecCategory
import com.pelvivex.data.TalteRoRespond
import com.pelvivex.data.requests.TalteRoRequest

class TalteRoFragmentViewModel(
    val mGetTalteRoUseCase: GetTalteRoUseCase,
    val mSchedulerProvider: EulaSource,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {


    /**
     * Mutable backing value; loadingLiveData exposes the same object to observers as read-only.
     */
    val loading = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = loading

    /**
     * Holds the last successful response and is set after categories, so category observers are
     * notified first.
     */
    val talteRoRespond = MutableLiveData<TalteRoRespond>()


    val categories = MutableLiveData<List<TalvaTecCategory>>()
    val categoriesLiveData: LiveData<List<TalvaTecCategory>> = categories

    val cityName = MutableLiveData<String>()
    val cityNameLiveData: LiveData<String> = cityName


    /**
     * Each call builds the same fixed request and starts a new subscription.
     */
    fun fetchTalteRo() {
        val request = TalteRoRequest("TalteRoRequest")
        addDisposable(
            mGetTalteRoUseCase.repository.getTalteRo(request)
                .subscribeOn(mSchedulerProvider.getStoredServerConfig())
                .doOnSubscribe {
                    // doOnSubscribe runs on the thread that calls subscribe, before subscribeOn
                    // switches threads, so these setValue calls need fetchTalteRo to be called on
                    // the main thread.
                    loading.value = true
                    categories.value = listOf()
                }
                .observeOn(mSchedulerProvider.getStoredEula())
                .subscribe(
                    {
                        // setValue is used in both callbacks, so the getStoredEula scheduler must
                        // deliver on the main thread.
                        loading.value = false
                            // Each category's item count is the number of its ads; no group
                            // starts expanded. A null data list yields an empty list.
                            categories.value =
                                it.data?.map { category ->
                                    TalvaTecCategory(
                                        category.categoryName,
                                        category.categoryId,
                                        category.categoryCityAds,
                                        ExpandableCategoryData(
                                            name = category.categoryName,
                                            id = category.categoryId,
                                            itemCount = category.categoryCityAds?.size ?: 0,
                                            expanded = false
                                        )
                                    )

                                } ?: listOf()
                        talteRoRespond.value = it
                    },
                    { e ->
                        loading.value = false

                        // The method name is stored under itself as key, and each error text gets
                        // a fallback string when it is null.
                        val params = HashMap<String, Any>()

                        val title = "fetchTalteRo"
                        params[title] = title
                        params["localizedMessage"] = e?.localizedMessage ?: "localizedMessage not available"
                        params["message"] = e?.message ?: "message not available"
                        // Logged under the event name "fetchTalteRo_Error", with the city from
                        // Utils.getMetropolitanCity().
                        AnalyticsTracker.logEvent("${title}_Error", params, Utils.getMetropolitanCity())
                    }
                )
        )
    }

}
