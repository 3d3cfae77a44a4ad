/*
 * A view model with no fields of its own that, when created, prints a class name to standard
 * output.
 */
package com.pelvivex.angdimnetwork.ui.drawer

import androidx.lifecycle.SavedStateHandle
import app.ui.base.viewmodel.BaseViewModel

class LibraryActivityViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModel() {
    init {
        val className = DrawerActivityViewModel::class.java.toString()
        print(className)
    }
}
