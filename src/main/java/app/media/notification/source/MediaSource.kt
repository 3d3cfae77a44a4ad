package app.media.notification.source

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat

/**
 * The station catalog the music service browses and plays: the stations, as session metadata, in
 * catalog order.
 */
interface MediaSource : Iterable<MediaMetadataCompat> {

    /** Fills the catalog; the stations are readable once [whenReady] reports true. */
    suspend fun load()

    /**
     * Runs [performAction] with true once the catalog is loaded, or with false if loading failed.
     * Returns true when it ran at once, false when it runs later, after [load].
     */
    fun whenReady(performAction: (Boolean) -> Unit): Boolean

    /** The stations that match [query], or that match the focus given in [extras]. */
    fun search(query: String, extras: Bundle): List<MediaMetadataCompat>
}
