/*
 * Downloads the EULA for a given version and URL, shows it, and records the user's answer. start2
 * runs updateData, which subscribes to the repository download on the supplied schedulers. It
 * posts LOADING and then SUCCESS with the result, or posts an error dialog through showError.
 * onDialogResult handles the answer: acceptance stores the flag and version per country, logs an
 * analytics event, writes to DataCache and continues startup. Any other answer posts a task that
 * shows the decline dialog.
 */
package com.pelvivex.angdimnetwork.splash

import app.analytics.AnalyticsTracker
import app.data.DataCache
import app.log.CodedException
import app.log.ErrorCode
import app.holders.PelvivexPrefsHolder as EulaPrefsHolder
import app.pelvivex.source.EulaSource
import app.network.mitarel.DownloadEulaRequest
import app.ui.Resource
import app.ui.Status
import app.ui.Utils
import com.pelvivex.angdimnetwork.ui.dialog.common.AlertResult
import com.pelvivex.bgvoice.android.mitarel.R
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableInternalHelper
import java.util.HashMap

class DownloadEulaTask(
    val eulaVersion : Int,
    val eulaUrl : String,
    val mGetEulaUseCase: EulaPrefsHolder,
    val mSchedulerProvider: EulaSource
) : UIStartupTask(object : Precondition {
    override fun isSatisfied(): Boolean = true // this task is always executed
}), CalculateTaskDuration {

    override fun release() {
       // Posts TaskCanceled on release so observers see the task as cancelled.
       statusData.postValue(TaskStatus.TaskCanceled)
    }

    override fun start2() {
        super.start2()
        updateData()
    }

    override fun onDialogResult(result: AlertResult) {
        // Only the result type "positiveButton" counts as acceptance; every other type goes to the
        // decline branch.
        if (result.type == "positiveButton") {
            val eulaVersion = eulaVersion
            // Both keys come from the current country code, so acceptance and version are stored
            // per country. The safe calls skip all the writes if edit() yields null.
            mGetEulaUseCase.sharedPreferences.edit()?.apply {
                putBoolean(
                    Utils.instance.getEulaAcceptedKey(
                        Utils.instance.getCountryCode()
                    ), true
                )
            }
                ?.apply { putInt(Utils.instance.getEulaVersionKey(Utils.instance.getCountryCode()), eulaVersion)}
                ?.apply()
            val params = HashMap<String, Any?>()
            params["/splash_screen/eula_screen"] = "EULAScreen"
            params["eula_accepted_click"] = "eula_accepted_click"
                AnalyticsTracker.logEvent("ExecuteEULATask", params, Utils.getMetropolitanCity())

            // Stores the accepted flag and version in DataCache before startup continues.
            DataCache.instance.getOrPut(-999, ErrorCode(true, eulaVersion), DataCache.modeDirect, DataCache.modeDirect)
            continueStartup()
        } else {
            val params: MutableMap<String, Any?> = HashMap()
            params["/splash_screen/eula_screen"] = "EULAScreen"
            params["eula_accepted_click"] = "eula_accepted_click"
            val buttons = listOf<String>(
                Utils.getResourceString(R.string.ok_btn)
            )
            // This branch does not continue startup. Instead it posts AddTaskData wrapping a
            // ShowEulaDeclineTask with the EULA title, the decline text and one OK button.
            postResource(
                Resource(
                    Status.SUCCESS, AddTaskData(
                        ShowEulaDeclineTask(
                            Utils.getResourceString(R.string.eula_title),
                            Utils.getResourceString(R.string.eula_declined), buttons
                        )
                    ),
                    Utils.getResourceString(R.string.eula_declined_status)
                )
            )
        }
    }

    private fun updateData() {
            if (checkCondition()) {
                // The download subscribes on getStoredServerConfig() and delivers on
                // getStoredEula(). RequestMax asks the Flowable for an unbounded number of items,
                // and the subscription is handed to addDisposable.
                mGetEulaUseCase.eulaRepository
                    .downloadEula(
                        DownloadEulaRequest(
                            eulaVersion,
                            eulaUrl
                        )
                    )
                    .subscribeOn(mSchedulerProvider.getStoredServerConfig())
                    .observeOn(mSchedulerProvider.getStoredEula())
                    .doOnSubscribe {
                        // Posts LOADING when the subscription starts, before any download result
                        // arrives.
                        postResource(
                                Resource(Status.LOADING, null, "Preparing EULA...")
                        )
                    }
                    .subscribe(
                        { success ->
                            postResource(
                                    Resource(Status.SUCCESS, (
                                            success),
                                            "Showing EULA...")
                            )
                        }, { error ->
                            showError(error)
                        }, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE
                    )
                    .let { addDisposable(it) }
            } else {
                // A failed precondition is reported through the same error dialog as a failed
                // download.
                showError(IllegalArgumentException("EULA declined!!"))
            }
    }

    // Shows an error dialog with only an OK button, posted as an ERROR resource. The status text
    // is the payload of a CodedException when that payload is a String; otherwise it is a generic
    // message. For example, an IllegalArgumentException yields "Eula error occurred!".
    fun showError(error: Throwable) {
        println("ExecuteEULATask.error: $error")
        val msg =
            "Eula Error message. Please restart and try again"
        val data = ShowDialogData(
            "Eula Error",
            msg,
            listOf(
                Utils.getResourceString(R.string.ok_btn)
            )
        )
        postResource(
            Resource(
                Status.ERROR, data,
                (error as? CodedException)?.payload as? String
                    ?: "Eula error occurred!"
            )
        )
    }

}
