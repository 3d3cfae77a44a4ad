/*
 * Listens for consent status changes and, when the owning fragment's personal info manager says a
 * consent dialog is due, starts loading that dialog. Loading is handed to a ConsentDialogCallback,
 * which shows the dialog once it arrives.
 */
package app.ads;

import com.mopub.common.privacy.ConsentStatus;
import com.mopub.common.privacy.ConsentStatusChangeListener;
import com.mopub.common.privacy.PersonalInfoManager;

public final class ConsentChangeListener implements ConsentStatusChangeListener {
   public final AdFragment owner;

   @Override
   public void onConsentStateChange(ConsentStatus oldConsentStatus, ConsentStatus newConsentStatus, boolean canCollectPersonalInformation) {
      PersonalInfoManager manager = this.owner.personalInfoManager;
      // A null manager or no dialog due leaves the method with nothing done, so a status change
      // alone never loads an ad here.
      if (manager != null && manager.shouldShowConsentDialog()) {
         AdFragment fragment = this.owner;
         manager = fragment.personalInfoManager;
         if (manager != null) {
            // The callback gets the same fragment, so it shows the dialog through the manager that
            // loaded it.
            manager.loadConsentDialog(new ConsentDialogCallback(fragment));
            return;
         }
      }

   }

   public ConsentChangeListener(AdFragment owner) {
      this.owner = owner;
   }
}
