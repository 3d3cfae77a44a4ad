/*
 * Registers the device with the backend during startup: on a background thread it fetches the
 * Firebase Cloud Messaging token, builds a string map of user, app and device details, and sends
 * it through pelvivexRepository.tryUpdateBackend. The request runs on the scheduler from
 * getStoredServerConfig and results are observed on the one from getStoredEula. Both the success
 * and the error outcome are only logged and reported to AnalyticsTracker under the event
 * BackendRegisterFCM. The task posts its SUCCESS resource without waiting for this work, so
 * startup continues while registration may still be in flight.
 */
package com.pelvivex.angdimnetwork.splash

import com.pelvivex.data.PelvivexHTTPResponse
import android.content.pm.PackageManager
import android.os.Build
import app.analytics.AnalyticsTracker
import app.pelvivex.source.EulaSource
import app.holders.PelvivexHolder
import app.log.Logger
import app.ui.Utils
import app.ui.Resource
import app.ui.Status
import com.pelvivex.data.GcmPelvivexBackendRespond
import com.pelvivex.data.requests.ServerConfigRequest
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.net.NetworkInterface
import java.util.Collections
import kotlin.concurrent.thread

/**
 * BackendServerRegistration task.
 */

class BackendRegisterTask(
    private val mGetBackendUseCase: PelvivexHolder,
    private val mSchedulerProvider: EulaSource
) : UIStartupTask(Precondition { true }), CalculateTaskDuration {

    // Holds no resources of its own; the backend subscription is handed to addDisposable instead.
    override fun release() {

    }

    // Starts registration only when checkCondition() passes, then posts SUCCESS with
    // TaskCompletedData whether or not registration was started or has finished.
    override fun start2() {
        super.start2()
        if (checkCondition()) {
            // The token request runs from a new thread, and the FCM callback then delivers
            // onComplete, where all remaining work happens.
            thread {
                FirebaseMessaging.getInstance().token.addOnCompleteListener(
                    object : OnCompleteListener<String>{
                        override fun onComplete(task: Task<String>) {
                            // Token fallbacks: a successful task with a null result sends
                            // NO_ANDROID_TOKEN_AVAILABLE, and a failed task sends
                            // NO_ANDROID_TOKEN_AVAILABLE_UNSUCCESSFUL, so the two cases stay
                            // distinguishable in regId.
                            var token: String = "NO_ANDROID_TOKEN_AVAILABLE"
                            if (task.isSuccessful) {
                                token = task.result ?: "NO_ANDROID_TOKEN_AVAILABLE"
                            } else {
                                Logger.logError(
                                    this@BackendRegisterTask,
                                    "Fetching FCM registration token failed exception: " + task.exception
                                )
                                token = "NO_ANDROID_TOKEN_AVAILABLE_UNSUCCESSFUL"
                            }

                            val context = application

                            // Device and user data sent with the registration
                            val requestParams = HashMap<String, String>()
                            val manufacturer = Build.MANUFACTURER
                            val model = Build.MODEL
                            val sdkVersion = Build.VERSION.SDK_INT
                            // An empty email sends placeholders for both fields; otherwise the
                            // email is used as both name and mail, each passed through the
                            // matching ServerConfigRequest helper.
                            var userName = Utils.getInstance().userEmail
                            val userMail: String
                            if (userName.length > 0) {
                                userMail = userName
                            } else {
                                userName = "USERNAME_NOT_DEFINED"
                                userMail = "USEREMAIL_NOT_DEFINED"
                            }
                            requestParams["potrebitelsko_ime"] = ServerConfigRequest.getUserName(userName)
                            requestParams["potrebitelska_poshta"] = ServerConfigRequest.getUserMail(userMail)
                            requestParams["regId"] = token
                            // versionCode of this package; if the lookup fails, a RuntimeException
                            // is thrown out of onComplete and no request is sent.
                            val versionCode = try {
                                context.packageManager.getPackageInfo(context.packageName, 0).versionCode
                            } catch (e: PackageManager.NameNotFoundException) {
                                throw RuntimeException("Could not get package name: $e")
                            }
                            requestParams["app_version"] = versionCode.toString()
                            requestParams["os_version"] = Build.VERSION.RELEASE
                            requestParams["android_id"] = Utils.deviceId
                            requestParams["manufacturer"] = manufacturer
                            requestParams["model"] = model
                            requestParams["android_version_int"] = sdkVersion.toString()

                            // MAC address of the wlan0 interface
                            var macAddress: String? = null
                            // Only the first interface named wlan0 (case-insensitive) is used: a
                            // null hardware address yields an empty string, otherwise each byte is
                            // written as unpadded lowercase hex joined by colons, e.g. bytes 0x0A,
                            // 0xFF give a:ff.
                            try {
                                val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
                                for (networkInterface in interfaces) {
                                    if (!networkInterface.name.equals("wlan0", ignoreCase = true)) {
                                        continue
                                    }
                                    val hardwareAddress = networkInterface.hardwareAddress
                                    if (hardwareAddress == null) {
                                        macAddress = ""
                                        break
                                    }
                                    val builder = StringBuilder()
                                    for (addressByte in hardwareAddress) {
                                        // Masking with 0xff turns a negative byte into the range
                                        // 0..255 first, so byte -1 prints as ff and not ffffffff.
                                        builder.append(Integer.toHexString(addressByte.toInt() and 0xff) + ":")
                                    }
                                    // Drops the trailing colon left by the loop; the guard skips
                                    // an empty address array.
                                    if (builder.length > 0) {
                                        builder.deleteCharAt(builder.length - 1)
                                    }
                                    macAddress = builder.toString()
                                    break
                                }
                            } catch (e: Exception) {
                                // Any failure while listing interfaces leaves macAddress null and
                                // falls through to the placeholder below.
                                Logger.logError(Utils::class.java.simpleName, "exception: $e")
                            }
                            // Reached when no wlan0 interface was found, listing failed, or the
                            // address was null or empty; in each such case
                            // MAC_ADDRESS_NOT_AVAILABLE is sent.
                            if (macAddress == null || macAddress.length <= 0) {
                                // The address file is read, but its content is not sent
                                val file = File("/sys/class/net/wlan0/address")
                                if (file.exists()) {
                                    try {
                                        val buffer = StringBuffer()
                                        BufferedReader(FileReader(file)).use { reader ->
                                            while (true) {
                                                val line = reader.readLine() ?: break
                                                buffer.append(
                                                    ("\n                        " + line
                                                            + "\n                        \n                        ").trimIndent()
                                                )
                                            }
                                        }
                                    } catch (e: IOException) {
                                    }
                                }
                                macAddress = "MAC_ADDRESS_NOT_AVAILABLE"
                            }
                            requestParams["mac_address"] = macAddress
                            requestParams["country"] = Utils.getInstance().getCountryCode()
                            // localLocation is always sent as a fixed placeholder.
                            requestParams["localLocation"] = "LOCAL_LOCATION_NOT_AVAILABLE"

                            // doOnSubscribe posts a LOADING resource when the subscription starts;
                            // the resulting Disposable is passed to addDisposable by the apply
                            // block at the end.
                            mGetBackendUseCase.pelvivexRepository.tryUpdateBackend(requestParams)
                                .subscribeOn(mSchedulerProvider.getStoredServerConfig())
                                .doOnSubscribe {
                                    postResource(
                                        Resource(
                                            Status.LOADING,
                                            null,
                                            "Sync with server.."
                                        )
                                    )
                                }.observeOn(
                                    mSchedulerProvider.getStoredEula()
                                ).subscribe ({ result: GcmPelvivexBackendRespond ->
                                    Logger.logError(
                                        this@BackendRegisterTask,
                                        "result: $result"
                                    )

                                    // Success path: message, code and the full toString() of the
                                    // response go to analytics; the response does not change the
                                    // task's posted result.
                                    val map = HashMap<String, Any?>()
                                    val message: String? = result.message
                                    map["message"] = message
                                    map["code"] = result.code
                                    map["respond"] = result.toString()
                                    AnalyticsTracker.logEvent("BackendRegisterFCM", map, Utils.getMetropolitanCity())
                                }, { t: Throwable? ->
                                    Logger.logError(
                                        this@BackendRegisterTask,
                                        "t: $t"
                                    )

                                    // Error path: both fields get text fallbacks when the
                                    // Throwable or its messages are null, so this analytics map
                                    // holds no null values.
                                    val map = HashMap<String, Any?>()
                                    val message: String? = t?.message ?: "message not available"
                                    map["errorMessage"] = message
                                    val localizedMessage: String? = t?.localizedMessage ?: "localizedMessage not available"
                                    map["localizedMessage"] = localizedMessage
                                    AnalyticsTracker.logEvent("BackendRegisterFCM", map, Utils.getMetropolitanCity())
                                }).apply { addDisposable(this) }
                        }
                    }
                )
            }
        }

        // Posted on the calling thread right after the thread above is started, so the next
        // startup step does not depend on the token or the backend result.
        val taskCompletedData: PelvivexHTTPResponse = TaskCompletedData.instance
        println("BackendRegisterTask.onSuccess")
        postResource(Resource(Status.SUCCESS, taskCompletedData, "continuing..."))
    }
}
