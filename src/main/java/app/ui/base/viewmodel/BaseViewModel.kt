package app.ui.base.viewmodel

abstract class BaseViewModel : AppViewModelBase() {
    // Holds the subscriptions started by this view model
    val disposables = p.a.m.a()

    open fun clearDisposables() {
        disposables.e()
    }

    fun addDisposable(disposable: p.a.m.b) {
        disposables.b(disposable)
    }

    /**
     * Does nothing by default; subclasses override it to start work on each fragment start.
     */
    open fun startViewModel() {}

    public override fun i() {
        disposables.e()
    }
}
