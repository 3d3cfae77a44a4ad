/*
 * Declares an injectable view model that exposes the given EulaSource as a public property and
 * adds nothing else to BaseViewModel.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.talteRo.detailAds.viewModel

import androidx.lifecycle.SavedStateHandle
import app.pelvivex.source.EulaSource
import app.ui.base.viewmodel.BaseViewModel
import javax.inject.Inject

class DetailTalvaTecViewPagerWrapperViewModel @Inject constructor(
		val mSchedulerProvider: EulaSource,
		savedStateHandle: SavedStateHandle)
	: BaseViewModel()
{
}
