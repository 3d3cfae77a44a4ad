package app.ui.detail

import app.ui.base.viewmodel.BaseViewModel

/**
 * The title state that the success dialog's layout is bound to.
 */
class BusinessDetailViewModel : BaseViewModel()
