/*
 * Final splash task. When start2 runs, it posts one SUCCESS resource whose CompleteData carries
 * the per-task durations and their total.
 */
package com.pelvivex.angdimnetwork.splash

import app.ui.Resource
import app.ui.Status

class CompleteSplashTask(
    val mTasksDurations: List<TotalDurationTask>,
    var mTotalDuration: Long
) : UIStartupTask(object : Precondition {
    override fun isSatisfied(): Boolean = true // this task is always executed
}), CalculateTaskDuration {
    override fun release() {}

    override fun start2() {
        super.start2()
        updateData()
    }

    private fun updateData() {
        postResource(
            Resource(
                Status.SUCCESS,
                CompleteData(mTasksDurations, mTotalDuration),
                "Update completed..."
            )
        )
    }

}
