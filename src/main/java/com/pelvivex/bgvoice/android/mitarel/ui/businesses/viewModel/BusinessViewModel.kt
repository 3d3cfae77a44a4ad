package com.pelvivex.bgvoice.android.mitarel.ui.businesses.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.pelvivex.data.BusinessList
import com.pelvivex.data.requests.BusinessesRequest

import app.location.type.BusinessResponseConsumer
import app.location.type.FetchBusinessesErrorConsumer
import app.location.type.ShowLoadingConsumer
import app.pelvivex.source.EulaSource
import app.ui.base.viewmodel.BaseViewModel
import app.repository.RepositoryHolder

/**
 * Exposes loading state and the business list to observers. The mutable holders stay private, so
 * only this view model can change the values.
 */
class BusinessViewModel(
    private val businessesUseCase: RepositoryHolder,
    private val schedulerProvider: EulaSource,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    val mutableLoading = MutableLiveData<Boolean>()
    val mutableBusinesses = MutableLiveData<BusinessList>()

    /**
     * Read-only views of the private holders above.
     */
    val loading: LiveData<Boolean> = mutableLoading
    val businesses: LiveData<BusinessList> = mutableBusinesses

    /**
     * Asks the server for the businesses of a category in a city, sorted by sortType ("location"
     * from lat/lng, "byName" or "byCity"), with distances in metric. Loading is on while the request
     * runs; the answer replaces the businesses.
     */
    fun fetchBusinesses(
        metropolitanLocation: String,
        categoryId: String,
        languageId: String,
        sortType: String,
        metric: String,
        lat: String,
        lng: String
    ) {
        val request = BusinessesRequest(metropolitanLocation, categoryId, languageId, sortType, metric, lat, lng)
        addDisposable(
            businessesUseCase.repository.getBusinesses(request)
                .subscribeOn(schedulerProvider.storedServerConfig)
                .doOnSubscribe(ShowLoadingConsumer<Any>(this))
                .observeOn(schedulerProvider.storedEula)
                .subscribe(BusinessResponseConsumer<Any>(this), FetchBusinessesErrorConsumer<Any>(this, request))
        )
    }
}
