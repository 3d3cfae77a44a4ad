/*
 * A ViewModel whose application must be assigned before it is read, or the lateinit read throws.
 */
package app.ui.base.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel

abstract class AppViewModelBase : ViewModel() {
    lateinit var application: Application
}
