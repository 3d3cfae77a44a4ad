/*
 * Orders MediaMetadataCompat items by ascending track number; it casts each argument, so any other
 * type throws ClassCastException, and a missing key reads as 0.
 */
package app.media;

import android.support.v4.media.MediaMetadataCompat;

import java.util.Comparator;

public final class TrackNumberComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return Long.compare(((MediaMetadataCompat) a).getLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER),
                ((MediaMetadataCompat) b).getLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER));
    }
}
