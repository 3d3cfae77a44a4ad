/*
 * Closed set of three outcomes a start-up task's status can report.
 */
package com.pelvivex.angdimnetwork.splash

sealed class TaskStatus {

    object TaskComplete: TaskStatus()

    object TaskBreak: TaskStatus()

    object TaskCanceled: TaskStatus()
}
