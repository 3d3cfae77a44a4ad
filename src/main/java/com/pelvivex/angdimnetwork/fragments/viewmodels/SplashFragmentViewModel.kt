/*
 * Drives the splash screen's startup sequence through a SplashController. Each run asks the
 * controller for its next task on the io scheduler and publishes the task to uiStartupTasks on the
 * ui scheduler. Concurrent tasks report completion through onConcurrentTaskFinished. Once both the
 * concurrent and startup lists are empty, the next run starts. On error, a ShutdownTask is
 * published and the controller is terminated. clearTasks cancels work in flight and empties the
 * queue.
 */
package com.pelvivex.angdimnetwork.fragments.viewmodels

import android.annotation.SuppressLint

import app.ui.base.viewmodel.BaseViewModel
import app.pelvivex.source.EulaSource
import app.ui.Resource

import com.pelvivex.angdimnetwork.splash.ConcurrentUIStartupTask
import com.pelvivex.angdimnetwork.splash.ShutdownTask
import com.pelvivex.angdimnetwork.splash.SplashController
import com.pelvivex.angdimnetwork.splash.UIStartupTask
import com.pelvivex.data.PelvivexHTTPResponse

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

open class SplashFragmentViewModel constructor(
    var mSplashController: SplashController,
    var mSchedulerProvider: EulaSource,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * The init block assigns these to the same instances as the LiveData vals below, so a write
     * through either name reaches the same observers.
     */
    var uiStartupTasks: MutableLiveData<UIStartupTask>
    var concurrentStartupTasks: MutableLiveData<ConcurrentUIStartupTask>

    val uiStartupTasksLiveData: MutableLiveData<UIStartupTask> = MutableLiveData()
    val concurrentStartupTasksLiveData: MutableLiveData<ConcurrentUIStartupTask> = MutableLiveData()


    var httpResponses: MutableLiveData<Resource<PelvivexHTTPResponse>>
    var pendingResponses: MutableLiveData<Resource<PelvivexHTTPResponse>>

    val httpResponsesLiveData: MutableLiveData<Resource<PelvivexHTTPResponse>> = MutableLiveData()
    val pendingResponsesLiveData: MutableLiveData<Resource<PelvivexHTTPResponse>> = MutableLiveData()

    init {
        println(SplashFragmentViewModel::class.simpleName + " constructor starts")
        uiStartupTasks = uiStartupTasksLiveData
        concurrentStartupTasks = concurrentStartupTasksLiveData

        httpResponses = httpResponsesLiveData
        pendingResponses = pendingResponsesLiveData
    }

    override fun startViewModel() {
        executeTasks()
    }

    /**
     * Puts the task at the head of the controller's startupTasks list, ahead of those already
     * queued.
     */
    fun prependUiTask(task: UIStartupTask) {
        mSplashController.startupTasks.add(0, task)
    }

    /**
     * Runs the next startup task of the splash controller and publishes the result;
     * on error a [ShutdownTask] is published and the controller is terminated.
     */
    @SuppressLint("CheckResult")
    fun executeTasks() {
        // The subscription is registered with addDisposable, so clearTasks or clearDisposables can
        // cancel it. The error path uses postValue, which queues delivery to the main thread.
        mSplashController.executeNextTask()
            .subscribeOn(mSchedulerProvider.io())
            .doOnSubscribe {
            }
            .observeOn(mSchedulerProvider.ui())
            .subscribe({ result: UIStartupTask ->
                uiStartupTasks.value = result
            }) { error: Throwable? ->
                uiStartupTasks.postValue(ShutdownTask())
                mSplashController.terminate()
            }.also { addDisposable(it) }
    }

    /**
     * A task not found in concurrentTasks is ignored. The next run starts only when no concurrent
     * or startup tasks remain.
     */
    fun onConcurrentTaskFinished(task: ConcurrentUIStartupTask) {
        mSplashController.run {
            if (task in concurrentTasks) {
                concurrentTasks.remove(task)
            }

            if (concurrentTasks.isEmpty() && startupTasks.isEmpty()) {
                executeTasks()
            }
        }

    }

    /**
     * Clears the disposables and the pending startup tasks, then terminates the splash controller.
     */
    fun clearTasks() {
        // Disposing first stops any in-flight executeNextTask before the queue is emptied and the
        // controller terminated.
        disposables.clear()
        mSplashController.run {
            startupTasks.clear()
            terminate()
        }
    }

    override fun clearDisposables() {
        disposables.clear()
    }

}
