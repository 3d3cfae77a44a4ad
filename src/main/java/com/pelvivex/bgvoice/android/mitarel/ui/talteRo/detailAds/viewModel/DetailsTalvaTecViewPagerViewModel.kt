/*
 * Declares an injectable view model holding the given EulaSource privately; beyond BaseViewModel
 * it defines no fields or behaviour.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.talteRo.detailAds.viewModel

import androidx.lifecycle.SavedStateHandle
import app.pelvivex.source.EulaSource
import app.ui.base.viewmodel.BaseViewModel
import javax.inject.Inject

class DetailsTalvaTecViewPagerViewModel @Inject constructor(
		private val mSchedulerProvider: EulaSource,
		savedStateHandle: SavedStateHandle)
	: BaseViewModel()
{
}
