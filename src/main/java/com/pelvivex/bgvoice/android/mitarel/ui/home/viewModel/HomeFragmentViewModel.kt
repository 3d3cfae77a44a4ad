/*
 * Loads the home screen's category list from the repository and publishes it, with a loading flag,
 * as LiveData for the fragment. fetchHomeCategories builds a request, runs it on the io scheduler
 * and hands the result to handleResponse on the main scheduler. A home response is cached and
 * posted. A cities response replaces the cities in the cached config, drops the cached feed and
 * starts a new fetch. Any other response, and any error, clears the loading flag, and errors are
 * also logged and sent to analytics.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.home.viewModel

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import app.support.CityUtils
import app.repository.RepositoryHolder
import app.analytics.AnalyticsTracker
import app.ui.Utils
import app.pelvivex.source.EulaSource
import app.ui.base.viewmodel.ServerConfigViewModel
import app.data.DataCache
import app.log.Logger
import com.pelvivex.data.PelvivexHTTPResponse
import com.pelvivex.data.MitarelBgvoiceRadio
import com.pelvivex.data.CategoryList
import com.pelvivex.data.Cities
import com.pelvivex.data.Config
import com.pelvivex.data.Features
import com.pelvivex.data.HomeResponse
import com.pelvivex.data.requests.HomeCategoriesRequest

@SuppressLint("CheckResult")
class HomeFragmentViewModel(
        @JvmField val mGetHomeCategoriesUseCase: RepositoryHolder,
        mSchedulerProvider: EulaSource,
        savedStateHandle: SavedStateHandle
) : ServerConfigViewModel(mSchedulerProvider) {

    /** The io (storedServerConfig) and main-thread (storedEula) schedulers of the home calls. */
    @JvmField val schedulers: EulaSource = mSchedulerProvider

    /**
     * Written only from handleResponse, which runs on the main scheduler; callers read it through
     * categoryList.
     */
    private val mutableCategoryList = MutableLiveData<CategoryList>()
    @JvmField val categoryList : LiveData<CategoryList> = mutableCategoryList

    private val mutableRadios = MutableLiveData<List<MitarelBgvoiceRadio>>()
    val radios : LiveData<List<MitarelBgvoiceRadio>> = mutableRadios

    /**
     * Public and mutable. showLoading sets it to true, and each finished fetch sets it to false,
     * except a cities response, which leaves it on while the refetch runs.
     */
    @JvmField val mutableLoading = MutableLiveData<Boolean>()
    @JvmField val loading : LiveData<Boolean> = mutableLoading

    /**
     * Passes each loading value on through a new MutableLiveData, so observers see the same
     * true/false sequence as loading.
     */
    val loadingWrapped : LiveData<Boolean> = Transformations.switchMap(loading) { loading ->
        return@switchMap MutableLiveData(loading)
    }

    @SuppressLint("CheckResult")
    fun fetchHomeCategories() {
        // The metropolitan id, app version and radio flag are read again on every call, including
        // the refetch after a cities response.
        val homeCategoriesRequest = HomeCategoriesRequest(
                Utils.getMetropolitanId(),
                "bg",
                "android",
                Utils.appVersion,
                CityUtils.hasBgvoiceRadio()
        )

        // doOnSubscribe runs on the calling thread, not on the io scheduler, and showLoading sets
        // LiveData.value there, so this must be called on the main thread.
        val disposable = mGetHomeCategoriesUseCase.repository.getHomeCategories(homeCategoriesRequest)
                .subscribeOn(schedulers.storedServerConfig)
                .doOnSubscribe { showLoading() }
                .observeOn(schedulers.storedEula)
                .subscribe({ handleResponse(it) }, {
                    mutableLoading.value = false
                    Logger.logError(this, "onError t: $it")
                    // The event carries the whole request and both message forms, and each message
                    // has its own fallback text when null.
                    val params = HashMap<String, Any>()
                    params["fetchHomeCategories"] = "fetchHomeCategories"
                    params["request"] = homeCategoriesRequest
                    params["localizedMessage"] = it?.localizedMessage ?: "localizedMessage not available"
                    params["message"] = it?.message ?: "message not available"
                    AnalyticsTracker.logEvent("fetchHomeCategories_Error", params, Utils.getMetropolitanCity())
                })

        // The subscription is kept only by the base class through addDisposable.
        addDisposable(disposable)
    }

    fun showLoading() {
        // Setting value notifies observers even when it does not change, so a refetch that starts
        // while loading is still true does not send a second true.
        if (mutableLoading.value != true) {
            mutableLoading.value = true
        }
    }

    /**
     * Runs on the main scheduler as the subscriber of fetchHomeCategories, so it may set LiveData
     * values directly.
     */
    fun handleResponse(homeResponse: PelvivexHTTPResponse) {
        Logger.logError(this, "onSuccess result: $homeResponse")
        if (homeResponse is HomeResponse) {
            // The whole response goes under the home feed key's index and its profile under index
            // 0, both before the LiveData values change.
            DataCache.instance.getOrPut(DataCache.instance.indexForKey("homefeed_json"), homeResponse, DataCache.directAccess, 0)
            DataCache.instance.getOrPut(0, homeResponse.profile, DataCache.directAccess, 0)
            mutableLoading.value = false
            mutableCategoryList.value = homeResponse.data
        } else if (homeResponse is Cities) {
            // Drop the cached home feed and keep the new cities in the cached config
            val cache = DataCache.instance
            val homeFeedKey = cache.indexForKey("homefeed_json")
            synchronized(cache) {
                // -999 is not a valid cache key
                if (homeFeedKey != -999) {
                    cache.removeEntry(homeFeedKey)
                }
            }
            // A missing entry, an entry of another type, or a null config or features leaves the
            // cached config untouched; otherwise the cities are written into the cached Features
            // in place.
            val configEntry = cache.getEntry(cache.indexForKey(DataCache.configCacheKey)) as? DataCache.ConfigEntry
            val config: Config? = configEntry?.config
            if (config?.features != null) {
                val features: Features = config.features
                features.cities = homeResponse
            }
            // Fetches again once the feed entry is gone; loading stays true until the next
            // response arrives.
            fetchHomeCategories()
        } else {
            // The category list keeps its last value here.
            mutableLoading.value = false
        }
    }
}
