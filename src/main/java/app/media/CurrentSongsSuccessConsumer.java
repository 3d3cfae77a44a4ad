/*
 * Handles a current-songs response that carries a station list. It posts a copy of the list into
 * the cached home feed entry and rebuilds media metadata with album art. It then gives that
 * metadata to the service's media source, reconnects the source, and sets the session metadata for
 * the station whose id matches the one now playing. A response with no list, or with no matching
 * id, ends at the log call at the bottom.
 */
package app.media;

import android.support.v4.media.MediaMetadataCompat;

import app.data.DataCache;
import app.log.Logger;
import app.media.notification.source.MediaSource;

import com.pelvivex.angdimnetwork.ui.mitarel_radio.MitaRelMusicServiceV3;
import com.pelvivex.data.MitarelBgvoiceRadio;
import com.pelvivex.data.CurrentSongsRespond;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CurrentSongsSuccessConsumer<T> implements Consumer<T> {
    public final MitaRelMusicServiceV3 service;

    @Override
    public void accept(T t) {
        // The cast assumes the subscribed stream emits CurrentSongsRespond; any other type throws
        // ClassCastException here.
        CurrentSongsRespond result = (CurrentSongsRespond) t;
        List<MitarelBgvoiceRadio> bgvoiceRadio = result.getBgvoiceRadio();
        if (bgvoiceRadio != null) {
            Logger.logError("Zoravel", "updateMitarelBgvoiceRadio: " + bgvoiceRadio + ", IS_BGVOICE_ENABLED: true");
            DataCache.CacheEntry entry = DataCache.instance.getEntry(DataCache.instance.indexForKey("homefeed_json"));
            // The entry is used only when it is a HomeFeedEntry; a missing entry or one of another
            // type skips the post.
            DataCache.HomeFeedEntry liveEntry = entry instanceof DataCache.HomeFeedEntry ? (DataCache.HomeFeedEntry) entry : null;
            if (liveEntry != null) {
                Logger.logError("Zoravel", "updateMitarelBgvoiceRadio inside cache: " + bgvoiceRadio);
                Logger.logError("Zoravel", "updateMitarelBgvoiceRadio size: " + bgvoiceRadio.size() + ".");
                // A new ArrayList is posted, so the live data holds its own list object rather
                // than the response's list.
                liveEntry.radioSource.postValue(new ArrayList<>(bgvoiceRadio));
            }

            RequestManager glide = Glide.with(service.getApplicationContext());
            // Waits on one Glide download per station; any failure while building yields an empty
            // list.
            ArrayList<MediaMetadataCompat> metadataCompats = MediaMetadataHelper.buildMediaMetadataList(bgvoiceRadio, glide);
            MediaSource mediaSource = service.mediaSource;
            // Only a JsonMediaSource receives the new items; any other source type is reconnected
            // unchanged.
            if (mediaSource instanceof JsonMediaSource) {
                ((JsonMediaSource) mediaSource).setItems(metadataCompats);
            }
            service.getMediaSourceConnector().connect(service.mediaSource);

            // Show the metadata of the station that is being played.
            for (int index = 0; index < metadataCompats.size(); index++) {
                String mediaId = metadataCompats.get(index).getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
                // Objects.equals also matches when both ids are null; the first match returns,
                // which skips the log call below.
                if (Objects.equals(mediaId, service.playbackPreparer.curPlayMediaId)) {
                    service.mediaSessionConnector.mediaSession.setMetadata(metadataCompats.get(index));
                    return;
                }
            }
        }
        Logger.logError(service, "onError");
    }

    public CurrentSongsSuccessConsumer(MitaRelMusicServiceV3 service) {
        this.service = service;
    }
}
