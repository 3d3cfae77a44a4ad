package com.pelvivex.angdimnetwork.ui.mitarel_radio.viewModel

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.data.DataCache
import app.media.RadioMediaDefaults.DEFAULT_PLAYBACK_STATE as EMPTY_PLAYBACK_STATE
import app.media.RadioMediaDefaults.FIRST_STATION_METADATA as FIRST_STATION
import app.media.MediaConnection
import com.pelvivex.bgvoice.android.mitarel.R
import com.pelvivex.data.MitarelBgvoiceRadio
import com.pelvivex.data.MediaItemData

/**
 * This is basically glue code meant to expose stations from [MediaConnection.mediaBrowser] in
 * an observable fashion (as [LiveData]) so the UI can observe and update itself.
 *
 * @param mediaId The parent ID whose children are loaded from the media browser.
 * @param mediaSessionConnection Provides the [MediaBrowserCompat] where data comes from.
 */
class MitaRelItemFragmentViewModel(
        val mediaId: String,
        val mediaSessionConnection: MediaConnection
) : ViewModel() {

    private val mutableStations = MutableLiveData<List<MediaItemData>>()
    val stations: LiveData<List<MediaItemData>> = mutableStations

    private val mutableAlbumArt = MutableLiveData<Bitmap>()

    val networkFailure: LiveData<Boolean> = Transformations.map(mediaSessionConnection.networkFailure) { it }

    private val subscriptionCallback = object : MediaBrowserCompat.SubscriptionCallback() {

        override fun onChildrenLoaded(
                parentId: String,
                children: List<MediaBrowserCompat.MediaItem>
        )
        {
            // Children without a media ID map to null instead of an item.
            val itemList = children.map { child ->
                // Using extremely simple logic to convert MediaItems into MediaItemData
                with(child) {
                    val mediaId = child.description.mediaId
                    if (mediaId != null) {
                        val itemTitle = "${description.title}"
                        val desc = "${description.subtitle}"

                        val mediaUri = description.mediaUri
                        val iconUri = description.iconUri
                        // Infix "and" binds tighter than "!=", so this tests the browsable bit in
                        // the flags.
                        val isBrowsable = flags and MediaBrowserCompat.MediaItem.FLAG_BROWSABLE != 0

                        // The pause icon goes only to the child that is now playing, with
                        // buffering counting as playing.
                        MediaItemData(
                                mediaId, itemTitle, desc, mediaUri, iconUri, isBrowsable,
                                if (
                                        mediaId == mediaSessionConnection.metadata.value?.getString(
                                                MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
                                        && (mediaSessionConnection.playbackState.value?.state == PlaybackStateCompat.STATE_PLAYING
                                                || mediaSessionConnection.playbackState.value?.state == PlaybackStateCompat.STATE_BUFFERING)
                                ) {
                                    R.mipmap.pause_icon
                                } else {
                                    R.mipmap.play_icon
                                }
                            ,
                                Uri.parse(description.extras?.getString("com.pelvivex.angdimnetwork.media.METADATA_KEY_FULL_IMAGE_URL"))
                        )
                    } else {
                        null
                    }
                }
            }
            @Suppress("UNCHECKED_CAST")
            mutableStations.value = itemList as List<MediaItemData>

            // While playing, re-emit the current station so the observers rebuild the list
            val currentPlaybackState = mediaSessionConnection.playbackState.value
                ?: EMPTY_PLAYBACK_STATE
            // Buffering counts as playing, matching the icon rule in buildStationList.
            val isPlaying = currentPlaybackState.state == PlaybackStateCompat.STATE_BUFFERING ||
                    currentPlaybackState.state == PlaybackStateCompat.STATE_PLAYING
            if(isPlaying) {
                val currentMetaData = mediaSessionConnection.metadata.value
                    ?: FIRST_STATION
                // Assigning the same metadata again makes metadataObserver fire, which runs
                // buildStationList over the list just loaded to apply cached feed data and icons.
                // If nothing is playing yet, FIRST_STATION is pushed.
                mediaSessionConnection.metadata.value = currentMetaData
            }
        }

        // On error the station list keeps its last value.
        override fun onError(parentId: String) {
        }

        override fun onError(
                parentId: String,
                options: Bundle
        ) {
        }
    }

    /**
     * Rebuilds the station list when the session's [PlaybackStateCompat] changes.
     */
    private val playbackStateObserver = Observer<PlaybackStateCompat?> {
        // The playback state observer can fire before any children load; stations is then null and
        // the list becomes empty.
        val playbackState = it ?: EMPTY_PLAYBACK_STATE
        val metadata = mediaSessionConnection.metadata.value
                ?: FIRST_STATION

        // This rebuilds from the current stations value, so each update works on the last
        // published list.
        mutableStations.value = buildStationList(playbackState, metadata)
    }

    /**
     * Rebuilds the station list when the session's [MediaMetadataCompat] changes.
     */
    private val metadataObserver = Observer<MediaMetadataCompat?> {
        val playbackState = mediaSessionConnection.playbackState.value
                ?: EMPTY_PLAYBACK_STATE
        val metadata = it ?: FIRST_STATION

        mutableStations.value = buildStationList(playbackState, metadata)
    }

    init {
        // An empty parent ID is rejected before anything is subscribed.
        if (TextUtils.isEmpty(mediaId)) {
            throw IllegalArgumentException("parentId is empty");
        }
        mediaSessionConnection.mediaBrowser.subscribe(mediaId, subscriptionCallback)
        // observeForever is used because a ViewModel has no lifecycle, so onCleared must remove
        // these observers.
        mediaSessionConnection.playbackState.observeForever(playbackStateObserver)
        mediaSessionConnection.metadata.observeForever(metadataObserver)
    }

    /**
     * Build a list of [MediaItemData] objects based off of [PlaybackStateCompat] and
     * [MediaMetadataCompat] updates from [MediaConnection]. The playback state or metadata
     * may drive arguments for the UI component.
     */
    private  fun buildStationList(
        playbackState: PlaybackStateCompat,
        metadata: MediaMetadataCompat
    ): List<MediaItemData> {
        val isPlaying = playbackState.state == PlaybackStateCompat.STATE_BUFFERING ||
                playbackState.state == PlaybackStateCompat.STATE_PLAYING
        val playPauseRes = if (isPlaying) {
            R.mipmap.pause_icon
        } else {
            R.mipmap.play_icon
        }

        // Publish the station's display icon, if it has one
        metadata.getBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON)?.let {
            // Without a display icon the previous bitmap is kept.
            mutableAlbumArt.value = it
        }

        return stations.value?.map {
            // The match ignores case. A missing metadata media ID matches no station.
            val isActive = it.mediaId.equals(metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID),ignoreCase = true)
            val iconRes = if (isActive) playPauseRes else R.mipmap.play_icon
            val mediaId = it.mediaId

            // Look up the matching station in the cached home feed
            val radioCache = DataCache.instance
            // The cache lookup repeats for every station in the list.
            val radioCacheIndex = radioCache.indexForKey("homefeed_json")
            val entry = radioCache.getEntry(radioCacheIndex)

            // Any other entry type, or no entry at all, gives an empty radio list, and the station
            // keeps its own fields.
            val cachedRadio = when(entry){
                is DataCache.HomeFeedEntry -> {
                    entry.radios ?: MutableLiveData<List<MitarelBgvoiceRadio>>(ArrayList())
                }
                else ->  MutableLiveData<List<MitarelBgvoiceRadio>>(ArrayList())
            }
            val stationList = cachedRadio.value ?: ArrayList()
            val index = stationList.indexOfFirst { station ->
                mediaId.equals(station.id, ignoreCase = true)
            }
            val radio = if(index >= 0 ) cachedRadio.value?.get(index) else null

            // A matching cached radio replaces the subtitle and both URIs with its current song
            // and song image.
            radio?.let { station ->
                it.copy(
                    subtitle = station.currentSong,
                    mediaUri = station.songImageUri,
                    albumArtUri = station.songImageUri,
                    playbackRes = iconRes
                )
            } ?: it.copy(playbackRes = iconRes)
        } ?: emptyList()
    }

    override fun onCleared() {
        mediaSessionConnection.playbackState.removeObserver(playbackStateObserver)
        mediaSessionConnection.metadata.removeObserver(metadataObserver)
        mediaSessionConnection.mediaBrowser.unsubscribe(mediaId, subscriptionCallback)
    }
}
