package app.drawer

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

/**
 * Base of the screens with their own toolbar; VM names the view model the screen works with.
 */
abstract class ToolbarActivity<VM> : AppCompatActivity() {

    /**
     * The layout's toolbar; setting it makes it the screen's action bar, so the options menu and
     * the up button appear on it. The screen's theme must have no window action bar.
     */
    var toolbar: Toolbar? = null
        set(value) {
            field = value
            setSupportActionBar(value)
        }

    /** Set by the screen at the end of onCreate, once its toolbar is set up. */
    var toolbarReady = false

    override fun onStart() {
        super.onStart()
        check(toolbarReady) { "The toolbar must be set up at the end of onCreate" }
    }

    /** Without a parent screen, up closes this one. */
    override fun onSupportNavigateUp(): Boolean {
        if (!super.onSupportNavigateUp()) {
            finish()
        }
        return true
    }
}
