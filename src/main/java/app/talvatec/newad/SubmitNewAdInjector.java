package app.talvatec.newad;

import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.newAd.MitaRelSubmitNewAd;

/**
 * BaseInjectFragment casts its component to this type to inject MitaRelSubmitNewAd.
 */
public interface SubmitNewAdInjector {
    void inject(MitaRelSubmitNewAd user);
}
