/*
 * Fetches the server configuration on the provider's io scheduler and reports each stage to the
 * splash screen through postResource: LOADING at subscription, then SUCCESS with the response or
 * an error. On a success code the token and config are cached in DataCache, where
 * ServerMessageTask's precondition later reads the config. Every failure, whether a non-success
 * code, a stream error or an unmet condition, goes through reportError, which posts an ERROR
 * dialog and logs an analytics event.
 */
package com.pelvivex.angdimnetwork.splash

import com.pelvivex.angdimnetwork.ui.dialog.common.AlertResult
import com.pelvivex.bgvoice.android.mitarel.R
import com.pelvivex.data.requests.ServerConfigRequest
import com.pelvivex.data.PelvivexHTTPResponse
import app.data.DataCache
import app.pelvivex.source.EulaSource as SchedulerProvider
import app.holders.ServerConfigFactory
import app.analytics.AnalyticsTracker
import app.log.CodedException
import app.ui.Resource
import app.ui.Status
import app.ui.Utils
import java.util.HashMap

class ServerConfigTask(private val mGetServerConfigUseCase: ServerConfigFactory, private val mSchedulerProvider: SchedulerProvider) :
    UIStartupTask({ true }), CalculateTaskDuration {

    override fun release() {
    }
    override fun start2() {
        super.start2()

        if(checkCondition()){
            val serverConfigRequest: ServerConfigRequest = mGetServerConfigUseCase.createRequest(null, null)
            val serverConfigHttpRequest = mGetServerConfigUseCase.pelvivexRepository.getServerConfig(serverConfigRequest)
                .subscribeOn(mSchedulerProvider.io())
                .doOnSubscribe {
                    // postResource queues on the main looper in order, so this LOADING is
                    // delivered before the SUCCESS or ERROR posted later.
                    postResource(Resource(Status.LOADING, null, "Updating device..."))
                }
                .observeOn(mSchedulerProvider.ui())
                .subscribe(
                    {
                        // takeIf yields null for any other code, and only then does the elvis
                        // below report it; the let block returns Unit, never null.
                        it.takeIf { it.code == PelvivexHTTPResponse.SUCCESS_CODE }?.let { serverConfig ->
                            serverConfig.BG_Link_Token?.let { mitaRelToken ->
                                if(serverConfig.BG_Link_Token != null){
                                    DataCache.instance.getOrPut(DataCache.instance.indexForKey(DataCache.mitaRelTokenKey), mitaRelToken, DataCache.directAccess, 0)
                                }
                            }
                            serverConfig.config?.let {
                                // Cached under configCacheKey, the key ServerMessageTask reads to
                                // decide whether it has messages to show.
                                DataCache.instance.getOrPut(DataCache.instance.indexForKey(DataCache.configCacheKey), it, DataCache.directAccess, 0)
                            }
                            postResource(Resource(Status.SUCCESS, serverConfig, "Update completed..."))
                        } ?: reportError(CodedException(it.code, it.message))
                    },
                    {
                        reportError(it)
                    }
                )
            addDisposable(serverConfigHttpRequest)
        } else {
            // No request is made when the condition fails.
            reportError(CodedException(12))
        }
    }

    override fun onDialogResult(result: AlertResult) {
        showDialog("title", "message", listOf(Utils.getResourceString(R.string.ok_btn)))
    }

    private fun reportError(error:Throwable){
        val buttons = listOf(Utils.getResourceString(R.string.ok_btn))
        // The dialog text falls back to a fixed message when localizedMessage is null, while the
        // resource's own message stays null in that case.
        postResource(Resource(Status.ERROR, ShowDialogData(null, error.localizedMessage ?: "Internal error occurred!!!", buttons), error.localizedMessage))
        val additionalParams = HashMap<String, Any>().apply {
            put(Utils.getResourceString(R.string.error_splash_screen), Utils.getResourceString(R.string.error_on_config))
            put(Utils.getResourceString(R.string.server_config_failed), Utils.getResourceString(R.string.server_config_failed))
            put("errorMessage", error.localizedMessage ?: "Internal error occurred!!!")
            put("message", "shopw dialog")
            put("code", 0)
        }
        AnalyticsTracker.logEvent("ServerConfigTask",additionalParams, Utils.getMetropolitanCity())
    }
}
