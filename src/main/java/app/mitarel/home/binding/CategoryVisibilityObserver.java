/*
 * Reacts to a Boolean emitted on the home screen. On true it runs HomeFragment's entrance
 * animation. On false it makes the categories body visible, slides it in from the right edge, and
 * at the same time shrinks the progress bar body to nothing along both axes. A null value does
 * nothing. The binding is read again before each animator is built; if it is null at any point,
 * Kotlin's UninitializedPropertyAccessException naming "mBinding" is thrown instead of animating.
 */
package app.mitarel.home.binding;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.FrameLayout;

import com.pelvivex.bgvoice.android.mitarel.ui.home.HomeFragment;

import app.databinding.AbstractHomeFragmentBinding;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryVisibilityObserver<T> implements Observer<T> {
    public final HomeFragment fragment;

    public CategoryVisibilityObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(T t) {
        Boolean playEntrance = (Boolean) t;
        // Intrinsics.areEqual with a null value matches neither branch, so null emissions are
        // ignored.
        if (Intrinsics.areEqual(playEntrance, true)) {
            HomeFragment.Companion.animateEntrance(fragment);
        } else if (Intrinsics.areEqual(playEntrance, false)) {
            AbstractHomeFragmentBinding binding = fragment.mBinding;
            String propertyName = "mBinding";
            if (binding != null) {
                FrameLayout categoriesBody = binding.categoriesBody;
                Intrinsics.checkNotNullExpressionValue(categoriesBody, "mBinding.categoriesBody");
                // The body is made visible before the slide starts, so it is on screen while it
                // moves in from the right.
                categoriesBody.setVisibility(View.VISIBLE);
                binding = fragment.mBinding;
                if (binding != null) {
                    FrameLayout bodyToSlide = binding.categoriesBody;
                    float[] slideRange = new float[2];
                    View view = fragment.getView();
                    // With a fragment view 1080 px wide, the body starts 1080 px to the right and
                    // slides to 0; with no view the start is 0 and the body does not move.
                    slideRange[0] = view != null ? view.getWidth() : 0;
                    slideRange[1] = 0;
                    ObjectAnimator slideAnim = ObjectAnimator.ofFloat(bodyToSlide, "translationX", slideRange);
                    Intrinsics.checkNotNullExpressionValue(slideAnim, "ObjectAnimator.ofFloat(\n…(), 0.toFloat()\n        )");
                    binding = fragment.mBinding;
                    if (binding != null) {
                        // Scaling from 1 to 0 makes the progress bar body shrink away while the
                        // categories slide in.
                        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(binding.progressBarBody, "scaleX", new float[]{1.0f, 0.0f});
                        binding = fragment.mBinding;
                        if (binding != null) {
                            ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(binding.progressBarBody, "scaleY", new float[]{1.0f, 0.0f});
                            AnimatorSet animSet = new AnimatorSet();
                            // play().with().with() starts all three animators together, using the
                            // AnimatorSet's default duration.
                            animSet.play(scaleXAnim).with(scaleYAnim).with(slideAnim);
                            animSet.start();
                            return;
                        }
                    }
                    // Reached only when mBinding has turned null between reads.
                    Intrinsics.throwUninitializedPropertyAccessException(propertyName);
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException(propertyName);
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException(propertyName);
            throw null;
        }

    }
}
