/*
 * Splash activity that opens MainActivity with a shared-element transition on the logo, then
 * finishes itself. onCreate installs a fading exit transition that leaves out the toolbar, the
 * system bars and the navigation host. When that transition ends, the activity finishes one second
 * later. onSetupListeners forwards to onViewsReady, which navigates only once the activity is at
 * least RESUMED. If there is no logo view, it starts MainActivity plainly and finishes at once.
 */
package com.pelvivex.angdimnetwork.splash

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.transition.Fade
import android.transition.Transition
import android.util.Pair
import android.view.View
import android.view.Window
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import app.drawer.SplashActivity
import app.business.viewmodel.BusinessBaseViewModel
import com.pelvivex.bgvoice.android.mitarel.R
import com.pelvivex.bgvoice.android.mitarel.activities.MainActivity

class MitaRelSplashScreen : SplashActivity() {

    private val viewModel: BusinessBaseViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before the content view is set, so this runs ahead of
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        val fade = Fade()
        fade.excludeTarget(R.id.toolbar, true)
        fade.excludeTarget(android.R.id.statusBarBackground, true)
        fade.excludeTarget(android.R.id.navigationBarBackground, true)
        fade.excludeTarget(R.id.nav_host_fragment, true)
        fade.addListener(object : Transition.TransitionListener {
            override fun onTransitionEnd(transition : Transition) {
                // Handler() uses the calling thread's looper. The one-second delay keeps the
                // splash alive briefly after the fade ends.
                Handler().postDelayed({
                    finish()
                }, 1000)
            }
            override fun onTransitionResume(transition: Transition?) {}
            override fun onTransitionPause(transition: Transition?) {}
            override fun onTransitionCancel(transition: Transition?) {}
            override fun onTransitionStart(transition: Transition?) {}
        })
        window.exitTransition = fade
        super.onCreate(savedInstanceState)
    }

    override val layoutResId: Int get() {
        return R.layout.bg_splash_activity_main
    }

    override fun onSetupListeners() = onViewsReady()

    override fun onViewsReady() {
        // Before RESUMED this method does nothing, so no navigation happens from an earlier call.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            val intent = Intent(this, MainActivity::class.java)
            val logo = findViewById<View?>(R.id.splash_logo)
            if (logo != null) {
                window.decorView.findViewById<View?>(android.R.id.navigationBarBackground)

                // Pairs the logo view with the transition name string; the target screen must use
                // the same name to receive the shared element.
                val options = ActivityOptions.makeSceneTransitionAnimation(
                    this,
                    *arrayOf(
                        logo.let { Pair(logo, getString(R.string.transition_logo_name)) },
                    ).filterNotNull().toTypedArray()
                )
                startActivity(intent, options.toBundle())
                // Turns off the default window animation so only the scene transition plays;
                // finish() is left to the fade listener.
                overridePendingTransition(0, 0)
            } else {
                startActivity(intent)
                // Without scene-transition options the fade listener is not relied on, so the
                // splash finishes right away.
                finish()
            }
        }
    }

    /**
     * No data to wait for; navigation is driven from onViewsReady.
     */
    override fun onDataReady() {}

}
