/*
 * Animator listener that, when an animation ends, hides the fragment's view and that view's parent
 * with GONE; the start, repeat and cancel callbacks do nothing.
 */
package app.media;

import android.animation.Animator;
import android.view.View;
import android.view.ViewParent;

public final class ViewHideListener implements Animator.AnimatorListener {
    public final PlaybackControlsFragment target;

    public ViewHideListener(PlaybackControlsFragment target) {
        this.target = target;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        View view = target.getView();
        if (view != null) {
            view.setVisibility(View.GONE);
        }

        // The view is read again here, and its parent is hidden only when that parent is itself a
        // View; a missing view or a non-View parent is left alone.
        View fragmentView = target.getView();
        ViewParent parent = fragmentView != null ? fragmentView.getParent() : null;
        View parentView = parent instanceof View ? (View) parent : null;
        if (parentView != null) {
            parentView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }
}
