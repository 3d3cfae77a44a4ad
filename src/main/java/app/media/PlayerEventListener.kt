package app.media

import app.log.Logger
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.metadata.Metadata
import com.pelvivex.angdimnetwork.ui.mitarel_radio.MitaRelMusicServiceV3

/**
 * Listens to the music service's player: a new station becomes the playing one, stream (ICY)
 * metadata goes to [IcyMetadataListener], and a network error is reported to the session's
 * browsers as the NETWORK_FAILURE event.
 */
class PlayerEventListener(@JvmField val musicService: MitaRelMusicServiceV3) : Player.Listener {

    private val icyMetadataListener = IcyMetadataListener(this)

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        musicService.playbackPreparer.select(mediaItem?.mediaId)
    }

    override fun onMetadata(metadata: Metadata) {
        icyMetadataListener.onMetadata(metadata)
    }

    override fun onPlayerError(error: PlaybackException) {
        Logger.logError(this, "onPlayerError: ${error.errorCodeName}")
        // The IO error codes are 2000..2999: the stream could not be reached or read.
        if (error.errorCode in 2000..2999) {
            musicService.mediaSessionConnector.mediaSession
                .sendSessionEvent(MitaRelMusicServiceV3.NETWORK_FAILURE, null)
        }
    }
}
