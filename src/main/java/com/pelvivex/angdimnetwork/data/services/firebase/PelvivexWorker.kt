/*
 * Runs as a WorkManager job that only logs a verbose message and then reports success, so work
 * scheduled with it does nothing else.
 */
package com.pelvivex.angdimnetwork.data.services.firebase

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.log.Logger

class PelvivexWorker(appContext: Context, workerParams: WorkerParameters)
    : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        Logger.logVerbose("MyWorker", "Performing long running task in scheduled job")
        // Indicate whether the task finished successfully with the Result
        return Result.success()
    }
}
