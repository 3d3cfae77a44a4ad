package app.ui.list

import app.ui.base.viewmodel.BaseViewModel

/**
 * The loading state that the two-button error dialog's layout is bound to.
 */
class BusinessListViewModel : BaseViewModel()
