/*
 * Commands a concurrent task can emit; completion is the only one.
 */
package com.pelvivex.angdimnetwork.splash

sealed class ConcurrentCommand {
    object ConcurrentTaskComplete : ConcurrentCommand()
}
