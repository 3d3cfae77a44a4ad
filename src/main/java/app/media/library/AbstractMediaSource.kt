package app.media.library

import android.os.Bundle
import android.provider.MediaStore
import android.support.v4.media.MediaMetadataCompat
import app.media.notification.source.MediaSource

/**
 * Holds the load state of a [MediaSource] and runs the actions waiting in [whenReady] once the
 * state becomes [STATE_INITIALIZED] or [STATE_ERROR]. Subclasses set [state] from [load].
 */
abstract class AbstractMediaSource : MediaSource {

    private val onReadyListeners = mutableListOf<(Boolean) -> Unit>()

    var state: Int = STATE_CREATED
        set(value) {
            if (value == STATE_INITIALIZED || value == STATE_ERROR) {
                synchronized(onReadyListeners) {
                    field = value
                    onReadyListeners.forEach { listener -> listener(value == STATE_INITIALIZED) }
                    onReadyListeners.clear()
                }
            } else {
                field = value
            }
        }

    override fun whenReady(performAction: (Boolean) -> Unit): Boolean =
        when (state) {
            STATE_CREATED, STATE_INITIALIZING -> {
                synchronized(onReadyListeners) { onReadyListeners += performAction }
                false
            }
            else -> {
                performAction(state != STATE_ERROR)
                true
            }
        }

    /**
     * A focused search (MediaStore.EXTRA_MEDIA_FOCUS) matches the station title for a genre or
     * playlist focus and the current song for an artist or title focus. Any other search matches
     * the query against the title, the genre and the current song, ignoring case; a blank query
     * matches every station.
     */
    override fun search(query: String, extras: Bundle): List<MediaMetadataCompat> {
        val focus = extras.getString(MediaStore.EXTRA_MEDIA_FOCUS)
        val keys = when (focus) {
            MediaStore.Audio.Genres.ENTRY_CONTENT_TYPE, MediaStore.Audio.Playlists.ENTRY_CONTENT_TYPE ->
                listOf(MediaMetadataCompat.METADATA_KEY_TITLE, MediaMetadataCompat.METADATA_KEY_GENRE)
            MediaStore.Audio.Artists.ENTRY_CONTENT_TYPE, MediaStore.Audio.Media.ENTRY_CONTENT_TYPE ->
                listOf(MediaMetadataCompat.METADATA_KEY_ARTIST)
            else -> listOf(MediaMetadataCompat.METADATA_KEY_TITLE, MediaMetadataCompat.METADATA_KEY_GENRE,
                MediaMetadataCompat.METADATA_KEY_ARTIST)
        }
        if (query.isBlank()) return toList()
        return filter { station ->
            keys.any { key -> station.getString(key)?.contains(query, ignoreCase = true) == true }
        }
    }

    companion object {
        const val STATE_CREATED = 1
        const val STATE_INITIALIZING = 2
        const val STATE_INITIALIZED = 3
        const val STATE_ERROR = 4
    }
}
