/*
 * Startup task with an always-false precondition and empty release.
 */
package com.pelvivex.angdimnetwork.splash

/**
 * Dummy startup task.
 */
class AllTaskCompleted : UIStartupTask(Precondition {
    false
}) {

    override fun release() {

    }
}
