/*
 * Business screens' view model; it adds nothing to ScopedBase.
 */
package app.business.viewmodel

import app.ui.base.viewmodel.ScopedBase

class BusinessBaseViewModel : ScopedBase()
