package com.pelvivex.angdimnetwork.data.services.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** Which push messages become a notification, and what it shows. */
@RunWith(RobolectricTestRunner.class)
public class PelvivexFirebaseMessagingServiceTest {

    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void aDataMessageWithTitleAndMessageIsShown() {
        PelvivexFirebaseMessagingService service = Robolectric.setupService(PelvivexFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("server@fcm.example")
                .addData("title", "Нова обява").addData("message", "Вижте новите обяви в Чикаго").build());

        assertEquals(1, notifications().size());
        Notification shown = notifications().getAllNotifications().get(0);
        assertEquals("Нова обява", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Вижте новите обяви в Чикаго", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue((shown.flags & Notification.FLAG_AUTO_CANCEL) != 0);

        // a later message replaces the shown one
        service.onMessageReceived(new RemoteMessage.Builder("server@fcm.example")
                .addData("title", "Радио").addData("message", "Започва предаване").build());
        assertEquals(1, notifications().size());
    }

    @Test
    public void messagesWithoutTitleOrTextAreNotShown() {
        PelvivexFirebaseMessagingService service = Robolectric.setupService(PelvivexFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("server@fcm.example").addData("title", "Само заглавие").build());
        service.onMessageReceived(new RemoteMessage.Builder("server@fcm.example").addData("message", "Само текст").build());
        service.onMessageReceived(new RemoteMessage.Builder("server@fcm.example").build());
        assertEquals(0, notifications().size());
    }

    @Test
    public void noMessageIsShownWhileNotificationsAreTurnedOff() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("gcm_options_prefs_name", 1).commit();
        PelvivexFirebaseMessagingService service = Robolectric.setupService(PelvivexFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("server@fcm.example")
                .addData("title", "Нова обява").addData("message", "Вижте новите обяви").build());
        assertEquals(0, notifications().size());
    }
}
