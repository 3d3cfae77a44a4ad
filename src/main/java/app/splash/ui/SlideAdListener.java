/*
 * Animator listener that fills and reveals an ad card when its animation starts. The view,
 * fragment and business are fixed at construction, and index is kept but not read here.
 */
package app.splash.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.pelvivex.angdimnetwork.fragments.SplashFragment;
import com.pelvivex.data.Business;

/**
 * The first splash ad slides in: its business is shown on the card as the slide starts.
 */
public final class SlideAdListener extends AnimatorListenerAdapter {
    public final View adLayout;
    public final SplashFragment fragment;
    public final int index;
    public final Business business;

    public SlideAdListener(View adLayout, SplashFragment fragment, int index, Business business) {
        this.adLayout = adLayout;
        this.fragment = fragment;
        this.index = index;
        this.business = business;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // This runs at animation start rather than end, so the business is bound before the first
        // animated frame.
        SplashFragment.bindBusiness(fragment, business);
        adLayout.setVisibility(View.VISIBLE);
    }
}
