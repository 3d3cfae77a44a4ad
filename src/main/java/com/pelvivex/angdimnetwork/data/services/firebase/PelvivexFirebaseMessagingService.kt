package com.pelvivex.angdimnetwork.data.services.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.preference.PreferenceManager
import androidx.core.app.NotificationCompat
import app.log.Logger
import com.pelvivex.bgvoice.android.mitarel.R
import com.pelvivex.bgvoice.android.mitarel.activities.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Handles FCM tokens and messages. A data message carrying both title and message is shown as a
 * notification.
 */
class PelvivexFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        Logger.logVerbose(TAG, "Refreshed token")

        sendRegistrationTokenToServer(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.logVerbose(TAG, "From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Logger.logVerbose(TAG, "Message data payload: ${remoteMessage.data}")

            handleNow(remoteMessage.data)

        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Logger.logVerbose(TAG, "Message Notification Body: ${it.body}")
        }
    }

    companion object {
        private const val TAG = "PelvivexFirebaseMessagingService"
    }

    /**
     * Only logs that a registration token is available; the token itself is not logged.
     *
     * @param token The new token.
     */
    private fun sendRegistrationTokenToServer(token: String?) {
        Logger.logVerbose(TAG, "sendRegistrationTokenToServer()")
    }


    private fun handleNow(data: Map<String, String>?) {
        Logger.logVerbose(TAG, "Short lived task is done.")
        // The drawer's notifications dialog stores 1 when the user turned them off.
        if (PreferenceManager.getDefaultSharedPreferences(this).getInt("gcm_options_prefs_name", 0) == 1) {
            return
        }
        // Both keys must be present with non-null values; otherwise no notification is shown.
        if (data != null && data.containsKey("title") && data.containsKey("message")) {
            val title = data["title"]
            val message = data["message"]
            if (title != null && message != null) {
                sendNotification(title, message)
            }
        }
    }
    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param title FCM message title received.
     * @param messageBody FCM message body received.
     */

    private fun sendNotification(title: String, messageBody: String) {
        val intent = Intent(this, MainActivity::class.java)
        // If MainActivity is already in the task, the activities above it are closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_ONE_SHOT lets this pending intent be sent only once.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.bg_logo_logo)
            .setContentTitle(title)
            .setSettingsText(title)
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager?.createNotificationChannel(channel)
        }

        // The fixed id 0 makes each new notification replace the previous one.
        notificationManager?.notify(0 /* ID of notification */, notificationBuilder.build())
    }

}
