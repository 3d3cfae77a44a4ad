/*
 * An open, empty BaseViewModel subclass that BusinessBaseViewModel extends.
 */
package app.ui.base.viewmodel

import app.ui.base.viewmodel.BaseViewModel

open class ScopedBase : BaseViewModel() {

}
