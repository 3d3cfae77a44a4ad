package app.media

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import androidx.lifecycle.MutableLiveData

class MediaConnection(context: Context, serviceComponent: ComponentName) {
    private val connectionCallback: ConnectionCallback

    /**
     * [MediaMetadataCompat] object, which is a subset of the metadata in the
     * [MediaSessionCompat].
     */
    val metadata = MutableLiveData<MediaMetadataCompat?>()

    val networkFailure= MutableLiveData<Boolean?>()

    /**
     * [PlaybackStateCompat] object.
     */
    val playbackState = MutableLiveData<PlaybackStateCompat?>()

    /**
     * A [MediaControllerCompat] for the session. This serves as the source of truth
     * for playback state and the current media item the player holds.
     */
    lateinit var mediaController: MediaControllerCompat
        private set

    /**
     * LiveData which reports connection state. If `true`, the app has successfully
     * connected to a [MediaBrowserServiceCompat] implementation.
     */
    val connected = MutableLiveData<Boolean?>()

    /**
     * The [MediaBrowserCompat] that connects to a [MediaBrowserServiceCompat].
     */
    val mediaBrowser: MediaBrowserCompat

    /**
     * Callback used by the [MediaBrowserCompat] to signify the connection
     * has either completed, been suspended or failed.
     */
    private inner class ConnectionCallback(private val context: Context) : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            // The session token is only available once connected, so mediaController is first
            // assigned here; reading it or transportControls before the first onConnected throws
            // UninitializedPropertyAccessException.
            mediaBrowser.sessionToken.let { token ->
                mediaController = MediaControllerCompat(context, token).apply {
                    registerCallback(ControllerCallback())
                }
                // Set only after the controller exists and its callback is registered, so
                // observers that react to true can use mediaController at once.
                connected.value = true
            }
        }

        override fun onConnectionSuspended() {
            connected.value = false
        }

        override fun onConnectionFailed() {
            connected.value = false
        }
    }

    /**
     * A [MediaControllerCompat.Callback] that receives callbacks from the
     * [MediaControllerCompat] and updates the LiveData values of this connection.
     */
    private inner class ControllerCallback : MediaControllerCompat.Callback() {
        override fun onSessionEvent(event: String?, extras: Bundle?) {
            // Only sets the flag to true; nothing in this class resets it to false after the init
            // block.
            when (event) {
                "com.example.android.uamp.media.session.NETWORK_FAILURE" -> networkFailure.value = true
                else -> {
                }
            }

        }

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            // A null state is replaced by the default, so observers never receive null from this
            // callback.
            playbackState.value = state ?: RadioMediaDefaults.DEFAULT_PLAYBACK_STATE
        }

        override fun onMetadataChanged(newMetadata: MediaMetadataCompat?) {
            /**
             * Metadata without a media ID is replaced by an empty placeholder metadata.
             */
            val updatedMetadata = newMetadata?.takeIf {
                // A null newMetadata also falls through to EMPTY_METADATA.
                newMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) != null
            } ?: RadioMediaDefaults.EMPTY_METADATA


            metadata.value = updatedMetadata
        }

        override fun onQueueChanged(queue: MutableList<MediaSessionCompat.QueueItem>?) {

        }

        /**
         * A destroyed session is treated like a failed connection.
         */
        override fun onSessionDestroyed() {
            // Reuses the failure path so connected becomes false; mediaController keeps the
            // controller of the destroyed session.
            connectionCallback.onConnectionFailed()
        }
    }

    val transportControls: MediaControllerCompat.TransportControls
        get() = mediaController.transportControls

    companion object {
        @Volatile
        @JvmField
        var instance: MediaConnection? = null

    }


    /**
     * LiveData.value must be set on the main thread, so this class has to be constructed there.
     */
    init {
        // Initialize the LiveData values.
        with(connected) { value = false }
        with(networkFailure) {value=false}
        with(playbackState) { value = RadioMediaDefaults.DEFAULT_PLAYBACK_STATE }
        // Starts on the first station's metadata rather than the empty placeholder, until the
        // session reports its own.
        with(metadata) { value = RadioMediaDefaults.FIRST_STATION_METADATA }

        // Use the ConnectionCallback to listen for callbacks from the MediaBrowserCompat.
        connectionCallback = ConnectionCallback(context)

        // Use the MediaBrowserCompat to connect to the service.
        mediaBrowser = MediaBrowserCompat(context, serviceComponent, connectionCallback, null).apply {
            Log.d("MediaBrowserCompat","Connecting to a MediaBrowserService.")
            // The connection is asynchronous; the outcome arrives later through
            // connectionCallback, which is why that callback is assigned before the browser is
            // built.
            connect()
        }
    }
}
