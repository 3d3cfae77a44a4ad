package app.ads.detail.viewpager;

/**
 * TalvaTecEmailInjectedFragment casts its component to this to inject DetailTalvaTecPagerFragment.
 */
public interface TalvaTecEmailFragmentInjector {

    void inject(DetailTalvaTecPagerFragment fragment);
}
