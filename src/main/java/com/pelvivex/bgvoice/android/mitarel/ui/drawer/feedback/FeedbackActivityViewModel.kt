/*
 * Prints its own class name to standard output once, whenever an instance is constructed.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.drawer.feedback

import androidx.lifecycle.SavedStateHandle

import app.ui.base.viewmodel.BaseViewModel

class FeedbackActivityViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    init {
        print(FeedbackActivityViewModel::class.java.toString())
    }

}
