package com.pelvivex.angdimnetwork.fragments.viewmodels

import app.holders.MitaRelSource

import m.t.d0
import m.t.k_2

/**
 * The MitaRelSource argument is not kept as a property after construction.
 */
class CurrentSongsViewModel(
    mGetCurrentSongsUseCase: MitaRelSource
): d0(), k_2 {

    init {
        print("")
    }

}
