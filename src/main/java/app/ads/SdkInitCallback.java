/*
 * Runs once the ad SDK finishes initialising and picks one of two paths. A consent dialog is
 * loaded when one is due, or else the fragment's banner view starts loading an ad.
 */
package app.ads;

import com.mopub.common.SdkInitializationListener;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.MoPubView;

public final class SdkInitCallback implements SdkInitializationListener {
   public final AdFragment owner;

   @Override
   public final void onInitializationFinished() {
      PersonalInfoManager manager = this.owner.personalInfoManager;
      // When a dialog is due, no ad is loaded on this path. A null manager also falls through to
      // the ad-loading branch.
      if (manager != null && manager.shouldShowConsentDialog()) {
         AdFragment fragment = this.owner;
         manager = fragment.personalInfoManager;
         if (manager != null) {
            manager.loadConsentDialog(new ConsentDialogCallback(fragment));
            return;
         }
      } else {
         MoPubView adView = this.owner.adView;
         // A null ad view means initialisation ends with no ad request.
         if (adView != null) {
            adView.loadAd();
            return;
         }
      }

   }

   public SdkInitCallback(AdFragment owner) {
      this.owner = owner;
   }
}
