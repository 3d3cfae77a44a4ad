/*
 * Shows a full-screen splash with the title bar and status bar hidden, using the layout from
 * layoutResId.
 */
package app.drawer

import android.os.Bundle
import app.ui.base.viewmodel.AppViewModelBase
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.pelvivex.bgvoice.android.mitarel.R

open class SplashActivity : BaseInjectFragment<AppViewModelBase>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature must be requested before content is added, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // Disable Status Bar
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // Hide the status bar through the system UI flags
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        setContentView(layoutResId)
    }

    /**
     * Subclasses override this to show a different splash layout.
     */
    open val layoutResId: Int
        get() = R.layout.splash_activity_main


}
