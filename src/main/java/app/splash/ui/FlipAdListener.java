package app.splash.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.pelvivex.angdimnetwork.fragments.SplashFragment;
import com.pelvivex.data.Business;

/**
 * A later splash ad flips the card over: when the flip ends the card shows the next business and faces front again.
 */
public final class FlipAdListener extends AnimatorListenerAdapter {
    public final View adLayout;
    public final SplashFragment fragment;
    public final int index;
    public final Business business;

    public FlipAdListener(View adLayout, SplashFragment fragment, int index, Business business) {
        this.adLayout = adLayout;
        this.fragment = fragment;
        this.index = index;
        this.business = business;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        SplashFragment.bindBusiness(fragment, business);
        View card = (View) adLayout.getParent();
        if (card != null) {
            card.setRotationX(0f);
        }
    }
}
