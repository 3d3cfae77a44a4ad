/*
 * Receives the result of loading the consent dialog and shows it through the owning fragment's
 * personal info manager once loading succeeds.
 */
package app.ads;

import com.mopub.common.privacy.ConsentDialogListener;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.MoPubErrorCode;

public final class ConsentDialogCallback implements ConsentDialogListener {
   public final AdFragment owner;

   @Override
   public void onConsentDialogLoadFailed(MoPubErrorCode moPubErrorCode) {
      // Nothing to do when the consent dialog cannot be loaded
   }

   @Override
   public void onConsentDialogLoaded() {
      // The manager is read again when loading finishes, so a null manager at that point skips
      // showing.
      PersonalInfoManager manager = this.owner.personalInfoManager;
      if (manager != null) {
         manager.showConsentDialog();
         return;
      }

   }

   public ConsentDialogCallback(AdFragment owner) {
      this.owner = owner;
   }
}
