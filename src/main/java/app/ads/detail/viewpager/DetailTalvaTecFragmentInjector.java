package app.ads.detail.viewpager;

import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.detailAds.DetailTalvaTecViewPagerWrapperFragment;

/**
 * DetailTalvaTecInjectedFragment casts its component to this to inject the view pager wrapper.
 */
public interface DetailTalvaTecFragmentInjector {

    void inject(DetailTalvaTecViewPagerWrapperFragment fragment);
}
