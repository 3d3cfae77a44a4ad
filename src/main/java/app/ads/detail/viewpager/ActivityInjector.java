package app.ads.detail.viewpager;

/**
 * ActivityInjectedFragment casts its component to this to inject DetailTalvaTecContactFragment.
 */
public interface ActivityInjector {

    void inject(DetailTalvaTecContactFragment fragment);
}
