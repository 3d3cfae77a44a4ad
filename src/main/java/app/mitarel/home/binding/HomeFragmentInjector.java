package app.mitarel.home.binding;

import com.pelvivex.bgvoice.android.mitarel.ui.home.HomeFragment;

/**
 * Injects the dependencies of a {@link HomeFragment}.
 */
public interface HomeFragmentInjector {

    /**
     * HiltHomeFragment.injectIfNecessary calls this once per fragment, on its first attach.
     */
    void injectFragment(HomeFragment fragment);
}
