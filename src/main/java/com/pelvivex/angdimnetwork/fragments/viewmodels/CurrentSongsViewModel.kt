package com.pelvivex.angdimnetwork.fragments.viewmodels

import app.holders.MitaRelSource

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel

/**
 * The MitaRelSource argument is not kept as a property after construction.
 */
class CurrentSongsViewModel(
    mGetCurrentSongsUseCase: MitaRelSource
): ViewModel(), LifecycleObserver {

    init {
        print("")
    }

}
