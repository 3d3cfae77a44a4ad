package app.splash.ui;

import com.pelvivex.angdimnetwork.fragments.SplashFragment;

/**
 * e() casts its result to this interface, and injectMembers calls inject with the fragment.
 */
public interface SplashFragmentInjector {
    void inject(SplashFragment fragment);
}
