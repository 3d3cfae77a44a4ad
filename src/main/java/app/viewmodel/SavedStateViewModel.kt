/*
 * Empty view model that receives a SavedStateHandle but keeps no reference to it.
 */
package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import app.ui.base.viewmodel.BaseViewModel

class SavedStateViewModel(
        savedStateHandle: SavedStateHandle
): BaseViewModel() {

}
