/*
 * Shows a fixed dialog as soon as it starts and shows it again through showDialog after every
 * dialog result; it never calls continueStartup, so nothing here moves start-up on.
 */
package com.pelvivex.angdimnetwork.splash

import com.pelvivex.angdimnetwork.ui.dialog.common.AlertResult
import com.pelvivex.bgvoice.android.mitarel.R
import app.ui.Resource
import app.ui.Status
import app.ui.Utils

class ShowEulaDeclineTask(private val dialogTitle: String, private val dialogMessage: String, private val buttons: List<String>) : UIStartupTask(
    { true }
), CalculateTaskDuration  {
    override fun release() {
    }

    override fun start2() {
        super.start2()
        postResource(Resource(Status.SUCCESS, ShowDialogData(dialogTitle, dialogMessage, buttons), Utils.getResourceString(R.string.exit_app)))
    }

    override fun onDialogResult(result: AlertResult) {
        showDialog(dialogTitle, dialogMessage, buttons)
    }
}
