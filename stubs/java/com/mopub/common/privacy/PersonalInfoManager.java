/*
 * Plain stand-in for the MoPub ads SDK (an ad service, not served here and not rebuilt). Only the
 * members the app calls.
 */
package com.mopub.common.privacy;

/** No consent is ever due: there is no ad network to consent to. */
public final class PersonalInfoManager {
    public boolean shouldShowConsentDialog() {
        return false;
    }

    public void loadConsentDialog(ConsentDialogListener listener) {
    }

    public void showConsentDialog() {
    }

    public void subscribeConsentStatusChangeListener(ConsentStatusChangeListener listener) {
    }

    public void unsubscribeConsentStatusChangeListener(ConsentStatusChangeListener listener) {
    }
}
