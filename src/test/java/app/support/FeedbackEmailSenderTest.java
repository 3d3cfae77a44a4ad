/*
 * Runs FeedbackEmailSender.sendFeedbackEmail on a real FragmentActivity and reads the Intent it
 * starts from the activity's shadow. The body is the given text, a device line built from Build
 * and, when external storage is mounted, the text of a log report file in the app's attachement
 * directory, added with its line breaks removed. Subject and body are URI-encoded into a mailto
 * link opened with ACTION_VIEW, and the activity finishes after the start; when no app can take
 * the link an error dialog is shown and the activity stays open.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** The feedback e-mail: address, subject, body, device line and the saved log report. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackEmailSenderTest {

    @Test
    public void theMailtoCarriesSubjectBodyDeviceAndLogReport() throws IOException {
        // Mounted storage lets the log report be read; the other tests set REMOVED to leave it
        // out.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The sender reads this file from the attachement directory under the external files dir,
        // which is why its content shows up in the body.
        File dir = activity.getExternalFilesDir("/attachement");
        assertTrue(dir.isDirectory() || dir.mkdirs());
        try (FileWriter log = new FileWriter(new File(dir, "Acme_1_log_report.txt"))) {
            log.write("line one\nline two\n");
        }

        new FeedbackEmailSender().sendFeedbackEmail(activity, "feedback@mail.example", "Feedback", "Hello");
        // Idling the main looper runs any work the sender posts before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        // Expected body: "Hello", a newline, "Device: " with maker, model and release, then the
        // log lines joined with nothing between them, all encoded as one string.
        assertEquals("mailto:feedback@mail.example?subject=Feedback&body=" + Uri.encode("Hello\nDevice: " + Build.MANUFACTURER + " "
                + Build.MODEL + " " + Build.VERSION.RELEASE + "line oneline two"), sent.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutStorageTheMailHasNoLogReport() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        new FeedbackEmailSender().sendFeedbackEmail(activity, "feedback@mail.example", "Feedback", "Hello");

        // With storage removed, the body ends right after the device line.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString()
                .endsWith(Uri.encode("Device: " + Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE)));
    }

    @Test
    public void aHashOrAmpersandStaysInsideSubjectAndBody() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        new FeedbackEmailSender().sendFeedbackEmail(activity, "feedback@mail.example", "Q&A", "Order #12");

        Uri data = shadowOf(activity).getNextStartedActivity().getData();
        // # is encoded as %23, so it cannot start a URI fragment, and & becomes %26, so it cannot
        // split the query.
        assertNull(data.getFragment());
        assertTrue(data.toString().startsWith("mailto:feedback@mail.example?subject=Q%26A&body=Order%20%2312"));
    }

    @Test
    public void withoutAMailAppTheErrorDialogStaysAndTheScreenIsNotClosed() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // checkActivities(true) makes startActivity fail when no activity resolves the intent, as
        // on a device without a mail app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        new FeedbackEmailSender().sendFeedbackEmail(activity, "feedback@mail.example", "Feedback", "Hello");
        shadowOf(Looper.getMainLooper()).idle();

        // On that failure path the AlertDialog is showing and the activity is not finishing.
        assertFalse(activity.isFinishing());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
