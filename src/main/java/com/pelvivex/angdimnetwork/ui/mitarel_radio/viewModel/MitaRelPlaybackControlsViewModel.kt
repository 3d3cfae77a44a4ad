/*
 * Republishes the shared home-feed LiveData unchanged as this ViewModel's station list, so
 * playback controls observe the same cached radios that other screens read.
 */
package com.pelvivex.angdimnetwork.ui.mitarel_radio.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import app.ui.Utils
import app.ui.base.viewmodel.BaseViewModel
import com.pelvivex.data.MitarelBgvoiceRadio

/**
 * Exposes the cached home-feed radio stations for the playback controls.
 */
class MitaRelPlaybackControlsViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    val stations: LiveData<List<MitarelBgvoiceRadio>> = Transformations.map(Utils.instance.homefeedLiveData) { stationList ->
        stationList
    }
}
