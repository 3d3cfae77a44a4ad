/*
 * Keeps map-screen state in two LiveData fields, a loading flag and a business list, and both
 * start with no value until a caller posts one.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.map.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.pelvivex.source.EulaSource
import app.ui.base.viewmodel.BaseViewModel
import app.repository.RepositoryHolder
import com.pelvivex.data.BusinessList

class MitaRelMapViewModel(val mGetBusinessesUseCase: RepositoryHolder,
                         val mSchedulerProvider : EulaSource,
                         savedStateHandle: SavedStateHandle) : BaseViewModel() {

    @JvmField val loadingState = MutableLiveData<Boolean>()

    @JvmField val businesses = MutableLiveData<BusinessList>()
    /**
     * This is a read-only view of the same businesses object, so observers can watch the list but
     * cannot push values through it.
     */
    val businessesLiveData:LiveData<BusinessList>
        get() = businesses

}
