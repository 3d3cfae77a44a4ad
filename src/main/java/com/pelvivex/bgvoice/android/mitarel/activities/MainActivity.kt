/*
 * Sets up the main screen's window transitions and gives the base activity its layout, drawer
 * menu, home-button rule and profile action. onCreate sets up a fade and a no-op shared-element
 * callback before handing over to MainActivityBase, whose onCreate runs last here. Tapping the
 * profile starts a login flow through an activity-result launcher.
 */
package com.pelvivex.bgvoice.android.mitarel.activities

import android.content.Intent
import android.os.Bundle
import android.transition.Fade
import android.view.Window
import androidx.core.app.ActivityCompat
import androidx.navigation.findNavController
import app.mitarel.ui.main.MainActivityBase
import app.mitarel.ui.main.SharedElementNoOpCallback
import app.ui.drawer.feedback.FeedbackDrawerItem
import app.ui.drawer.gcm.GcmOptionsDialog
import app.ui.drawer.library.LibraryDrawerItem
import app.ui.drawer.metrics.MetricsDrawerItem
import app.login.base.LoginResultContract
import app.ui.drawer.items.TitleHolder
import com.pelvivex.bgvoice.android.mitarel.R

class MainActivity : MainActivityBase() {
    /**
     * Registered as a property so it exists before the activity starts; its result callback only
     * prints an empty line.
     */
    val resultLauncher = registerForActivityResult(LoginResultContract()) { println() }

    public override fun onCreate(savedInstanceState: Bundle?) {

        // Window features must be requested before any content is set, which is why this block
        // runs before super.onCreate.
        requestWindowFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        val fade = Fade().apply {
            // The toolbar and the system bar backgrounds are excluded, so they stay still while
            // the rest of the screen fades.
            excludeTarget(R.id.toolbar, true)
            excludeTarget(android.R.id.statusBarBackground, true)
            excludeTarget(android.R.id.navigationBarBackground, true)
        }
        window.apply {
            enterTransition = fade

            exitTransition = fade
        }

        //set Callback
        ActivityCompat.setEnterSharedElementCallback(this, SharedElementNoOpCallback())

        super.onCreate(savedInstanceState)
    }

    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
    }

    override val contentLayout: Int = R.layout.activity_main

    override fun createMenuItems(): MutableList<Any> {
        val items = mutableListOf<Any>()
        // Returned in this order: a "Settings" heading, then four entries, each given this
        // activity.
        items.add(TitleHolder("Settings"))
        items.add(FeedbackDrawerItem("Feedback", -1, this))
        items.add(GcmOptionsDialog("GCM for Android", -1, this))
        items.add(LibraryDrawerItem("Library", -1, this))
        items.add(MetricsDrawerItem("Metrics", -1, this))

        return items
    }

    override fun homeButtonTogglesDrawer(): Boolean {
        val navController = this.findNavController(R.id.main_nav_host_fragment)

        // True only on the graph's start destination; on any other destination, or with no current
        // destination, it is false.
        return navController.currentDestination?.let { it.id == navController.graph.startDestination } ?: false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onProfileClicked() {
        resultLauncher.launch(true)
    }
}
