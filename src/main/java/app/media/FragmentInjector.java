/*
 * Injection entry point that FragmentComponentBase casts its generated component to.
 */
package app.media;

public interface FragmentInjector {
    void inject(PlaybackControlsFragment fragment);
}
