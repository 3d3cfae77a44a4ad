package app.drawer

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the screens whose content tells the activity when its listeners can be set up, when its
 * views are ready and when its data is ready.
 */
abstract class BaseScreenActivity<VM> : AppCompatActivity() {

    open fun onSetupListeners() {}

    open fun onViewsReady() {}

    open fun onDataReady() {}
}
