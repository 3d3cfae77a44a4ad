/*
 * Declares an injectable view model that keeps the given EulaSource private and adds no state or
 * methods to BaseViewModel.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.talteRo.detailAds.viewModel

import androidx.lifecycle.SavedStateHandle
import app.pelvivex.source.EulaSource
import app.ui.base.viewmodel.BaseViewModel
import javax.inject.Inject

class DetailTalvaTecContactViewModel @Inject constructor(
		private val mSchedulerProvider: EulaSource,
		savedStateHandle: SavedStateHandle)
	: BaseViewModel()
{

}
