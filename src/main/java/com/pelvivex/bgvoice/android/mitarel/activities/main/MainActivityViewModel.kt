/*
 * A view model built on BaseViewModel that keeps no state; its init block just prints the class's
 * string form.
 */
package com.pelvivex.bgvoice.android.mitarel.activities.main

import androidx.lifecycle.SavedStateHandle
import app.ui.base.viewmodel.BaseViewModel

class MainActivityViewModel  constructor(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    init {
        val tag = MainActivityViewModel::class.java.toString()
        print(tag)
    }
}
