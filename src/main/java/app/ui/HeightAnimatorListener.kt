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

        // height is the last laid-out size, not the value just set.
        if (target.bannerView.height == 0) {
            target.bannerView.visibility = View.GONE
        }
    }
}
