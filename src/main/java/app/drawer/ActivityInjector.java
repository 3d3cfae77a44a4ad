/*
 * Declares the one call that injects dependencies into a SplashActivity.
 */
package app.drawer;

public interface ActivityInjector {
    void inject(SplashActivity activity);
}
