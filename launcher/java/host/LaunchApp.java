/*
 * Runs one scripted launch of the app as a single Robolectric test. launch goes from the splash
 * screen to the main screen and then to its opened drawer, waiting between steps in drive. drive
 * keeps idling the main looper in real time, so work the app posts from its own threads gets run,
 * and it presses the positive button of each newly shown alert dialog after capturing it. show
 * prints the visible texts that the recursive collect gathers, then writes a PNG whose number
 * comes from the shots counter, which runs across the whole launch.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvivex.angdimnetwork.splash.MitaRelSplashScreen;
import com.pelvivex.bgvoice.android.mitarel.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The README's start command: starts the backend stand-in, then the app as Android would under
 * Robolectric (the Application from the manifest, the launcher activity, the main looper driven
 * while the app's own threads work), answers each dialog with its first button, and prints what
 * each screen shows; a PNG of each screen goes to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    /**
     * Counts the pictures written so far. It is incremented before use, so the first file is named
     * 01-....
     */
    private int shots;

    @Test
    public void launch() throws Exception {
        // try-with-resources closes the server once the last screen is shown, and also when a step
        // throws.
        try (ServerStandIn server = new ServerStandIn()) {
            System.out.println("backend stand-in on port " + server.port);
            AppHost.start();
            Activity splash = Robolectric.buildActivity(MitaRelSplashScreen.class).setup().get();
            show("splash", splash.getWindow().getDecorView());
            // Waits up to 90 seconds for the splash to start another activity. peek leaves the
            // intent in place for the get on the next line; if nothing started in time, next is
            // null and the launch stops with an exception there.
            drive(() -> shadowOf(splash).peekNextStartedActivity() != null, 90000);
            Intent next = shadowOf(splash).getNextStartedActivity();
            System.out.println("started " + next.getComponent().getClassName());
            // Passing the splash's intent gives MainActivity the same extras the splash put into
            // it.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            // The supplier never reports done, so this pumps the looper and answers dialogs for
            // the full 4 seconds before the picture.
            drive(() -> false, 4000);
            show("main", main.getWindow().getDecorView());
            main.drawer.toggleMenu(false);
            // Gives the drawer 500 ms of looper time after the toggle, before its picture is
            // taken.
            drive(() -> false, 500);
            show("main with its drawer open", main.getWindow().getDecorView());
        }
    }

    /**
     * Checks done before each round and returns once it holds or once millis of wall-clock time
     * have passed, so a condition that is already true costs no idling.
     */
    private void drive(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // Remembers the dialog already answered, so a dialog still reported as the latest on later
        // rounds is not captured and clicked again.
        Dialog answered = null;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Runs everything posted to the main looper so far, including tasks posted by the
            // app's background threads since the last round.
            shadowOf(Looper.getMainLooper()).idle();
            Dialog latest = ShadowDialog.getLatestDialog();
            // Only an AlertDialog has the positive button pressed below. isShowing skips a latest
            // dialog that has already been dismissed.
            if (latest instanceof AlertDialog && latest != answered && latest.isShowing()) {
                answered = latest;
                show("dialog", latest.getWindow().getDecorView());
                ((AlertDialog) latest).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            }
            // The pause lets the app's other threads make progress between idles and limits the
            // loop to about 50 rounds a second.
            Thread.sleep(20);
        }
    }

    /**
     * Prints the texts before drawing, so they appear even when the picture fails. Any Throwable
     * from layout, drawing or writing the file is printed, and the launch goes on.
     */
    private void show(String name, View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + name + " ==");
        for (String text : texts) {
            System.out.println("  " + text);
        }
        try {
            // A view that has never been laid out has width 0, and Bitmap.createBitmap rejects a
            // zero size, so the view is first measured and laid out at 480x800.
            if (root.getWidth() == 0) {
                root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 480, 800);
            }
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            // For example, a fourth picture named "main with its drawer open" becomes
            // 04-main-with-its-drawer-open.png.
            File png = new File(dir, String.format("%02d-%s.png", ++shots, name.replace(' ', '-')));
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  (picture: " + png.getPath() + ")");
        } catch (Throwable noGraphics) {
            System.out.println("  (no picture: " + noGraphics + ")");
        }
    }

    /**
     * Walks the tree depth-first in child order. A view that isShown reports hidden, for itself or
     * through an ancestor, cuts off its whole subtree.
     */
    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are dropped, and newlines become spaces so that each text stays on one
            // printed line.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
