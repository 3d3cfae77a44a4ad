/*
 * The injection entry point reached by casting the generated component.
 */
package app.splash.inject;

import com.pelvivex.angdimnetwork.splash.fragments.MitaRelSplashFragment;

public interface SplashInjector {
    void inject(MitaRelSplashFragment mitaRelSplashFragment);
}
