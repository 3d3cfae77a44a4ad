package app.ui

import android.animation.ValueAnimator
import android.view.View

/**
 * Applies the animated height to the target's banner view and hides the view
 * once its height reaches zero.
 */
class HeightAnimatorListener(private val target: MopubBannerListener) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast needs an integer animator; a float-valued animator throws ClassCastException
        // here.
        val animatedValue = animation.animatedValue as Int
        target.bannerView.layoutParams.height = animatedValue
        target.bannerView.requestLayout()

        // Check the value just set, not the last laid-out size, and only once a shrink has ended:
        // a banner growing from zero starts at zero too.
        if (animatedValue == 0 && animation.animatedFraction == 1f) {
            target.bannerView.visibility = View.GONE
        }
    }
}
