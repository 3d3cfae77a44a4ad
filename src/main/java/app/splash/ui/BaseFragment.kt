/*
 * Ties a view model to the fragment's visibility: startViewModel runs on each onStart and its
 * subscriptions are cleared on each onStop.
 */
package app.splash.ui

import androidx.fragment.app.Fragment
import app.ui.base.viewmodel.BaseViewModel

abstract class BaseFragment<T : BaseViewModel> : Fragment() {

    abstract fun getViewModel(): T

    override fun onStart() {
        super.onStart()
        getViewModel().startViewModel()
    }

    override fun onStop() {
        super.onStop()
        getViewModel().clearDisposables()
    }
}
