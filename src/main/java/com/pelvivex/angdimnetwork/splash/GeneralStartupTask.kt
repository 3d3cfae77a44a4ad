/*
 * View-model base for splash tasks; checkCondition() re-evaluates the Precondition on each call.
 */
package com.pelvivex.angdimnetwork.splash

import app.ui.base.viewmodel.BaseViewModel

abstract class GeneralStartupTask(val condition: Precondition) : BaseViewModel(), SplashTask {

    fun checkCondition()  = condition.isSatisfied()

}
