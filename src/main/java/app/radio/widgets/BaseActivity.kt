package app.radio.widgets

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel

/**
 * Base of the app's AppCompat screens; VM names the view model the screen works with.
 */
open class BaseActivity<VM : ViewModel> : AppCompatActivity()
