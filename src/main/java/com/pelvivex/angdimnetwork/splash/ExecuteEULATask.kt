/*
 * Requests the EULA for the current country and device, reports any stored acceptance, and posts
 * the response for display. updateData reads the saved version and accepted flag from per-country
 * preference keys and builds an EulaRequest with the OS release and country. It then subscribes on
 * the supplied schedulers and posts LOADING followed by SUCCESS. On error, showError posts an
 * error dialog and logs an analytics event. getDuration reports zero, and any dialog result is
 * answered with a further OK dialog.
 */
package com.pelvivex.angdimnetwork.splash

import android.os.Build
import app.analytics.AnalyticsTracker
import app.log.CodedException
import app.holders.PelvivexPrefsHolder as EulaPrefsHolder
import app.pelvivex.source.EulaSource
import app.network.mitarel.EulaRequest
import app.ui.Resource
import app.ui.Status
import app.ui.Utils
import com.pelvivex.angdimnetwork.ui.dialog.common.AlertResult
import com.pelvivex.bgvoice.android.mitarel.R
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableInternalHelper
import java.util.HashMap

class ExecuteEULATask(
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

    private fun updateData() {
        if (checkCondition()) {
            // The version defaults to 0 when none is saved for this country and is sent as a
            // string.
            val eulaVer = mGetEulaUseCase.sharedPreferences.getInt(
                Utils.instance.getEulaVersionKey(Utils.instance.getCountryCode()), 0
            )
            val osVer = Build.VERSION.RELEASE
            val countryCode = Utils.instance.getCountryCode()
            val country = Utils.getDisplayCountry()
            val deviceId: String?
            val accepted = mGetEulaUseCase.sharedPreferences.getBoolean(
                Utils.instance.getEulaAcceptedKey(
                    Utils.instance.getCountryCode()
                ), false
            )
            // The real device id is sent only after acceptance has been stored; before that, a
            // fixed literal is sent.
            if (accepted) {
                deviceId = Utils.deviceId
            } else {
                deviceId = "ANDROID_ID_NOT_DEFINED"
            }
            val eulaRequest =
                EulaRequest(
                    eulaVer.toString(),
                    osVer,
                    country,
                    countryCode,
                    deviceId,
                    accepted, null, 64
                )
                // Results are delivered on the getStoredEula() scheduler, and the subscription is
                // handed to addDisposable.
                mGetEulaUseCase.eulaRepository
                    .getEula(eulaRequest)
                    .subscribeOn(mSchedulerProvider.getStoredServerConfig())
                    .doOnSubscribe {
                        // Posts LOADING as soon as the request is subscribed, ahead of any
                        // response.
                        postResource(
                                Resource(Status.LOADING, null, "Loading EULA...")
                        )
                    }
                    .observeOn(mSchedulerProvider.getStoredEula())
                    .subscribe(
                        { success ->
                            println("ExecuteEULATask.onSuccess")
                            postResource(
                                    Resource(Status.SUCCESS, (
                                            success),
                                            "showing EULA...")
                            )
                        }, { error ->
                            showError(error)
                        }, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE
                    )
                    .let { addDisposable(it) }
            } else {
                showError(IllegalArgumentException("EULA declined!!"))
            }
    }

    // Posts the same ERROR dialog as DownloadEulaTask, with the status text taken from a String
    // payload of a CodedException or else a generic message. It also logs an analytics event whose
    // errorMessage is the dialog text, not the throwable's message.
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

        val p = HashMap<String, Any?>()
        // These two map keys are resolved from string resources at call time, not fixed literals.
        p[Utils.getResourceString(R.string.error_splash_screen)] =
            Utils.getResourceString(R.string.error_on_eula_general)
        p[Utils.getResourceString(R.string.error_server_msg)] =
            Utils.getResourceString(R.string.error_server_msg)
        p["errorMessage"] = data.dialogMessage
        p["message"] = "shopw dialog"
        p["code"] = 0
        AnalyticsTracker.logEvent("ExecuteEULATask", p, Utils.getMetropolitanCity())


    }

    override fun getDuration(): Long {
        // Returns zero, not a measured time, for duration reporting.
        return 0L
    }

    override fun onDialogResult(result: AlertResult) {
        // Every result, whatever the button, gets another dialog with literal title and message
        // and one OK button; startup does not continue from here.
        showDialog(
            "title",
            "message",
            listOf(Utils.getResourceString(R.string.ok_btn))
        )

    }
}
