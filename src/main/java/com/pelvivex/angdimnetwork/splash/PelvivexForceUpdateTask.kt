/*
 * Reads upgradeStatus from the server configuration returned by Utils.getAdEntry() and turns it
 * into the startup task's result: 2 is a mandatory update, 1 an optional one, 0 means none is
 * needed. start2 posts ShowDialogData when a dialog applies and has buttons, otherwise
 * TaskCompletedData. The dialog's answer comes back through onDialogResult, which maps the clicked
 * button via findButton to a redirection Intent, a TaskBreakData or plain completion. Both paths
 * post a SUCCESS resource and report to AnalyticsTracker, and onDialogResult reads the
 * configuration again instead of keeping it from start2.
 */
package com.pelvivex.angdimnetwork.splash

import com.pelvivex.data.PelvivexHTTPResponse
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.analytics.AnalyticsTracker
import app.data.EngineContext
import app.ui.Utils
import app.ui.Resource
import app.ui.Status
import com.pelvivex.angdimnetwork.ui.dialog.common.AlertResult
import com.pelvivex.bgvoice.android.mitarel.R
import com.pelvivex.data.ServerButton

/**
 * Startup task that checks the upgrade status of the server configuration.
 */

class PelvivexForceUpdateTask : UIStartupTask(Precondition { true }), CalculateTaskDuration {

    // taskCompletedData starts as TaskCompletedData.instance and is replaced only for status 1 or
    // 2 with at least one button, so a missing configuration, an unknown status or an empty button
    // list lets startup continue without a dialog.
    override fun start2() {
        var taskCompletedData: PelvivexHTTPResponse = TaskCompletedData.instance
        super.start2()



        val pelvivexConfiguration = Utils.getAdEntry()
        val serverConfig = pelvivexConfiguration?.config?.serverConfiguration
        val upgradeStatus = serverConfig?.upgradeStatus

        // The two dialog cases differ only in the title string; message and captions come from the
        // server configuration.
        if (upgradeStatus != null && upgradeStatus == 2) {
            if (serverConfig!!.buttons.size > 0) {
                val alertTitle = Utils.getResourceString(R.string.mandatory_update_title)
                val message = serverConfig.message
                val buttonCaptions = Utils.getButtonCaptions(serverConfig.buttons)
                taskCompletedData = ShowDialogData(alertTitle, message, buttonCaptions)
            }

        } else if (upgradeStatus != null && upgradeStatus == 1) {
            if (serverConfig!!.buttons.size > 0) {
                val alertTitle = Utils.getResourceString(R.string.optional_update_title)
                val message = serverConfig.message
                val buttonCaptions = Utils.getButtonCaptions(serverConfig.buttons)
                taskCompletedData = ShowDialogData(alertTitle, message, buttonCaptions)
            }
        } else if (upgradeStatus != null && upgradeStatus == 0) {
            //if not update is needed, just continue and send log

            val map = HashMap<String, Any?>()
            // Status 0 sends an analytics event, with the email as both username and usermail, or
            // NOT AVAILABLE when it is empty.
            map["category"] = Utils.getResourceString(R.string.not_upgrade_needed)
            map["action"] = "continue"

            val userName = Utils.getInstance().userEmail
            map["username"] = if (TextUtils.isEmpty(userName)) "NOT AVAILABLE" else userName
            map["usermail"] = if (TextUtils.isEmpty(userName)) "NOT AVAILABLE" else userName
            AnalyticsTracker.logEvent(javaClass.simpleName, map, Utils.getMetropolitanCity())
        }

        postResource(
            Resource(
                Status.SUCCESS,
                taskCompletedData,
                "Verify local data..."
            )
        )

    }

