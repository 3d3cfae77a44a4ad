/*
 * Fetches the server config when a view model starts, but only while Utils.enabled is true and the
 * stored ad entry's timestamp is missing or more than a day old. The request carries that
 * timestamp as formatted text and its time zone name. It runs on the storedEula scheduler and
 * delivers results on storedServerConfig. Utils.enabled is set false on subscribe and back to true
 * after success or error, which keeps a concurrent start from issuing a second request. On a
 * success code the token and config JSON go into DataCache; any other code calls
 * onServerConfigFailed. The subscription is added to the disposables, so clearing them on stop
 * cancels an unfinished request.
 */
package app.ui.base.viewmodel

import android.text.format.DateUtils
import app.pelvivex.source.EulaSource
import app.data.DataCache
import app.data.EngineContext
import app.holders.ServerConfigFactory
import app.log.CodedException
import app.log.Logger
import app.ui.Utils
import com.pelvivex.data.ServerConfig
import com.pelvivex.data.PelvivexHTTPResponse

abstract class ServerConfigViewModel(
    private val mSchedulerProvider: EulaSource
) :
    BaseViewModel() {
    /**
     * While this is null the let below skips the whole request.
     */
    var mGetServerConfigUseCase: ServerConfigFactory? = null

    override fun startViewModel() {
        Logger.logError(
            this,
            "startViewModel starts... needServerConfig: " + Utils.enabled
        )
        // Example: a timestamp 25 hours old gives 90,000,000 ms, above the 86,400,000 ms limit, so
        // the config is stale.
        val timestamp = Utils.adEntry?.timestamp
        // The config is only requested when the stored start time is missing or older than a day
        val isStale = timestamp == null ||
            (System.currentTimeMillis() - timestamp.timeInMillis).toFloat() > 24 * 60 * 60 * 1000f

        if (isStale && Utils.enabled) {
            mGetServerConfigUseCase?.let { factory ->
                val initialTime = Utils.adEntry?.let { entry ->
                    DateUtils.formatDateTime(
                        EngineContext.instance.context,
                        entry.timestamp?.timeInMillis ?: 0L,
                        DateUtils.FORMAT_SHOW_TIME or
                        DateUtils.FORMAT_SHOW_WEEKDAY or
                        DateUtils.FORMAT_SHOW_YEAR or
                        DateUtils.FORMAT_SHOW_DATE or
                        DateUtils.FORMAT_ABBREV_ALL
                    )

                } ?: "Initial time not available"
                val initialTimeZone = Utils.adEntry?.timestamp?.timeZone?.displayName ?: "Initial time zone not available"
                val request = factory.createRequest(initialTime, initialTimeZone)
                // Subscribe takes success, error, completion and subscription handlers; the last
                // requests an unbounded number of items.
                val disposable = factory.pelvivexRepository.getServerConfig(request)
                    .subscribeOn(mSchedulerProvider.storedEula)
                    .doOnSubscribe {
                        Logger.logError(this,
                            "doOnSubscribe setting needServerConfig: ${Utils.enabled}"
                        )
                        // Cleared here so that a start during the request sees enabled as false
                        // and skips fetching.
                        Utils.enabled = false
                        Logger.logError(this, "doOnSubscribe set needServerConfig: ${Utils.enabled}")
                    }
                    .observeOn(mSchedulerProvider.storedServerConfig)
                    .subscribe(
                        { entry: ServerConfig ->
                            Logger.logError(this,
                                "onSuccess setting needServerConfig: ${Utils.enabled}"
                            )
                            // Only a response whose code equals SUCCESS_CODE is cached; any other
                            // code reaches the run block below.
                            val genericEntry = entry.takeIf { it.code == PelvivexHTTPResponse.SUCCESS_CODE }
                            genericEntry?.let { nonNullEntry ->
                                nonNullEntry.run {
                                    val cachedAppkey = this.BG_Link_Token
                                    if (cachedAppkey != null && this.BG_Link_Token != null) {
                                        // The token is passed to getOrPut at the index for
                                        // mitaRelTokenKey; the config JSON is stored the same way
                                        // under configCacheKey.
                                        DataCache.instance.getOrPut(
                                            DataCache.instance.indexForKey(DataCache.mitaRelTokenKey),
                                            cachedAppkey,
                                            DataCache.modeDirect,
                                            DataCache.maxEntries
                                        )
                                    }
                                    val jsonString = this.config
                                    if (jsonString != null) {
                                        DataCache.instance.getOrPut(
                                            DataCache.instance.indexForKey(DataCache.configCacheKey),
                                            jsonString,
                                            DataCache.modeDirect,
                                            DataCache.maxEntries
                                        )
                                    }
                                }
                            } ?: run {
                                CodedException(entry.code, entry.message)
                                onServerConfigFailed()
                            }
                            // Re-enabled after any response, so a later start with a stale
                            // timestamp can request again.
                            Utils.enabled = true
                            Logger.logError(this, "onSuccess set needServerConfig: ${Utils.enabled}")
                        },
                        { t: Throwable ->
                            CodedException(-1, t.message)  // Use -1 as a generic error code
                            onServerConfigFailed()
                            Logger.logError(this, "onError setting needServerConfig: ${Utils.enabled}")
                            // Also re-enabled on error, so a failed request does not block later
                            // attempts.
                            Utils.enabled = true
                            Logger.logError(this, "onError set needServerConfig: ${Utils.enabled}")
                        },
                        io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                        io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE
                    )
                addDisposable(disposable)
            }
        }
    }

    /**
     * Empty hook, called for a non-success code and for an error.
     */
    fun onServerConfigFailed() {
    }
}
