package app.mitarel.home.binding;

import android.transition.Transition;

import com.pelvivex.bgvoice.android.mitarel.ui.home.HomeFragment;

/**
 * Listens to the home screen's entrance transition. When it ends while the categories are still
 * loading and the view exists, the entrance animation (progress in, categories out) is played, as
 * CategoryVisibilityObserver does when loading starts. It listens to one run only.
 */
public final class EntranceTransitionListener implements Transition.TransitionListener {
    public final HomeFragment fragment;

    public EntranceTransitionListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        transition.removeListener(this);
        if (fragment.getView() != null
                && Boolean.TRUE.equals(fragment.getViewModel().loading.getValue())) {
            HomeFragment.Companion.animateEntrance(fragment);
        }
    }

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
        transition.removeListener(this);
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
