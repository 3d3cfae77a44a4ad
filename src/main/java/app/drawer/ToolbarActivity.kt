package app.drawer

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the screens with their own toolbar; VM names the view model the screen works with.
 */
abstract class ToolbarActivity<VM> : AppCompatActivity()
