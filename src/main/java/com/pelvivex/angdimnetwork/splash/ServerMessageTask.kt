/*
 * Shows the server messages held in the cached Config one at a time and either redirects to a
 * message's link or moves on. start2 shows the message at messageIndex, or continues start-up at
 * once when the condition fails. Each dialog result reaches handleResult through onDialogResult; a
 * redirect posts a ServerMessageRedirection with a view intent and keeps the index, while any
 * other outcome advances messageIndex and shows the next one. When Utils.getServerMessage finds
 * nothing at the index, showServerMessage calls continueStartup instead.
 */
package com.pelvivex.angdimnetwork.splash

import android.content.Intent
import android.net.Uri
import com.pelvivex.angdimnetwork.ui.dialog.common.AlertResult
import com.pelvivex.data.Config
import app.data.DataCache
import app.ui.Resource
import app.ui.Status
import app.ui.Utils

/**
 * Holds only for a cached Config with getServermsg() above zero and a non-empty message array; for
 * example, a servermsg of 0 makes it false.
 */
class ServerMessageTask : UIStartupTask({
    val cachedConfig = DataCache.instance.getEntry(DataCache.instance.indexForKey(DataCache.configCacheKey))
    val config: Config? = cachedConfig?.data as? Config
    config != null && config.getServermsg() > 0 && !config.getServermsgArray().isNullOrEmpty()
}), CalculateTaskDuration  {
    override fun release() {
    }

    init {
        println("${ServerMessageTask::class.simpleName} constructor starts")
    }

    // Starts at 0 and only ever grows; it is the index Utils.getServerMessage looks up.
    var messageIndex: Int = 0

    override fun start2() {
        super.start2()
        if(checkCondition()){
            showServerMessage()
        } else {
            continueStartup()
        }
    }
    override fun onDialogResult(result: AlertResult) {
        handleResult(result)
    }

    fun handleResult(result: AlertResult?){
        result?.let {
            when (result.buttonCaption) {
                "Update" -> {
                    // A null lookup makes this branch null, so the run block at the end handles
                    // it.
                    Utils.getServerMessage(messageIndex)?.let { message ->
                        if(message.getServerMessageUrl() != null && message.getServerMessageUrl().isNotEmpty()){
                            val uri: Uri = Uri.parse(message.getServerMessageUrl())
                            val startMitaRelIntent: Intent = Intent(Intent.ACTION_VIEW, uri)
                            postResource(Resource(Status.SUCCESS, ServerMessageRedirection(startMitaRelIntent), "Redirecting..."))
                        } else {
                            messageIndex++
                            showServerMessage()
                        }
                    }
                }

                "CancelEvent" -> {
                    Utils.getServerMessage(messageIndex)?.let { message ->
                        val serverButtons = message.getServermsgbuttons().getServerBtns()
                        // Cancel acts like Update when the message offers an Update button:
                        // buttons ["Update", "Later"] redirect if there is a URL, while ["Later"]
                        // gives null and moves on.
                        val updateBtn = serverButtons.find { btn ->
                            btn == "Update"
                        }
                        when(updateBtn){
                            "Update" -> {
                                if(message.getServerMessageUrl() != null && message.getServerMessageUrl().isNotEmpty()){
                                    val uri: Uri = Uri.parse(message.getServerMessageUrl())
                                    val startMitaRelIntent: Intent = Intent(Intent.ACTION_VIEW, uri)
                                    postResource(Resource(Status.SUCCESS, ServerMessageRedirection(startMitaRelIntent), "Redirecting..."))
                                } else {
                                    messageIndex++
                                    showServerMessage()
                                }
                            }
                            else -> {
                                messageIndex++
                                showServerMessage()
                            }
                        }
                    }
                }

                else -> {
                    messageIndex++
                    showServerMessage()
                }
            }
        } ?: run {
            // no result or no server message at the current index: move on
            messageIndex++
            showServerMessage()
        }
    }

    private fun showServerMessage(){
        Utils.getServerMessage(messageIndex)?.let {
            postResource(Resource(Status.SUCCESS, it, "Verify local data..."))
        } ?: run {
            continueStartup()
        }
    }
}
