/*
 * Base for startup tasks that run alongside others. Besides UIStartupTask's resources, it exposes
 * its own status and command LiveData, and subclasses begin their work in start().
 */
package com.pelvivex.angdimnetwork.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

abstract class ConcurrentUIStartupTask(precondition: Precondition) : UIStartupTask(precondition) {

    val concurrentStatusData = MutableLiveData<TaskStatus>()
    @JvmField val concurrentStatus: LiveData<TaskStatus> = concurrentStatusData


    val commandData: MutableLiveData<ConcurrentCommand> = MutableLiveData()
    val commands: LiveData<ConcurrentCommand> = commandData

    abstract fun start()
}
