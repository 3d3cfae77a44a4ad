package app.ui.base.viewmodel

import android.app.Application
import m.t.d0

abstract class AppViewModelBase : d0() {
    /**
     * lateinit: reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var application: Application
}
