package com.pelvivex.angdimnetwork.ui.mitarel_radio

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import app.holders.MitaRelSource
import app.log.Logger
import app.media.JsonMediaSource
import app.media.LoadChildrenCallback
import app.media.MediaMetadataHelper
import app.media.PlayerEventListener
import app.media.RadioMediaDefaults
import app.media.ServiceComponentBase
import app.media.notification.UampNotificationManager
import app.media.notification.source.MediaSource
import app.pelvivex.source.EulaSource
import app.ui.Utils
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem as PlayerItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.pelvivex.data.MitarelBgvoiceRadio
import com.pelvivex.data.requests.CurrentSongsRequest
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The radio's playback service: a media browser service whose browse root "/" lists the stations,
 * with a media session driven by an ExoPlayer that plays the stations' stream URLs. Stations come
 * from [mediaSource] (the home feed's stations, else the current-songs catalog); the stream's ICY
 * titles ask the server for the current songs ([PlayerEventListener]); while a station plays the
 * service runs in the foreground with the now-playing notification.
 */
class MitaRelMusicServiceV3 : ServiceComponentBase() {

    /** Injected: the repository whose getCurrentSongs IcyMetadataListener calls. */
    @Inject
    lateinit var mGetCurrentSongsUseCase: MitaRelSource

    /** Injected: getStoredServerConfig() is the io scheduler the current-songs call runs on. */
    @Inject
    lateinit var mSchedulerProvider: EulaSource

    /** Holds the current-songs subscriptions; cleared in onDestroy. */
    @JvmField
    val disposable = CompositeDisposable()

    /** The station catalog, a [JsonMediaSource], loaded in onCreate. */
    lateinit var mediaSource: MediaSource

    lateinit var mediaSessionConnector: MediaSessionConnector

    @JvmField
    val playbackPreparer = RadioPlaybackPreparer()

    /** Hands a (re)loaded media source to the session: preparer, queue, metadata and browsers. */
    val mediaSourceConnector = MediaSourceConnector()

    /** The station being played; null until one is prepared. */
    @JvmField
    var currentStation: MitarelBgvoiceRadio? = null

    val exoPlayer: ExoPlayer by lazy {
        ExoPlayer.Builder(this)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                    .setUsage(C.USAGE_MEDIA)
                    .build(), true
            )
            .setHandleAudioBecomingNoisy(true)
            .build()
    }

    private lateinit var notificationManager: UampNotificationManager
    private val playerListener = PlayerEventListener(this)
    private val serviceScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private val mainHandler = Handler(Looper.getMainLooper())
    private var isForegroundService = false

    override fun onCreate() {
        super.onCreate()

        val mediaSession = MediaSessionCompat(this, "MitaRelMusicService").apply {
            packageManager.getLaunchIntentForPackage(packageName)?.let { launchIntent ->
                setSessionActivity(
                    PendingIntent.getActivity(
                        this@MitaRelMusicServiceV3, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE
                    )
                )
            }
            isActive = true
        }
        sessionToken = mediaSession.sessionToken

        // Without a home feed in the cache, the catalog is the current-songs answer for all
        // stations.
        val source = JsonMediaSource(this, Uri.parse(CurrentSongsRequest().getHttpURL() ?: ""))
        mediaSource = source

        exoPlayer.addListener(playerListener)
        mediaSessionConnector = MediaSessionConnector(mediaSession).apply {
            setPlayer(exoPlayer)
            setMediaMetadataProvider { player -> metadataFor(player.currentMediaItem?.mediaId) }
        }

        notificationManager = UampNotificationManager(this, mediaSession.sessionToken, PlayerNotificationListener())
        notificationManager.notificationManager.setPlayer(exoPlayer)

        mediaSourceConnector.connect(source)
        serviceScope.launch { source.load() }
    }

    /** Stops playback when the app's task is swiped away; the notification then goes too. */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        exoPlayer.stop()
        exoPlayer.clearMediaItems()
    }

    override fun onDestroy() {
        notificationManager.notificationManager.setPlayer(null)
        mediaSessionConnector.setPlayer(null)
        mediaSessionConnector.mediaSession.run {
            isActive = false
            release()
        }
        serviceScope.cancel()
        disposable.clear()
        exoPlayer.removeListener(playerListener)
        exoPlayer.release()
        super.onDestroy()
    }

    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot =
        BrowserRoot(BROWSE_ROOT, null)

    /** The root's children are the stations; any other parent has none. */
    override fun onLoadChildren(parentId: String, result: Result<List<MediaItem>>) {
        val resultsSent = mediaSource.whenReady { ready ->
            val stations = stations()
            if (ready || stations.isNotEmpty()) {
                result.sendResult(if (parentId == BROWSE_ROOT) stations.map(::browseItem) else emptyList())
            } else {
                mediaSessionConnector.mediaSession.sendSessionEvent(NETWORK_FAILURE, null)
                result.sendResult(null)
            }
        }
        if (!resultsSent) result.detach()
    }

    override fun onSearch(query: String, extras: Bundle?, result: Result<List<MediaItem>>) {
        val resultsSent = mediaSource.whenReady(LoadChildrenCallback(this, query, extras, result))
        if (!resultsSent) result.detach()
    }

    /** The loaded stations, else the cached home feed's stations (without album art). */
    private fun stations(): List<MediaMetadataCompat> =
        mediaSource.toList().ifEmpty {
            Utils.homefeedLiveData.value.orEmpty().map { radio ->
                MediaMetadataHelper.from(MediaMetadataCompat.Builder(), radio).build()
            }
        }

    private fun stationMetadata(mediaId: String?): MediaMetadataCompat? =
        stations().firstOrNull { it.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == mediaId }

    private fun metadataFor(mediaId: String?): MediaMetadataCompat =
        stationMetadata(mediaId ?: playbackPreparer.curPlayMediaId) ?: RadioMediaDefaults.EMPTY_METADATA

    /** A browse item carries the full background image URL in its extras. */
    private fun browseItem(metadata: MediaMetadataCompat): MediaItem {
        val description = metadata.description
        val extras = Bundle(description.extras ?: Bundle.EMPTY).apply {
            // Browsers parse it as a Uri, so a station without one gets an empty string.
            putString(FULL_IMAGE_URL, metadata.getString(FULL_IMAGE_URL) ?: "")
        }
        val withExtras = MediaDescriptionCompat.Builder()
            .setMediaId(description.mediaId)
            .setTitle(description.title)
            .setSubtitle(description.subtitle)
            .setDescription(description.description)
            .setIconBitmap(description.iconBitmap)
            .setIconUri(description.iconUri)
            .setMediaUri(description.mediaUri)
            .setExtras(extras)
            .build()
        return MediaItem(withExtras, metadata.getLong(UAMP_FLAGS).toInt())
    }

    private fun stationFor(mediaId: String?): MitarelBgvoiceRadio? {
        Utils.homefeedLiveData.value?.firstOrNull { it.id == mediaId }?.let { return it }
        val metadata = stationMetadata(mediaId) ?: return null
        return MitarelBgvoiceRadio().apply {
            id = mediaId
            title = metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE)
            currentSong = metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST)
            streamingUrl = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)
            songImage = metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI)
            fullImageBg = metadata.getString(FULL_IMAGE_URL)
        }
    }

    /**
     * Plays a station: the player's playlist is every station, starting at the chosen one, so
     * skip next/previous switch stations.
     */
    inner class RadioPlaybackPreparer : MediaSessionConnector.PlaybackPreparer {

        /** Media id of the station being played. */
        @JvmField
        var curPlayMediaId: String? = null

        /** Makes [mediaId] the playing station. */
        fun select(mediaId: String?) {
            curPlayMediaId = mediaId
            currentStation = stationFor(mediaId)
        }

        override fun getSupportedPrepareActions(): Long =
            PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID or
                    PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or
                    PlaybackStateCompat.ACTION_PREPARE_FROM_SEARCH or
                    PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH

        override fun onPrepare(playWhenReady: Boolean) {
            val mediaId = curPlayMediaId
                ?: stations().firstOrNull()?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
                ?: return
            onPrepareFromMediaId(mediaId, playWhenReady, null)
        }

        override fun onPrepareFromMediaId(mediaId: String, playWhenReady: Boolean, extras: Bundle?) {
            mediaSource.whenReady {
                val stations = stations()
                val index = stations.indexOfFirst {
                    it.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == mediaId
                }
                if (index < 0) {
                    Logger.logError(this, "Station $mediaId not found")
                    return@whenReady
                }
                select(mediaId)
                val items = stations.map { station ->
                    PlayerItem.Builder()
                        .setMediaId(station.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))
                        .setUri(station.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI))
                        .build()
                }
                exoPlayer.setMediaItems(items, index, C.TIME_UNSET)
                exoPlayer.prepare()
                exoPlayer.playWhenReady = playWhenReady
            }
        }

        override fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?) {
            mediaSource.whenReady {
                val found = mediaSource.search(query, extras ?: Bundle.EMPTY).firstOrNull()
                    ?: stations().firstOrNull()
                found?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)?.let { mediaId ->
                    onPrepareFromMediaId(mediaId, playWhenReady, extras)
                }
            }
        }

        override fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle?) = Unit

        override fun onCommand(player: Player, command: String, extras: Bundle?, cb: ResultReceiver?): Boolean = false
    }

    /**
     * Connects a media source to the session on the main thread (callers may be on an io thread):
     * the preparer and the queue read the stations from it, the session metadata, queue and
     * notification are rebuilt, and browsers subscribed to the root reload the stations.
     */
    inner class MediaSourceConnector {
        fun connect(source: MediaSource) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                mainHandler.post { connect(source) }
                return
            }
            mediaSource = source
            mediaSessionConnector.setPlaybackPreparer(playbackPreparer)
            mediaSessionConnector.setQueueNavigator(StationQueueNavigator(mediaSessionConnector.mediaSession))
            mediaSessionConnector.invalidateMediaSessionMetadata()
            notificationManager.notificationManager.invalidate()
            notifyChildrenChanged(BROWSE_ROOT)
        }
    }

    private inner class StationQueueNavigator(mediaSession: MediaSessionCompat) : TimelineQueueNavigator(mediaSession) {
        override fun getMediaDescription(player: Player, windowIndex: Int): MediaDescriptionCompat =
            metadataFor(player.getMediaItemAt(windowIndex).mediaId).description
    }

    /** Foreground while the notification is ongoing (playing); stops when it is removed. */
    private inner class PlayerNotificationListener : PlayerNotificationManager.NotificationListener {
        override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
            if (ongoing && !isForegroundService) {
                ContextCompat.startForegroundService(
                    applicationContext, Intent(applicationContext, this@MitaRelMusicServiceV3.javaClass)
                )
                startForeground(notificationId, notification)
                isForegroundService = true
            } else if (!ongoing && isForegroundService) {
                ServiceCompat.stopForeground(this@MitaRelMusicServiceV3, ServiceCompat.STOP_FOREGROUND_DETACH)
                isForegroundService = false
            }
        }

        override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
            ServiceCompat.stopForeground(this@MitaRelMusicServiceV3, ServiceCompat.STOP_FOREGROUND_REMOVE)
            isForegroundService = false
            stopSelf()
        }
    }

    companion object {
        const val BROWSE_ROOT = "/"
        const val NETWORK_FAILURE = "com.example.android.uamp.media.session.NETWORK_FAILURE"
        const val UAMP_FLAGS = "com.example.android.uamp.media.METADATA_KEY_UAMP_FLAGS"
        const val FULL_IMAGE_URL = "com.pelvivex.angdimnetwork.media.METADATA_KEY_FULL_IMAGE_URL"
    }
}