    /**
     * Called with the result of the update alert dialog.
     * Analyse the clicked button and decide what to do
     * further in this startup task.
     *
     * @param result [AlertResult] of the dialog. Its type tells the clicked button,
     * e.g. positiveButton or negativeButton; a missing type counts as cancelButton.
     */
    override fun onDialogResult(result: AlertResult) {
        // Defaults to plain completion and is replaced below according to the clicked button's
        // action.
        var taskCompletedData: PelvivexHTTPResponse = TaskCompletedData.instance

        /*
        * Analise clicked buttons.
        * */
        val pelvivexConfiguration = Utils.getAdEntry()
        val serverConfig = pelvivexConfiguration?.config?.serverConfiguration
        val upgradeStatus = serverConfig?.upgradeStatus
        // Mandatory update: every action except continue ends in a redirection, including a null
        // action when no button matches; e.g. a dismissed dialog with a null type becomes
        // cancelButton, findButton returns null, and the market details URL for this package is
        // opened.
        if (upgradeStatus == 2) {
            val clickedButton =
                findButton(serverConfig!!.buttons, result.type ?: "cancelButton")
            val buttonAction = clickedButton?.action

            when (buttonAction) {
                "update" -> {

                    val uri = Uri.parse(resolveUpgradeUrl(resolveUpgradeUrl(clickedButton?.downloadUrl)))
                    val intent = Intent(Intent.ACTION_VIEW, uri)

                    taskCompletedData = ServerMessageRedirection(intent)
                }
                "install" -> {
                    val uri = Uri.parse(resolveUpgradeUrl(resolveUpgradeUrl(clickedButton?.downloadUrl)))
                    val intent = Intent(Intent.ACTION_VIEW, uri)

                    taskCompletedData = ServerMessageRedirection(intent)
                }
                "continue" -> taskCompletedData = TaskBreakData()
                else -> {
                    val uri = Uri.parse(resolveUpgradeUrl(resolveUpgradeUrl(clickedButton?.downloadUrl)))
                    val intent = Intent(Intent.ACTION_VIEW, uri)

                    taskCompletedData = ServerMessageRedirection(intent)
                }
            }

            val map = HashMap<String, Any?>()
            map["category"] = Utils.getResourceString(R.string.mandatory_update_title)
            // The posted data object itself is logged as the action value.
            map["action"] = taskCompletedData

            val userName = Utils.getInstance().userEmail
            map["username"] = if (TextUtils.isEmpty(userName)) "NOT AVAILABLE" else userName
            map["usermail"] =
                if (TextUtils.isEmpty(userName)) "NOT AVAILABLE" else userName
            AnalyticsTracker.logEvent(javaClass.simpleName, map, Utils.getMetropolitanCity())


        } else if (upgradeStatus == 1) {
            val clickedButton =
                findButton(serverConfig!!.buttons, result.type ?: "cancelButton")
            val buttonAction = clickedButton?.action

            // Optional update: only install redirects; any other action, or no matched button,
            // keeps TaskCompletedData so startup goes on.
            if ("install" == buttonAction) {
                val uri = Uri.parse(resolveUpgradeUrl(resolveUpgradeUrl(clickedButton?.downloadUrl)))
                val intent = Intent(Intent.ACTION_VIEW, uri)

                taskCompletedData = ServerMessageRedirection(intent)
            }

            val map = HashMap<String, Any?>()
            map["category"] = Utils.getResourceString(R.string.optional_update_title)
            map["action"] = taskCompletedData

            val userName = Utils.getInstance().userEmail
            map["username"] = if (TextUtils.isEmpty(userName)) "NOT AVAILABLE" else userName
            map["usermail"] =
                if (TextUtils.isEmpty(userName)) "NOT AVAILABLE" else userName
            AnalyticsTracker.logEvent(javaClass.simpleName, map, Utils.getMetropolitanCity())
        }

        // Status values other than 1 and 2 skip the button handling and post TaskCompletedData.
        postResource(
            Resource(
                Status.SUCCESS,
                taskCompletedData,
                "Verify local data..."
            )
        )
    }

    fun resolveUpgradeUrl(upgradeUrl: String?): String? {
        var markedUpgradeUrl = upgradeUrl

        if (markedUpgradeUrl == null || markedUpgradeUrl.length <= 0) {
            // Fall back to the store page of this app
            markedUpgradeUrl = "market://details?id=" + EngineContext.instance.context.packageName
        }

        return markedUpgradeUrl
    }

    // Maps the dialog result type to a button by position: positiveButton is index 0 and
    // negativeButton index 1, while any other type, or a list too short for the index, gives null.
    fun findButton(buttons: List<ServerButton>, type: String): ServerButton? {
        val clickedButton: ServerButton?

        when (type) {
            "positiveButton" -> {
                clickedButton = if (buttons.size > 0) buttons[0] else null
            }
            "negativeButton" -> {
                clickedButton = if (buttons.size > 1) buttons[1] else null
            }
            else -> {
                clickedButton = null
            }
        }

        return clickedButton
    }
}
