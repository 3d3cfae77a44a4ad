/*
 * Opens the full-screen player from the given activity for the media the view model's session
 * connection currently reports. When no metadata has arrived yet, it uses the home-feed station
 * metadata instead. The media description travels as an intent extra, and the activity then swaps
 * in custom enter and exit animations.
 */
package app.radio.ui.launch;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.media.MediaMetadataCompat;

import app.media.RadioMediaDefaults;

import com.pelvivex.angdimnetwork.activities.MitaRelFullScreenPlayerActivity;
import com.pelvivex.angdimnetwork.ui.mitarel_radio.viewModel.MitaRelItemFragmentViewModel;
import com.pelvivex.bgvoice.android.mitarel.R;

public final class FullScreenLauncher implements Runnable {
   public final Activity activity;
   public final MitaRelItemFragmentViewModel viewModel;

   @Override
   public final void run() {
      // The LiveData value is null until the session connection has published metadata, which is
      // what triggers the fallback.
      MediaMetadataCompat metadata = (MediaMetadataCompat) this.viewModel.getMediaSessionConnection().getMetadata().getValue();
      if (metadata == null) {
         metadata = RadioMediaDefaults.FIRST_STATION_METADATA;
      }

      Intent full = new Intent(this.activity, MitaRelFullScreenPlayerActivity.class);
      full.setFlags(536870912);
      // Only the description is passed, not the full metadata with its duration.
      full.putExtra("com.pelvivex.bgvoice.android.mitarel.CURRENT_MEDIA_DESCRIPTION", metadata.getDescription());
      this.activity.startActivity(full);
      // Called right after startActivity, so it applies to this transition.
      this.activity.overridePendingTransition(R.anim.slide_in_up, com.mopub.mobileads.R.anim.abc_slide_out_top);
   }

   public FullScreenLauncher(MitaRelItemFragmentViewModel viewModel, Activity activity) {
      this.viewModel = viewModel;
      this.activity = activity;
   }
}
