/*
 * Loads the user's profile through an Rx request and exposes the result to the UI as LiveData.
 * fetchProfile subscribes to the repository's getProfile on one scheduler and observes on another.
 * A success goes to cacheFetchRespond, which caches the Local part in DataCache and publishes it.
 * A failure lowers loading, may keep a partial profile from a 401 body, and logs an analytics
 * event. parseProfileResponse does the same caching from a raw JSON string, and getUserEmail and
 * canProceed read the resulting state.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.login.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import app.ui.base.viewmodel.BaseViewModel
import app.pelvivex.source.EulaSource
import app.holders.MitaRelBroker
import app.error.unauthorized.ApiError
import app.analytics.AnalyticsTracker
import app.data.DataCache
import app.log.Logger
import app.ui.Utils
import app.support.CityUtils

import com.pelvivex.data.PelvivexError
import com.pelvivex.data.PelvivexProfile
import com.pelvivex.data.Local
import com.pelvivex.data.ProfileRespond
import com.pelvivex.data.UnauthorizedPelvivexRespond

import retrofit2.HttpException

/**
 * savedStateHandle is taken as a plain parameter and not kept as a field.
 */
class BG_LinkLoginViewModel (
    private val mGetProfileUseCase : MitaRelBroker,
    private val mSchedulerProvider : EulaSource,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    /**
     * Starts false; fetchProfile raises it and its success and error paths lower it.
     * loadingLiveData is the same object seen through its read-only type, so it sees every update.
     */
    val loading       = MutableLiveData(false)
    @JvmField
    val loadingLiveData = loading as LiveData<Boolean>

    val message       = MutableLiveData<String>()
    @JvmField
    val messageLiveData = message as LiveData<String>

    /**
     * Set only when fetchProfile fails with an HTTP 401.
     */
    private val error       = MutableLiveData<PelvivexError>()
    val errorLiveData = error as LiveData<PelvivexError>

    /**
     * Holds the latest Local from a fetch, a parse or the CityUtils fallback; getUserEmail reads
     * it.
     */
    private val local       = MutableLiveData<Local>()
    val localLiveData = local as LiveData<Local>

    @JvmField
    val profileRaw = MutableLiveData<String>()
    val profileRawLiveData = profileRaw  as LiveData<String>


    fun fetchProfile(){
        Logger.logError(this@BG_LinkLoginViewModel , "pullProfile starts... requestStarted: false")
            Logger.logError(this@BG_LinkLoginViewModel , "it is inside")

            // The subscription is added to the inherited disposables. loading is raised as soon as
            // subscription starts, before any result arrives.
            disposables.add(mGetProfileUseCase.mitaRelRepository.getProfile()
                .subscribeOn(mSchedulerProvider.storedServerConfig)
                .doOnSubscribe { loading.value = true }
                .observeOn(mSchedulerProvider.storedEula)
                .subscribe({ result: ProfileRespond ->
                    this.cacheFetchRespond(result)
                }, { throwable: Throwable ->
                    loading.value = false
                    // Other HTTP codes and non-HTTP errors leave error unchanged and only reach
                    // the analytics call below.
                    if(throwable is HttpException){
                        if (throwable.code() == 401) {
                            // The error body may still carry a partial profile worth caching
                            var json =
                                throwable.response()?.errorBody()?.string()
                            // A body that does not yield an UnauthorizedPelvivexRespond becomes
                            // null through the safe cast. error is still posted below, carrying
                            // that null.
                            var unauthorized: UnauthorizedPelvivexRespond? = Utils.instance.parseJson(json, UnauthorizedPelvivexRespond::class.java) as? UnauthorizedPelvivexRespond
                            var userProfile: PelvivexProfile? = unauthorized?.profile
                            if (userProfile != null && Utils.instance.isProfileComplete(userProfile) && Utils.instance.isValidUserName(userProfile.userName)){
                                // Only avatar and userName are copied into the new Local. id and
                                // code are set on the wrapper, but only its local part is cached.
                                val profile =  ProfileRespond()
                                val local = Local()
                                local.avatar = userProfile?.avatar
                                local.userName = userProfile?.userName
                                profile.local = local
                                profile.id = "-1"
                                profile.setCode(0)
                                DataCache.instance.let {
                                    // Only the Local part is cached, under "profile_key", as
                                    // on the success path: the cache holds no ProfileRespond.
                                    it.getOrPut(it.indexForKey("profile_key"), profile.local, DataCache.modeDirect,0);
                                }
                            }
                            error.value = ApiError.UnauthorizedError(
                                throwable.code(),
                                throwable.message(),
                                unauthorized
                            )
                        }
                    }
                    // Runs for every failure, 401 included. The elvis fallbacks keep null texts
                    // out of the event map.
                    val map: HashMap<String?, Any?> = HashMap<String?, Any?>()
                    map["fetchProfile"] = "fetchProfile"
                    map["localizedMessage"] = throwable.localizedMessage ?: "localizedMessage not available"
                    map["message"] = throwable.message ?: "message not available"
                    AnalyticsTracker.logEvent("fetchProfile_Error", map, Utils.getMetropolitanCity())
                })
            )
    }


    private fun cacheFetchRespond(respond: ProfileRespond) {
        // Stores the Local at the fixed index 0.
        DataCache.instance.getOrPut(0, respond.local, DataCache.modeDirect,0)
        // This is a plain let, not ?.let, so local is set even when respond.local is null.
        respond.local.let {  local.value = it }
        loading.value = false
    }

    fun parseProfileResponse(profileRawResponse : String){
        val profile: ProfileRespond? = Utils.instance.parseJson(profileRawResponse, ProfileRespond::class.java) as ProfileRespond?

        if (profile!= null){
            // Only the Local part is stored, as in cacheFetchRespond.
            DataCache.instance.getOrPut(0, profile?.local, DataCache.modeDirect,0)
            loading.value = false
            profile.local.let { local.value = it }
        }else {
            // When parsing yields null, the stored profile entry loses its profile, local falls
            // back to CityUtils' local profile, and loading is left unchanged.
            val profileEntry = CityUtils.getProfileData()
            profileEntry?.profile = null
            local.value = CityUtils.getLocalProfile()
        }
    }


    fun getUserEmail() : String?{
        // Returns the first email entry. It returns null when local is unset or email is null or
        // empty.
        local.value?.email?.let { if (it.isNotEmpty()) return it[0] }
        return null
    }


    // True when the user is not logged in or a request is in progress
    fun canProceed(): Boolean {
        // A null loading value counts as idle. A logged-in user gets false when loading is false
        // or null, and true while loading is true.
        return !(isLoggedIn && (loading.value?.not() ?: true))
    }

    /**
     * Reads CityUtils again on every access, so the value is never stale here.
     */
    val isLoggedIn : Boolean get() {
        return CityUtils.isRegisteredUser()
    }

}
