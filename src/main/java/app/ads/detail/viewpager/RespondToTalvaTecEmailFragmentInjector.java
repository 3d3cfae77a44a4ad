package app.ads.detail.viewpager;

import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.detailAds.RespondToTalvaTecEmailFragment;

/**
 * RespondToTalvaTecInjectedFragment casts its component to this to inject the reply fragment.
 */
public interface RespondToTalvaTecEmailFragmentInjector {

    void inject(RespondToTalvaTecEmailFragment fragment);
}
