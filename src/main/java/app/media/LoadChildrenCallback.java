/*
 * Callback run once the media source reports whether it is ready. When it is ready, it searches
 * the source for the given id and sends the matches as media items to the pending
 * MediaBrowserServiceCompat result. When it is not ready, nothing is sent.
 */
package app.media;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;

import androidx.media.MediaBrowserServiceCompat;

import com.pelvivex.angdimnetwork.ui.mitarel_radio.MitaRelMusicServiceV3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class LoadChildrenCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final MitaRelMusicServiceV3 service;
    public final String songId;
    public final Bundle extras;
    public final MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> result;

    @Override
    public Unit invoke(Boolean ready) {
        if (ready) {
            Bundle searchExtras = extras;
            if (searchExtras == null) {
                // A null extras bundle is replaced by Bundle.EMPTY, so the search always receives
                // a bundle.
                searchExtras = Bundle.EMPTY;
            }
            Iterable<MediaMetadataCompat> resultsSent = service.mediaSource.search(songId, searchExtras);
            ArrayList<MediaBrowserCompat.MediaItem> resultsSent2 = new ArrayList<>();
            for (MediaMetadataCompat metadata : resultsSent) {
                // The custom flags long is narrowed to an int for MediaItem;
                // MediaMetadataHelper.from stores FLAG_PLAYABLE under this key, so items it built
                // come out playable. An entry without the key reads as 0, which means no flags.
                resultsSent2.add(new MediaBrowserCompat.MediaItem(metadata.getDescription(),
                        (int) metadata.getLong("com.example.android.uamp.media.METADATA_KEY_UAMP_FLAGS")));
            }
            result.sendResult(resultsSent2);
        }
        return Unit.INSTANCE;
    }

    public LoadChildrenCallback(MitaRelMusicServiceV3 service, String songId, Bundle extras,
                                MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> result) {
        super(1);
        this.service = service;
        this.songId = songId;
        this.extras = extras;
        this.result = result;
    }
}
