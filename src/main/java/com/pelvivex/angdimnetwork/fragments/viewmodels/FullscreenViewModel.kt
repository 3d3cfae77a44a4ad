/*
 * Mirrors a media session connection's playback state and metadata into data-binding observables
 * for a fullscreen player screen. Two observers are attached with observeForever at construction
 * and removed in onCleared. Each observer pairs its new value with the other LiveData's current
 * value and passes both to updateState. Null values are replaced: playback state by a default
 * state, metadata by metadataFromRadio. metadataFromRadio builds metadata from
 * Utils.homefeedRadio, or uses the first station's metadata when that is null.
 */
package com.pelvivex.angdimnetwork.fragments.viewmodels

import android.graphics.Bitmap
import android.net.Uri
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

import app.media.RadioMediaDefaults.DEFAULT_PLAYBACK_STATE as EMPTY_PLAYBACK_STATE
import app.media.RadioMediaDefaults.FIRST_STATION_METADATA
import app.media.MediaConnection
import app.ui.base.viewmodel.BaseViewModel
import app.ui.Utils

import androidx.databinding.ObservableField
import androidx.lifecycle.Observer

class FullscreenViewModel constructor(
    mediaId: String,
    @JvmField val mediaSessionConnection: MediaConnection
) : BaseViewModel() {

    /**
     * Pairs each playback-state change with the session's latest metadata, so updateState always
     * receives both values and never a null one.
     */
    val playbackStateObserver : Observer<PlaybackStateCompat?> = (object : Observer<PlaybackStateCompat?> {
        override fun onChanged(playbackState: PlaybackStateCompat?) {
            val newState = playbackState ?: EMPTY_PLAYBACK_STATE
            val metadata = mediaSessionConnection.metadata.value ?: metadataFromRadio
            updateState(newState, metadata)
        }
    })

    // When the session's [MediaMetadataCompat] changes, the displayed state is recalculated.
    val metadataObserver : Observer<MediaMetadataCompat?> = (object : Observer<MediaMetadataCompat?> {
        override fun onChanged(metadata: MediaMetadataCompat?) {
            val playbackState = mediaSessionConnection.playbackState.value ?: EMPTY_PLAYBACK_STATE
            val newMetadata = metadata ?: metadataFromRadio
            updateState(playbackState, newMetadata)
        }
    })

    /**
     * These fields must stay above the init block: observeForever delivers an already-set value at
     * once, and updateState would then write to fields that are not yet initialised.
     */
    @JvmField val playbackState = ObservableInt()
    @JvmField val isPlaying = ObservableBoolean()
    @JvmField val title = ObservableField<String>()
    @JvmField val subtitle = ObservableField<String>()
    @JvmField val fullImageUri = ObservableField<Uri>()
    @JvmField val visibility = ObservableInt()
    @JvmField val albumArt = ObservableField<Bitmap>()

    /**
     * The observer properties are declared before this block, and Kotlin runs initialisers in
     * order, so they are non-null when registered. They are not tied to any lifecycle owner, so
     * they stay attached until onCleared removes them.
     */
    init {

        mediaSessionConnection.playbackState.observeForever(playbackStateObserver)
        mediaSessionConnection.metadata.observeForever(metadataObserver)
    }

    /**
     * Without removal, the connection's LiveData would keep calling updateState on this ViewModel
     * after it is cleared.
     */
    override fun onCleared() {
        disposables.clear()
        mediaSessionConnection.playbackState.removeObserver(playbackStateObserver)
        mediaSessionConnection.metadata.removeObserver(metadataObserver)
    }

    /**
     * Internal function that recalculates the albumArt, play state, isPlaying, title, subtitle,
     * full image URI and visibility based on the current
     * [PlaybackStateCompat] and [MediaMetadataCompat].
     */
    private fun updateState(playbackState: PlaybackStateCompat, mediaItem: MediaMetadataCompat) {

        // getBitmap returns null when the key is absent, so the album art is cleared rather than
        // keeping the previous bitmap.
        albumArt.set(mediaItem.getBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART))

        // Update playback state
        playbackState.state.also {
            this.playbackState.set(it)
        }
        // ObservableInt.set notifies only when the value changes, so notifyChange makes bound
        // views refresh even when the state number repeats.
        this.playbackState.notifyChange()

        //Update isPlaying
        isPlaying.set(playbackState.state == PlaybackStateCompat.STATE_BUFFERING || playbackState.state == PlaybackStateCompat.STATE_PLAYING)

        title.set(mediaItem.getString(MediaMetadataCompat.METADATA_KEY_TITLE))

        subtitle.set(mediaItem.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE))

        // The URI is replaced only when this custom key is present. Otherwise the previous image
        // URI stays. Visibility is INVISIBLE only while buffering.
        val fullImageUrl = mediaItem.getString("com.pelvivex.angdimnetwork.media.METADATA_KEY_FULL_IMAGE_URL")
        if (fullImageUrl != null)  {
            fullImageUri.set(Uri.parse(fullImageUrl))
        }

        //Update visibility
        visibility.set(if(playbackState.state == PlaybackStateCompat.STATE_BUFFERING) View.INVISIBLE else View.VISIBLE)
    }

    companion object {

        /**
         * The getter runs on every access, so it reflects homefeedRadio at call time and builds a
         * new object each time. Duration is set to -1, and the track number and track count are
         * set to 0.
         */
        val  metadataFromRadio : MediaMetadataCompat
            get() =  Utils.homefeedRadio?.run {
                    val metadataBuilder = MediaMetadataCompat.Builder()
                    metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id)
                    metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                    metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, currentSong)
                    metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, currentSong)
                    metadataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, -1)
                    metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_GENRE, title)
                    metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, streamingUrl)
                    metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, songImage)
                    metadataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, 0)
                    metadataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, 0)
                    metadataBuilder.putLong("com.example.android.uamp.media.METADATA_KEY_UAMP_FLAGS", 2)
                    metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, title)
                    metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, currentSong)
                    metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, currentSong)
                    metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, songImage)
                    metadataBuilder.putLong(
                        MediaMetadataCompat.METADATA_KEY_DOWNLOAD_STATUS,
                        MediaDescriptionCompat.STATUS_NOT_DOWNLOADED.toLong()
                    )
                    // return@run yields the built metadata from the run block. When homefeedRadio
                    // is null, run is skipped and the elvis operator supplies
                    // FIRST_STATION_METADATA.
                    return@run metadataBuilder.build()
            } ?: FIRST_STATION_METADATA

    }
}
