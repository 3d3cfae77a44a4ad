/*
 * Opens a mail app with a prefilled feedback message: sendFeedbackEmail builds a mailto URI whose
 * body holds the message, a device line and the text of a log file in app-specific external
 * storage when that file can be read. If no app handles the intent an alert is shown; otherwise
 * the activity is finished on the UI thread with a slide-down transition.
 */
package app.support;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;

import com.pelvivex.bgvoice.android.mitarel.R;

import com.pelvivex.bgvoice.android.mitarel.activities.EmailBG_LinkActivity;
import app.log.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class FeedbackEmailSender
{
    public void sendFeedbackEmail(FragmentActivity activity, String email, String subject, String message) {
        StringBuilder builder = new StringBuilder();
        builder.append("mailto:");
        builder.append(email);
        builder.append("?subject=");
        builder.append(Uri.encode(subject));
        builder.append("&body=");
        builder.append(Uri.encode(message));

        // Each body part is encoded on its own and joined after encoding, so the device line
        // directly follows the user's text within the body.
        builder.append(Uri.encode("\nDevice: " + Build.MANUFACTURER + " " +
                Build.MODEL + " " + Build.VERSION.RELEASE));

        File dir = null;
        // The log directory is used only when external storage is mounted and the directory exists
        // or can be created; in any other case no log text is attached.
        if (activity != null) {
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                // Can read and write the media
                dir = activity.getExternalFilesDir("/attachement");
                if (dir != null) {
                    if (!dir.exists()) {
                        if (!dir.mkdir()) {
                            // Couldn't create the directory.
                            dir = null;
                        }
                    }
                }
            }
        }

        File logFile = (dir != null)
                ? new File(dir, String.format(EmailBG_LinkActivity.LOG_REPORT_FILE_NAME_IN_MEMORY, "/Acme_1"))
                : null;
        BufferedReader bufferedReader = null;
        StringBuilder text = new StringBuilder();
        String line;
        // Read errors are ignored: whatever text was read before the error is still attached, and
        // a missing file adds nothing to the body.
        try {
            if (logFile != null) {
                bufferedReader = new BufferedReader(new FileReader(logFile));
                // readLine drops line terminators, so the log's lines are joined with no separator
                // between them.
                while ((line = bufferedReader.readLine()) != null) {
                    text.append(line);
                }
            }
        }
        catch (FileNotFoundException e) {}
        catch (IOException e) {}
        finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        builder.append(Uri.encode(text.toString()));
        String uri = builder.toString();

        // ACTION_VIEW on a mailto URI lets an installed mail app handle it; if none can,
        // startActivity throws ActivityNotFoundException, which is caught below.
        Intent emailIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
        boolean started = false;
        try {
            Logger.logError(this, "Feedback->Email->start ACTION_VIEW email intent: " + email);
            activity.startActivity(emailIntent);
            started = true;
        } catch (android.content.ActivityNotFoundException ex) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            dialogBuilder.setTitle("Cannot create an email");
            dialogBuilder.setMessage("Please make sure you have email account set up.");
            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();
        } finally {
            // Finishes the activity only once the mail app was started, so the error dialog stays
            // on screen otherwise.
            if (started && activity != null && !activity.isFinishing()) {
                activity.runOnUiThread((new Runnable() {
                    @Override
                    public void run() {
                        activity.finish();
                        activity.overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                    }
                }));
            }
        }
    }
}
