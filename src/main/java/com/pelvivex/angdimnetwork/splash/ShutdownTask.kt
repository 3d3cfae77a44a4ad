/*
 * Start-up task whose precondition always holds and whose release does nothing.
 */
package com.pelvivex.angdimnetwork.splash

class ShutdownTask : UIStartupTask({ true }) {
    override fun release() {
    }
}
