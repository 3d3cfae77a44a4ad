package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivex.angdimnetwork.splash.MitaRelSplashScreen;
import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.bgvoice.android.mitarel.activities.MainActivity;
import com.pelvivex.data.BG_LinkCategory;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import app.mitarel.home.binding.CategoryListFragment;

/**
 * Starts the app from its launcher (as AppStartTest does) against a running server stand-in and
 * follows the splash to the main screen, answering each dialog with its first button; then goes
 * where a user goes, with the main looper driven while the app's own threads work.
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
        run(done, timeoutMs, true);
    }

    /** Drives the main looper until done, leaving dialogs to the caller. */
    public static void await(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        run(done, timeoutMs, false);
    }

    /** Drives the main looper for ms while the app's threads work. */
    public static void idle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        run(() -> System.currentTimeMillis() >= end, ms + 1000, false);
    }

    private static void run(BooleanSupplier done, long timeoutMs, boolean answer) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        Dialog answered = null;
        while (!done.getAsBoolean()) {
            // The tasks due now, a bounded number: a running animation (a spinner) asks for a
            // frame after each frame, so the main looper is never idle while one shows.
            ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
            for (int i = 0; i < 500 && !looper.isIdle(); i++) {
                looper.runOneTask();
            }
            Dialog latest = ShadowDialog.getLatestDialog();
            if (answer && latest instanceof AlertDialog && latest != answered && latest.isShowing()) {
                answered = latest;
                ((AlertDialog) latest).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** The screen the main screen's navigation host shows now. */
    public static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Scrolls the home grid to the category of this name, as the user does, and taps it. */
    public static void openHomeCategory(MainActivity main, String name) throws InterruptedException {
        View root = main.getWindow().getDecorView();
        drive(() -> find(root, v -> v instanceof RecyclerView
                && ((RecyclerView) v).getAdapter() instanceof CategoryListFragment.CategoryAdapter) != null, 10000);
        RecyclerView grid = (RecyclerView) find(root, v -> v instanceof RecyclerView
                && ((RecyclerView) v).getAdapter() instanceof CategoryListFragment.CategoryAdapter);
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        Predicate<View> tile = v -> v.getTag() instanceof BG_LinkCategory && name.equals(((BG_LinkCategory) v.getTag()).getName());
        drive(() -> find(root, tile) != null, 10000);
        find(root, tile).performClick();
    }

    /** The first view under root (itself included) that matches, or null. */
    public static View find(View root, Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first shown text view under root with this text, or null. */
    public static TextView text(View root, String text) {
        return (TextView) find(root, v -> v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText()));
    }

    /** Taps the shown text as a user does: the click reaches the nearest clickable view around it. */
    public static void tap(View root, String text) {
        View view = text(root, text);
        if (view == null) {
            throw new AssertionError("no shown text \"" + text + "\"");
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
