/*
 * Abstract fragment base that fixes BaseFragment's view model type to BaseViewModel.
 */
package app.media

import app.splash.ui.BaseFragment
import app.ui.base.viewmodel.BaseViewModel

abstract class BaseViewModelFragment<T> : BaseFragment<BaseViewModel>() {

}
