package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;

import com.pelvivex.angdimnetwork.splash.MitaRelSplashScreen;
import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.bgvoice.android.mitarel.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/**
 * Starts the app from its launcher (as AppStartTest does) against a running server stand-in and
 * follows the splash to the main screen, answering each dialog with its first button.
 */
public final class AppRun {
    private AppRun() {
    }

    public static ActivityController<MainActivity> toMainScreen() throws InterruptedException {
        AppHost.start();
        Activity splash = Robolectric.buildActivity(MitaRelSplashScreen.class).setup().get();
        drive(() -> shadowOf(splash).peekNextStartedActivity() != null, 60000);
        ActivityController<MainActivity> main =
                Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        drive(() -> main.get().findViewById(R.id.drawer_items_list) != null, 10000);
        return main;
    }

    /** Drives the main looper while the app's threads work until done, answering dialogs. */
    public static void drive(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        Dialog answered = null;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest instanceof AlertDialog && latest != answered && latest.isShowing()) {
                answered = latest;
                ((AlertDialog) latest).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }
}
