package com.pelvivex.angdimnetwork.splash

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pelvivex.angdimnetwork.ui.dialog.common.AlertResult
import com.pelvivex.bgvoice.android.mitarel.R
import com.pelvivex.data.PelvivexHTTPResponse
import app.ui.Resource
import app.ui.Status
import app.ui.Utils

abstract class UIStartupTask(condition: Precondition) : GeneralStartupTask(condition) {

    private val resourceData = MutableLiveData<Resource<PelvivexHTTPResponse>>()
    val resource: LiveData<Resource<PelvivexHTTPResponse>> = resourceData

    val statusData = MutableLiveData<TaskStatus>()
    val status: LiveData<TaskStatus> = statusData

    /** The responses the task posts, as the splash screen observes them. */
    val httpResponsesLiveData: LiveData<Resource<PelvivexHTTPResponse>> get() = resource

    /** The status the splash screen sets when it has handled a response. */
    val mutableStatus: MutableLiveData<TaskStatus> get() = statusData

    /**
     * Stays 0 until start runs, so getDuration before then returns milliseconds since the epoch.
     */
    private var startTime: Long = 0L

    /**
     * Subclasses call super.start2() first so that getDuration measures from here.
     */
    open fun start2() {
        startTime = System.currentTimeMillis()
    }

    open fun release() {}

    open fun onDialogResult(result: AlertResult) {}

    open fun showDialog(dialogTitle: String?, dialogMessage: String?, buttons: List<String>?) {
        // show the dialog
        postResource(Resource(Status.SUCCESS, TaskBreakData(dialogTitle, dialogMessage, buttons), Utils.getResourceString(R.string.exit_app)))
    }

    open fun continueStartup(){
        postResource(Resource(Status.SUCCESS, TaskCompletedData.instance, "continuing..."))
    }

    fun postResource(resource: Resource<PelvivexHTTPResponse>){
        // Works from any thread and delivers later on the main thread, each post in turn: a post
        // that lands before an earlier one is delivered does not replace it (with postValue the
        // registration's LOADING could replace its SUCCESS, and the start-up stopped).
        Handler(Looper.getMainLooper()).post { this.resourceData.value = resource }
    }

    override fun getDuration(): Long = System.currentTimeMillis() - startTime

}
