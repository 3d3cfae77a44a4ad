/*
 * Collects Rx subscriptions in one CompositeDisposable; clear disposes them but leaves it usable,
 * so a later startViewModel can add new ones.
 */
package app.ui.base.viewmodel

abstract class BaseViewModel : AppViewModelBase() {
    // Holds the subscriptions started by this view model
    val disposables = io.reactivex.disposables.CompositeDisposable()

    open fun clearDisposables() {
        disposables.clear()
    }

    fun addDisposable(disposable: io.reactivex.disposables.Disposable) {
        disposables.add(disposable)
    }

    open fun startViewModel() {}

    public override fun onCleared() {
        disposables.clear()
    }
}
