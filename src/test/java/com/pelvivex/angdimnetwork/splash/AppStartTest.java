package com.pelvivex.angdimnetwork.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.bgvoice.android.mitarel.activities.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import host.AppHost;
import host.ServerStandIn;

/** The app starts from its launcher, runs the start-up tasks against the server stand-in and reaches the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private static ServerStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ServerStandIn();
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    /** Drives the main looper while background work runs, answering each dialog with its first button. */
    static List<String> runUntil(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        List<String> dialogs = new ArrayList<>();
        long end = System.currentTimeMillis() + timeoutMs;
        AlertDialog answered = null;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            android.app.Dialog latest = ShadowDialog.getLatestDialog();
            if (latest instanceof AlertDialog && latest != answered && latest.isShowing()) {
                answered = (AlertDialog) latest;
                dialogs.add(String.valueOf(shadowOf(answered).getTitle()));
                answered.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; dialogs so far: " + dialogs);
            }
            Thread.sleep(20);
        }
        return dialogs;
    }

    @Test
    public void splashRunsTheStartUpTasksThenOpensTheMainScreenWithItsDrawer() throws Exception {
        AppHost.start();
        ActivityController<MitaRelSplashScreen> splash = Robolectric.buildActivity(MitaRelSplashScreen.class).setup();

        List<String> dialogs = runUntil(() -> shadowOf(splash.get()).peekNextStartedActivity() != null, 60000);

        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue("the EULA was shown: " + dialogs, dialogs.contains(RuntimeEnvironment.getApplication().getString(R.string.eula_title)));
        SharedPreferences eula = RuntimeEnvironment.getApplication().getSharedPreferences(
                app.ui.Utils.getInstance().getCountryCode() + ".eula", 0);
        assertTrue(eula.getBoolean(app.ui.Utils.getInstance().getEulaAcceptedKey(app.ui.Utils.getInstance().getCountryCode()), false));

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        runUntil(() -> main.get().findViewById(R.id.drawer_items_list) != null, 10000);
        View drawerList = main.get().findViewById(R.id.drawer_items_list);
        assertNotNull(drawerList);
        Fragment host = main.get().getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment);
        assertNotNull(host);
    }
}
