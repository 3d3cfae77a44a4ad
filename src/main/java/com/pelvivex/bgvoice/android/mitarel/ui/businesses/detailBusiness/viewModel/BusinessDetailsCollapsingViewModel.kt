/*
 * A view model that exposes only its EulaSource argument as schedulerProvider and does not keep
 * the repository holder or saved state.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.businesses.detailBusiness.viewModel

import androidx.lifecycle.SavedStateHandle
import app.pelvivex.source.EulaSource
import app.ui.base.viewmodel.BaseViewModel
import app.repository.RepositoryHolder

class BusinessDetailsCollapsingViewModel constructor(
    mGetBusinessesUseCase: RepositoryHolder,
    mSchedulerProvider: EulaSource,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    val schedulerProvider: EulaSource = mSchedulerProvider

}
