/*
 * End-to-end start-up tests. Each test calls AppHost.start, launches MitaRelSplashScreen against a
 * ServerStandIn serving stubs/server/data.json or a copy edited by dataWith, and uses run to pump
 * the main looper, answer alert dialogs and record their titles. A SecurityManager installed
 * before each test turns System.exit into an Exit exception. run catches that exception from the
 * looper, stores exitStatus and returns, which is how tests that loop with a done condition of
 * false come to an end. Outcomes are read from the dialog titles, the started intents, stored
 * preferences and logged analytics events. The last test goes on into MainActivity and plays a
 * station, using play to keep the looper clock in step with real time.
 */
package com.pelvivex.angdimnetwork.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mopub.mobileads.MoPubView;
import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.bgvoice.android.mitarel.activities.MainActivity;
import com.pelvivex.data.Business;
import com.pelvivex.data.BusinessAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;

import app.media.MediaConnection;
import app.ui.Utils;
import host.AppHost;
import host.ServerStandIn;

/**
 * The app starts from its launcher and runs the start-up tasks against the server stand-in: each
 * branch gets its cause from the stand-in's data or from what the app has stored. From the main
 * screen, a station of the radio card plays the stand-in's stream.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Stays null in the test that points the app at an unused port; stop closes it only when it is
     * set.
     */
    private ServerStandIn server;
    /**
     * Alert dialog titles in the order run answered them.
     */
    private final List<String> dialogs = new ArrayList<>();
    /**
     * Null until run catches an Exit; once it is set, run's loop stops.
     */
    private Integer exitStatus;

    /** Thrown in place of the process exit that SplashController.terminate asks for. */
    static final class Exit extends SecurityException {
        final int status;

        Exit(int status) {
            this.status = status;
        }
    }

    @Before
    public void trapExit() {
        // The empty checkPermission lets every other check pass, so only exits are trapped and
        // stop can remove the manager again.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // Exit is an unchecked SecurityException, so it can be thrown from checkExit, and
                // the exiting call unwinds instead of the JVM stopping.
                throw new Exit(status);
            }
        });
    }

    @After
    public void stop() {
        // Removing the manager lets later tests exit normally.
        System.setSecurityManager(null);
        if (server != null) {
            server.close();
        }
    }

    /**
     * Drives the main looper while the app's threads work until done, answering each dialog with
     * its first button, or its second when the title matches decline.
     */
    private void run(BooleanSupplier done, Predicate<String> decline, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        // Remembers the dialog already clicked, so a dialog still showing on the next pass is not
        // clicked again.
        Dialog answered = null;
        while (!done.getAsBoolean() && exitStatus == null) {
            try {
                // idle runs every queued main-looper task; an exit requested by one of those tasks
                // surfaces here as Exit.
                shadowOf(Looper.getMainLooper()).idle();
            } catch (Exit exit) {
                exitStatus = exit.status;
                return;
            }
            // Only the most recent dialog is looked at on each pass.
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest instanceof AlertDialog && latest != answered && latest.isShowing()) {
                answered = latest;
                // The title is read through the shadow, because AlertDialog offers no getter for
                // it.
                String title = String.valueOf(shadowOf((AlertDialog) latest).getTitle());
                // The title is recorded before decline is tested, so the predicate already sees
                // this dialog counted in dialogs.
                dialogs.add(title);
                ((AlertDialog) latest).getButton(decline.test(title)
                        ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_POSITIVE).performClick();
            }
            // The timeout is checked after each pass, and its message lists the dialogs seen so
            // far, showing where start-up stopped.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; dialogs so far: " + dialogs);
            }
            // The pause between passes lets the app's background threads make progress.
            Thread.sleep(20);
        }
    }

    private ActivityController<MitaRelSplashScreen> launch() {
        AppHost.start();
        // setup takes the splash through create, start and resume.
        return Robolectric.buildActivity(MitaRelSplashScreen.class).setup();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static boolean eulaAccepted() {
        String country = Utils.getInstance().getCountryCode();
        // Reads a preferences file named after the country code plus ".eula", using the key Utils
        // gives for that country; the result is false while nothing is stored.
        return RuntimeEnvironment.getApplication().getSharedPreferences(country + ".eula", 0)
                .getBoolean(Utils.getInstance().getEulaAcceptedKey(country), false);
    }

    /** A copy of the stand-in's data with one text replaced. */
    private static String dataWith(String from, String to) throws Exception {
        // The path is relative to the working directory.
        String data = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8);
        // Fails early when the text is missing; otherwise replace would leave the data unchanged
        // and the test would run against the wrong data.
        assertTrue(data.contains(from));
        // nanoTime gives each call a new file name.
        String copy = "target/data-" + System.nanoTime() + ".json";
        Files.write(Paths.get(copy), data.replace(from, to).getBytes(StandardCharsets.UTF_8));
        return copy;
    }

    /** The first activity the splash started (Robolectric hands them back latest first). */
    private static Intent firstStarted(ActivityController<MitaRelSplashScreen> splash) {
        // Each getNextStartedActivity call takes one intent, latest first, and the loop keeps the
        // last non-null one: if the splash started A and then B, the calls return B and then A, so
        // the result is A.
        Intent first = null;
        for (Intent i; (i = shadowOf(splash.get()).getNextStartedActivity()) != null; ) {
            first = i;
        }
        return first;
    }

    @Test
    public void splashRunsTheStartUpTasksThenOpensTheMainScreenWithItsDrawer() throws Exception {
        server = new ServerStandIn();
        ActivityController<MitaRelSplashScreen> splash = launch();

        // peek leaves the intent queued, so it can still be taken right afterwards.
        run(() -> shadowOf(splash.get()).peekNextStartedActivity() != null, title -> false, 60000);

        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // With decline always false, both dialogs get their positive button, and the server's
        // "Welcome" message comes before the EULA.
        assertEquals("server message, then the EULA", List.of("Welcome", text(R.string.eula_title)), dialogs);
        assertTrue(eulaAccepted());
        assertEquals("the EULA answer's business ad is shown", View.VISIBLE,
                splash.get().findViewById(R.id.ad_layout).getVisibility());
        // Events are strings matched by their name prefix and their key=value text.
        List<String> events = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getLoggedEvents();
        assertTrue("the start-up durations are recorded", events.stream().anyMatch(e -> e.startsWith("SplashScreen ")
                && e.contains("ServerConfigTask=duration") && e.contains("total_duration=")));
        assertTrue("the device was registered", events.stream().anyMatch(e -> e.startsWith("BackendRegisterFCM ") && e.contains("code=0")));

        // MainActivity is built from the splash's own start intent.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        run(() -> main.get().findViewById(R.id.drawer_items_list) != null, title -> false, 10000);
        assertNotNull(main.get().getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment));
        MoPubView banner = main.get().findViewById(R.id.banner).findViewById(R.id.adview);
        assertEquals("the home screen's banner has its ad unit", "fc4ab103b58a7df94b6ee4a02a2bb434", banner.getAdUnitId());
        // Keywords are comma-separated key:value pairs.
        assertEquals("community:community,city_guide:city_guide", banner.getKeywords());

        dialogs.clear();
        // A second splash in the same test, with the acceptance from the first run still stored.
        ActivityController<MitaRelSplashScreen> again = Robolectric.buildActivity(MitaRelSplashScreen.class).setup();
        run(() -> shadowOf(again.get()).peekNextStartedActivity() != null, title -> false, 60000);
        assertFalse("an accepted EULA is not shown again", dialogs.contains(text(R.string.eula_title)));
    }

    @Test
    public void decliningTheEulaShowsTheDeclineNoticeAndShutsTheAppDown() throws Exception {
        server = new ServerStandIn();
        launch();

        // The EULA is declined; the notice after it has only its OK button.
        run(() -> false, title -> title.equals(text(R.string.eula_title))
                && Collections.frequency(dialogs, title) == 1, 60000);

        // The notice has the EULA's title. Because run records the title before testing decline,
        // the first EULA dialog sees a count of 1 and is declined, while the notice sees 2 and
        // gets its positive button.
        assertEquals(List.of("Welcome", text(R.string.eula_title), text(R.string.eula_title)), dialogs);
        // Status 0 comes from the Exit that run caught.
        assertEquals(Integer.valueOf(0), exitStatus);
        assertFalse(eulaAccepted());
    }

    @Test
    public void aTooOldVersionMustUpdateThroughTheStoreAndTheAppShutsDown() throws Exception {
        // The only change raises min_version_code from 1 to 2, and the test expects the mandatory
        // update dialog to follow.
        server = new ServerStandIn(dataWith("\"min_version_code\": 1", "\"min_version_code\": 2"));
        ActivityController<MitaRelSplashScreen> splash = launch();

        run(() -> false, title -> false, 60000);

        assertEquals(List.of(text(R.string.mandatory_update_title)), dialogs);
        // The splash may start more than one activity, and the store intent is the earliest of
        // them.
        Intent store = firstStarted(splash);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // A market URI that names the app's own package.
        assertEquals("market://details?id=" + RuntimeEnvironment.getApplication().getPackageName(), store.getDataString());
        assertEquals(Integer.valueOf(0), exitStatus);
    }

    @Test
    public void aServerMessageUpdateButtonOpensItsPageAndTheAppShutsDown() throws Exception {
        // Gives messageurl a path and raises max_version_code from 0 to 1.
        server = new ServerStandIn(dataWith("\"messageurl\": \"\", \"max_version_code\": 0",
                "\"messageurl\": \"/mobile\", \"max_version_code\": 1"));
        ActivityController<MitaRelSplashScreen> splash = launch();

        run(() -> false, title -> false, 60000);

        assertEquals(List.of("Welcome", "New features"), dialogs);
        assertEquals("http://127.0.0.1:" + server.port + "/mobile", firstStarted(splash).getDataString());
        assertEquals(Integer.valueOf(0), exitStatus);
    }

    @Test
    public void aServerMessageWithoutButtonsIsPassedOverAndTheStartUpGoesOnToTheMainScreen() throws Exception {
        // Empties the server message's button list.
        server = new ServerStandIn(dataWith("\"servermsgbuttons\": [\"OK\"]", "\"servermsgbuttons\": []"));
        ActivityController<MitaRelSplashScreen> splash = launch();

        run(() -> shadowOf(splash.get()).peekNextStartedActivity() != null, title -> false, 60000);

        assertEquals(MainActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        // The EULA being stored as accepted shows that start-up went on past the buttonless
        // message.
        assertTrue("the EULA after the message was answered", eulaAccepted());
    }

    @Test
    public void configThatKeepsFailingIsRetriedThenShownAsAnErrorAndTheAppShutsDown() throws Exception {
        System.setProperty("mitarel.baseUrl", "http://127.0.0.1:9");
        long started = System.currentTimeMillis();
        try {
            launch();
            run(() -> false, title -> false, 60000);
        } finally {
            // Cleared in finally, so later tests use the default base URL.
            System.clearProperty("mitarel.baseUrl");
        }

        // Two retries wait at least 2 s and then 4 s before the error is given up on.
        assertTrue(System.currentTimeMillis() - started >= 6000);
        // The error dialog is the only dialog shown.
        assertEquals(List.of("Bg Link Message"), dialogs);
        assertEquals(Integer.valueOf(0), exitStatus);
    }

    @Test
    public void aSplashAdWithoutBusinessIsSkippedForTheNextAd() {
        // The stand-in gives every splash ad a business, so the task gets its ads here.
        BusinessAd noBusiness = new BusinessAd();
        // A 60000 ms play time keeps the timer from moving to another ad while the test runs.
        noBusiness.setTimeToPlayAd(60000);
        BusinessAd withBusiness = new BusinessAd();
        withBusiness.setBusiness(new Business());
        withBusiness.setTimeToPlayAd(60000);
        BusinessAdTask task = new BusinessAdTask();
        task.setAds(List.of(noBusiness, withBusiness));
        try {
            // Starting from the first ad, the one without a business is passed over.
            task.scheduleNextAd();
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull("an ad is shown", task.getResource().getValue());
            // Index 1 is the ad that has a business.
            assertEquals(1, ((BusinessAdData) task.getResource().getValue().data).index);
            assertNull("the rotation goes on", task.getCommands().getValue());
        } finally {
            // Cancelled in finally, so the timer does not fire after the test.
            task.getAdTimer().cancel();
        }
    }

    /**
     * Drives the main looper, its clock in step with the wall clock so that the player plays, until
     * what is shown passes done.
     */
    private static List<String> play(Supplier<List<String>> shown, Predicate<List<String>> done, long timeoutMs)
            throws InterruptedException {
        long start = System.currentTimeMillis();
        // Each pass advances the looper clock by the real time since the last pass (now - last),
        // so the player's timed callbacks keep pace with the wall clock.
        for (long last = start, now; ; last = now) {
            List<String> values = shown.get();
            if (done.test(values)) {
                return values;
            }
            // The timeout is measured at the previous pass's time, so it can trip up to one pass
            // late.
            if (last - start > timeoutMs) {
                throw new AssertionError("timed out; shown: " + values);
            }
            Thread.sleep(20);
            now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
        }
    }

    @Test
    public void aStationPlayedFromTheRadioCardShowsEachNewSongInItsNotificationCardAndSession() throws Exception {
        // Shortens song_seconds from 180 to 8, so several songs change within the 30000 ms waits.
        server = new ServerStandIn(dataWith("\"song_seconds\": 180", "\"song_seconds\": 8"));
        ActivityController<MitaRelSplashScreen> splash = launch();
        run(() -> shadowOf(splash.get()).peekNextStartedActivity() != null, title -> false, 60000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash.get()).getNextStartedActivity()).setup().get();
        // Waits up to 20 s for the radio card's first station to appear.
        run(() -> main.findViewById(R.id.station_one) != null, title -> false, 20000);

        // The play button of the card's first station; the stand-in's stream then names each new song.
        main.findViewById(R.id.station_one).performClick();
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The notification's title and text, the card's song and the session's song.
        Supplier<List<String>> shown = () -> {
            // The first posted notification, or null before anything is posted.
            Notification n = shadowOf(manager).getAllNotifications().stream().findFirst().orElse(null);
            MediaMetadataCompat session = MediaConnection.instance.getMediaController().getMetadata();
            // Entries: 0 notification title, 1 notification text, 2 card song, 3 session subtitle,
            // with null where there is no notification or session metadata.
            return Arrays.asList(n == null ? null : String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)),
                    n == null ? null : String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)),
                    String.valueOf(((TextView) main.findViewById(R.id.station_one_song_title)).getText()),
                    session == null ? null : String.valueOf(session.getDescription().getSubtitle()));
        };
        // Agreement means the notification shows the expected station title and the same song
        // appears in the notification, the card and the session.
        Predicate<List<String>> agree = s -> "BG Voice Radio".equals(s.get(0)) && s.get(1) != null
                && s.get(1).equals(s.get(2)) && s.get(1).equals(s.get(3));
        // Remembers the song on which the three first agree.
        String first = play(shown, agree, 30000).get(1);
        // The station's next song reaches the session and the card; the notification follows at once,
        // not only at the player's next event (the song after).
        play(shown, s -> s.get(3) != null && !s.get(3).equals(first) && s.get(3).equals(s.get(2)), 30000);
        // Once the new song is in the session and on the card, the notification has 2 s to catch
        // up, well short of the 8 s song length.
        play(shown, agree, 2000);
    }
}
