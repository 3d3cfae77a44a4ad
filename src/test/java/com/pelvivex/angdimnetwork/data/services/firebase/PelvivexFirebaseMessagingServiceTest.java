/*
 * Tests PelvivexFirebaseMessagingService by calling onMessageReceived directly with data messages
 * built in the test, then reading what was posted through Robolectric's shadow
 * NotificationManager. The first test also sends the posted notification's content intent and
 * builds MainActivity from the start intent that Robolectric records. The other two tests expect
 * nothing to be posted: one sends messages that lack the title or message data, and the other
 * stores a preference value before the message arrives. Each test sees only its own notifications,
 * because Robolectric resets the application between tests.
 */
package com.pelvivex.angdimnetwork.data.services.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.RemoteMessage;
import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.bgvoice.android.mitarel.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import host.AppRun;
import host.ServerStandIn;

/** Which push messages become a notification, what it shows, and what a tap on it opens. */
@RunWith(RobolectricTestRunner.class)
public class PelvivexFirebaseMessagingServiceTest {

    /**
     * Looks the manager up from the current application on every call, so each read reflects what
     * has been posted so far.
     */
    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void aMessageIsShownAndTappingItOpensTheMainScreen() throws Exception {
        // try-with-resources closes the server when the test ends, even after a failed assertion.
        try (ServerStandIn server = new ServerStandIn()) {
            AppRun.toMainScreen();
            // setupService creates the service and runs onCreate, so onMessageReceived runs on a
            // service that has been created.
            PelvivexFirebaseMessagingService service = Robolectric.setupService(PelvivexFirebaseMessagingService.class);
            // A data-only message: the "title" and "message" keys carry the texts, and the sender
            // address exists only because the Builder requires one.
            service.onMessageReceived(new RemoteMessage.Builder("server@fcm.example")
                    .addData("title", "Нова обява").addData("message", "Вижте новите обяви в Чикаго").build());

            // Exactly one posted notification shows that the message is posted once.
            assertEquals(1, notifications().size());
            Notification shown = notifications().getAllNotifications().get(0);
            assertEquals("Нова обява", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals("Вижте новите обяви в Чикаго", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            // FLAG_AUTO_CANCEL makes Android remove the notification when it is tapped.
            assertTrue((shown.flags & Notification.FLAG_AUTO_CANCEL) != 0);

            // The tap starts an activity only when the manifest has it, as Android does.
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).checkActivities(true);
            // Firing the PendingIntent does not launch anything under Robolectric; the start is
            // recorded on the application instead.
            shown.contentIntent.send();
            // getNextStartedActivity takes the recorded intent off the queue.
            Intent tap = shadowOf(app).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
            // The activity is built from the tap's own intent, so whatever the notification put
            // into that intent reaches MainActivity.
            MainActivity opened = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
            // The nav host check that follows is made only after the drawer list exists.
            AppRun.drive(() -> opened.findViewById(R.id.drawer_items_list) != null, 10000);
            assertTrue(opened.findViewById(R.id.main_nav_host_fragment).isShown());

            // a later message replaces the shown one
            service.onMessageReceived(new RemoteMessage.Builder("server@fcm.example")
                    .addData("title", "Радио").addData("message", "Започва предаване").build());
            // The count stays at 1 rather than 2, which Android does only when the second post
            // reuses the first one's id and tag.
            assertEquals(1, notifications().size());
        }
    }

    @Test
    public void messagesWithoutTitleOrTextAreNotShown() {
        // No server is started here, because none of these messages is expected to get as far as
        // posting.
        PelvivexFirebaseMessagingService service = Robolectric.setupService(PelvivexFirebaseMessagingService.class);
        // Title only.
        service.onMessageReceived(new RemoteMessage.Builder("server@fcm.example").addData("title", "Само заглавие").build());
        // Message text only.
        service.onMessageReceived(new RemoteMessage.Builder("server@fcm.example").addData("message", "Само текст").build());
        // Neither key.
        service.onMessageReceived(new RemoteMessage.Builder("server@fcm.example").build());
        // A count of zero after all three shows that either missing key alone prevents posting.
        assertEquals(0, notifications().size());
    }

    @Test
    public void noMessageIsShownWhileNotificationsAreTurnedOff() {
        // commit writes synchronously, so the value is stored before the service reads
        // preferences.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("gcm_options_prefs_name", 1).commit();
        PelvivexFirebaseMessagingService service = Robolectric.setupService(PelvivexFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("server@fcm.example")
                .addData("title", "Нова обява").addData("message", "Вижте новите обяви").build());
        // The message has both texts, so the stored value alone is what prevents the post.
        assertEquals(0, notifications().size());
    }
}
