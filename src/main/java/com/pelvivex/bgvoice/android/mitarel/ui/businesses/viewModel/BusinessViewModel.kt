package com.pelvivex.bgvoice.android.mitarel.ui.businesses.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.pelvivex.data.BusinessList

import app.pelvivex.source.EulaSource
import app.ui.base.viewmodel.BaseViewModel
import app.ui.repository.RepositoryHolderA

/**
 * Exposes loading state and the business list to observers. The mutable holders stay private, so
 * only this view model can change the values.
 */
class BusinessViewModel(
    private val businessesUseCase: RepositoryHolderA,
    private val schedulerProvider: EulaSource,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    private val mutableLoading = MutableLiveData<Boolean>()
    private val mutableBusinesses = MutableLiveData<BusinessList>()

    /**
     * Read-only views of the private holders above.
     */
    val loading: LiveData<Boolean> = mutableLoading
    val businesses: LiveData<BusinessList> = mutableBusinesses

}
