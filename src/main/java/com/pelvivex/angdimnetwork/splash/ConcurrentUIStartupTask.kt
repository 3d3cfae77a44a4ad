package com.pelvivex.angdimnetwork.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * A startup task that runs alongside the others. Its second status stream and its command stream
 * can only be written through the mutable fields.
 */
abstract class ConcurrentUIStartupTask(precondition: Precondition) : UIStartupTask(precondition) {

    val statusData2 = MutableLiveData<TaskStatus>()
    @JvmField val status2: LiveData<TaskStatus> = statusData2


    val commandData: MutableLiveData<ConcurrentCommand> = MutableLiveData()
    val commands: LiveData<ConcurrentCommand> = commandData

    /**
     * Starts the concurrent work itself, apart from start2.
     */
    abstract fun start()
}
