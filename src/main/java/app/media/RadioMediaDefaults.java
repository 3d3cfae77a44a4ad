/*
 * Builds constant media session values once, when the class is first used. These are a playback
 * state with nothing playing, metadata with an empty media id and zero duration, and metadata for
 * the home-feed radio. The radio entry falls back to the empty metadata if the home feed has no
 * radio of the expected type.
 */
package app.media;

import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import app.ui.Utils;

import com.pelvivex.data.MitarelBgvoiceRadio;

public final class RadioMediaDefaults {
   public static final PlaybackStateCompat DEFAULT_PLAYBACK_STATE;
   public static final MediaMetadataCompat EMPTY_METADATA;
   public static final MediaMetadataCompat FIRST_STATION_METADATA;

   static {
      // State 0 at position 0 with speed 0, timestamped with the current elapsed realtime.
      DEFAULT_PLAYBACK_STATE = new PlaybackStateCompat.Builder().setState(0, 0L, 0.0F, SystemClock.elapsedRealtime()).build();
      MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
      builder.putString("android.media.metadata.MEDIA_ID", "");
      builder.putLong("android.media.metadata.DURATION", 0L);
      EMPTY_METADATA = builder.build();
      // Falls back to the empty metadata when there is no first station
      MediaMetadataCompat firstStation = EMPTY_METADATA;
      // The instanceof test is also false for null, so a missing radio keeps the empty metadata.
      if (Utils.getHomefeedRadio() instanceof MitarelBgvoiceRadio) {
         MediaMetadataCompat.Builder stationBuilder = new MediaMetadataCompat.Builder();
         MitarelBgvoiceRadio radio = Utils.getHomefeedRadio();
         // The helper fills the builder from the radio before it is built.
         MediaMetadataHelper.from(stationBuilder, radio);
         firstStation = stationBuilder.build();
      }

      FIRST_STATION_METADATA = firstStation;
   }
}
