package com.pelvivex.angdimnetwork.fragments.viewmodels

import android.annotation.SuppressLint

import app.radio.main.base.viewmodel.BaseViewModel
import app.pelvivex.source.EulaSource
import app.ui.Resource

import com.pelvivex.angdimnetwork.splash.ConcurrentUIStartupTask
import com.pelvivex.angdimnetwork.splash.ShutdownTask
import com.pelvivex.angdimnetwork.splash.SplashController
import com.pelvivex.angdimnetwork.splash.UIStartupTask
import com.pelvivex.data.PelvivexHTTPResponse

import m.t.s_2
import m.t.y

open class SplashFragmentViewModel constructor(
    var mSplashController: SplashController,
    var mSchedulerProvider: EulaSource,
    savedStateHandle: y
) : BaseViewModel() {

    /**
     * Starts as the same object as uiStartupTasksLiveData. Reassigning either property leaves the
     * other unchanged.
     */
    var uiStartupTasks: s_2<UIStartupTask>
    var concurrentStartupTasks: s_2<ConcurrentUIStartupTask>

    val uiStartupTasksLiveData: s_2<UIStartupTask> = s_2()
    val concurrentStartupTasksLiveData: s_2<ConcurrentUIStartupTask> = s_2()


    var httpResponses: s_2<Resource<PelvivexHTTPResponse>>
    var pendingResponses: s_2<Resource<PelvivexHTTPResponse>>

    val httpResponsesLiveData: s_2<Resource<PelvivexHTTPResponse>> = s_2()
    val pendingResponsesLiveData: s_2<Resource<PelvivexHTTPResponse>> = s_2()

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

    fun prependUiTask(task: UIStartupTask) {
        // Index 0 puts the task ahead of those already queued in the controller.
        mSplashController.startupTasks.add(0, task)
    }

    /**
     * Runs the next startup task of the splash controller and publishes the result;
     * on error a [ShutdownTask] is published and the controller is terminated.
     */
    @SuppressLint("CheckResult")
    fun executeTasks() {
        // Work is subscribed on the io scheduler and its result is observed on the ui scheduler.
        // The subscription is added to disposables so that clearing cancels it.
        mSplashController.executeNextTask()
            .subscribeOn(mSchedulerProvider.io())
            .doOnSubscribe {
            }
            .observeOn(mSchedulerProvider.ui())
            .subscribe({ result: UIStartupTask ->
                uiStartupTasks.k(result)
            }) { error: Throwable? ->
                uiStartupTasks.l(ShutdownTask())
                // The controller is terminated only after ShutdownTask has been published.
                mSplashController.terminate()
            }.also { addDisposable(it) }
    }

    fun onConcurrentTaskFinished(task: ConcurrentUIStartupTask) {
        mSplashController.run {
            // A task that is not in the list is ignored.
            if (task in concurrentTasks) {
                concurrentTasks.remove(task)
            }

            // The next task runs only once both lists are empty. A repeated call after that point
            // starts executeTasks again.
            if (concurrentTasks.isEmpty() && startupTasks.isEmpty()) {
                executeTasks()
            }
        }

    }

    /**
     * Clears the disposables and the pending startup tasks, then terminates the splash controller.
     */
    fun clearTasks() {
        // Disposables are cleared before the startup list is emptied and the controller is
        // terminated.
        disposables.e()
        mSplashController.run {
            startupTasks.clear()
            terminate()
        }
    }

    override fun clearDisposables() {
        disposables.e()
    }

}
