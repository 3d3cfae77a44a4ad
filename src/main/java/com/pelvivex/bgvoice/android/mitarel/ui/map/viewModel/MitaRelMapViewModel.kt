package com.pelvivex.bgvoice.android.mitarel.ui.map.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.pelvivex.source.EulaSource
import app.ui.base.viewmodel.BaseViewModel
import app.ui.repository.GetBusinessesUseCase
import com.pelvivex.data.BusinessList

class MitaRelMapViewModel(private val mGetBusinessesUseCase: GetBusinessesUseCase,
                         private val mSchedulerProvider : EulaSource,
                         savedStateHandle: SavedStateHandle) : BaseViewModel() {

    val loadingState = MutableLiveData<Boolean>()

    private val businesses = MutableLiveData<BusinessList>()
    /**
     * This exposes the business list as read-only LiveData, so only this ViewModel can post
     * values.
     */
    val businessesLiveData:LiveData<BusinessList>
        get() = businesses

}
