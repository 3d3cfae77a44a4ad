/*
 * Publishes the media session's playback notification through ExoPlayer's
 * PlayerNotificationManager. Construction registers a low-importance channel on API 26 and later.
 * It then builds the manager with an adapter that reads the title, text, tap intent and artwork
 * from the session's current metadata. Artwork is loaded in a main-thread coroutine that downloads
 * on the IO dispatcher. The bitmap is handed back through the library's callback.
 */
package app.media.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.webkit.URLUtil

import com.pelvivex.bgvoice.android.mitarel.R

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager

import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val NOW_PLAYING_CHANNEL_ID = "com.example.android.uamp.media.NOW_PLAYING"
private const val NOW_PLAYING_NOTIFICATION_ID = 45881
/**
 * Helper class to encapsulate code for publishing the player's notification.
 */
class UampNotificationManager(
    private val context: Context,
    sessionToken: MediaSessionCompat.Token,
    notificationListener: PlayerNotificationManager.NotificationListener
) {

    /**
     * Parent of every artwork load launched on `scope`. Because `scope` runs on the main
     * dispatcher, the adapter's cached fields are written on the main thread once each download
     * returns.
     */
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    val notificationManager: PlayerNotificationManager

    init {
        val platformNotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val mediaController = MediaControllerCompat(context, sessionToken)

        // Notification channels exist only from API 26, so channel creation is skipped below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).apply {
                createNotificationChannel(
                    NotificationChannel(
                        NOW_PLAYING_CHANNEL_ID,
                        context.getString(R.string.notification_channel),
                        NotificationManager.IMPORTANCE_LOW
                    ).apply {
                        description = context.getString(R.string.notification_channel_description)
                    }
                )
            }
        }
        // On API 26 and later the channel must already exist before the manager posts under
        // NOW_PLAYING_CHANNEL_ID, which is why this step follows the channel block.
        notificationManager = PlayerNotificationManager.Builder(
            context,
            NOW_PLAYING_NOTIFICATION_ID,
            NOW_PLAYING_CHANNEL_ID,
            DescriptionAdapter(mediaController)
        ).setNotificationListener(notificationListener).build().apply {
            setMediaSessionToken(sessionToken)
            setSmallIcon(R.drawable.ic_notification)
            // Hide the rewind and fast forward actions.
            setUseRewindAction(false)
            setUseFastForwardAction(false)
        }
    }

    private inner class DescriptionAdapter(private val controller: MediaControllerCompat) :
        PlayerNotificationManager.MediaDescriptionAdapter {
        /**
         * Artwork cache: `currentBitmap` belongs to `currentIconUri`. A null bitmap means the load
         * is pending, failed, or there was no URI.
         */
        var currentIconUri: Uri? = null
        var currentBitmap: Bitmap? = null

        /**
         * Calling `toString` on a null title gives the text "null", because the safe-call chain
         * ends in a nullable value.
         */
        override fun getCurrentContentTitle(player: Player) =
            controller.getMetadata()?.description?.title.toString()

        override fun createCurrentContentIntent(player: Player) =
            controller.sessionActivity

        override fun getCurrentContentText(player: Player) =
            controller.getMetadata()?.description?.subtitle.toString()

        override fun getCurrentLargeIcon(
            player: Player,
            callback: PlayerNotificationManager.BitmapCallback
        ): Bitmap? {
            val iconUri = controller.getMetadata()?.description?.iconUri
            // The first call for song A stores A as the key, starts a load and returns null. Later
            // calls for A return the bitmap once it has loaded. Switching to song B resets both
            // fields and starts a new load. A failed load leaves the bitmap null, so every later
            // call for the same URI retries.
            return if (currentIconUri != iconUri || currentBitmap == null) {

                // Cache the bitmap for the current song so that successive calls to
                // `getCurrentLargeIcon` don't cause the bitmap to be recreated.
                currentIconUri = iconUri
                currentBitmap = null
                // The loaded bitmap reaches the notification through `callback.onBitmap`, not
                // through the return value. An exception is printed and leaves the bitmap null.
                scope.launch {
                    try {
                        currentBitmap = iconUri?.let {
                            resolveUriAsBitmap(it)
                        }
                        currentBitmap?.let { callback.onBitmap(it) }
                    } catch (e: Exception) {
                        println(e)
                    }
                }
                null
            } else {
                currentBitmap
            }
        }

        private suspend fun resolveUriAsBitmap(uri: Uri): Bitmap? {
            // Strings that URLUtil rejects return null with no I/O. Accepted strings are opened
            // with java.net.URL, and `decodeStream` returns null for data it cannot decode.
            return if (URLUtil.isValidUrl(uri.toString())) {
                withContext(Dispatchers.IO) {
                    // Block on downloading artwork.
                    URL(uri.toString()).openStream().use { BitmapFactory.decodeStream(it) }

                }
            } else {
                null
            }
        }
    }
}
