/*
 * Tests drive the app from its start screen against a ServerStandIn, which each test opens in a
 * try-with-resources block so it is closed when the test ends. The helpers chain together: openAd
 * and openNewAdForm both call openList, which goes home, taps the classified ads tile and waits
 * for a filled list. Each later step waits with AppRun.drive until the expected fragment or view
 * is there before acting, because the app answers asynchronously. The server's log is the shared
 * record: asked counts the requests to a path, and contains checks what the server stored or sent.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.talteRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.bgvoice.android.mitarel.activities.MainActivity;
import com.pelvivex.bgvoice.android.mitarel.activities.SplitStreetViewPanoramaAndMapActivity;
import com.pelvivex.bgvoice.android.mitarel.ui.home.HomeFragment;
import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.detailAds.DetailTalvaTecViewPagerWrapperFragment;
import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.detailAds.RespondToTalvaTecEmailFragment;
import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.newAd.MitaRelSubmitNewAd;
import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.newAd.confirmation.TalvaTecConfirmationFragment;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import app.support.CityUtils;
import host.AppRun;
import host.DeviceGeocoder;
import host.ServerStandIn;
import host.WebPages;

/**
 * The classified ads, from the app's start against the server stand-in: the list, an ad's details
 * pager with its contacts, the reply to an ad's author, and a new ad.
 */
@RunWith(RobolectricTestRunner.class)
public class TalteRoFragmentTest {

    /** Home, the classified ads tile: the list once the server's answer is shown. */
    private static TalteRoFragment openList(MainActivity main) throws InterruptedException {
        // The tile is found by its label, so this text must match the home screen exactly.
        AppRun.openHomeCategory(main, "Classified ads");
        // Waits up to 10 s until the fragment is shown and its adapter has items, so callers get a
        // list whose server answer is already bound, not merely a shown but empty one.
        AppRun.drive(() -> AppRun.shown(main) instanceof TalteRoFragment
                && ((TalteRoFragment) AppRun.shown(main)).adapter.getItemCount() > 0, 10000);
        return (TalteRoFragment) AppRun.shown(main);
    }

    /**
     * Reads the groups in the adapter's own order, so the assertions also check the order the
     * server sent.
     */
    private static List<String> groupTitles(TalteRoFragment list) {
        List<String> titles = new ArrayList<>();
        for (Object group : list.adapter.getGroups()) {
            // Every group must be a TalvaTecCategory, or the cast throws ClassCastException.
            titles.add(((TalvaTecCategory) group).getTitle());
        }
        return titles;
    }

    private static int asked(ServerStandIn server, String path) throws Exception {
        // Counts occurrences by splitting on the path. The limit of -1 keeps trailing empty
        // pieces, so "a getX b getX" splits into three pieces and gives 3 - 1 = 2, not 1. The path
        // is read as a regular expression.
        return server.log().split(path, -1).length - 1;
    }

    /**
     * The list shows the server's groups in order, an expanded group shows its ads, and a refresh
     * asks the server once more.
     */
    @Test
    public void theListShowsTheServersCategoriesWithTheirAdsAndPullingAsksAgain() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            MainActivity main = AppRun.toMainScreen().get();
            TalteRoFragment list = openList(main);
            View root = list.requireView();

            // The home tile names the list; the list asks for every category, in the server's order.
            assertEquals("Classified ads", ((TextView) root.findViewById(R.id.toolbar_category)).getText().toString());
            assertEquals(List.of("Jobs offered", "For rent", "Services", "For sale", "Others"), groupTitles(list));
            // Tapping a group title expands it; its ads only then become findable by text.
            AppRun.tap(root, "Jobs offered");
            AppRun.drive(() -> AppRun.text(root, "Waiter wanted") != null, 5000);
            assertNotNull(AppRun.text(root, "Cook wanted"));
            assertNotNull(AppRun.text(root, "$20/h"));

            // Exactly one list request after opening, so opening the list does not ask twice.
            assertEquals(1, asked(server, "getTalteRoListPerCategory"));
            // onRefresh is called directly, as the pull gesture would call it; the wait ends only
            // when loading is off and items are back.
            list.onRefresh();
            AppRun.drive(() -> !list.getViewModel().getLoading().getValue() && list.adapter.getItemCount() > 0, 10000);
            assertEquals(2, asked(server, "getTalteRoListPerCategory"));
            assertEquals(List.of("Jobs offered", "For rent", "Services", "For sale", "Others"), groupTitles(list));
        }
    }

    /** The page of the pager that shows this ad's text. */
    private static View page(View root, String content) {
        // The ad text must sit directly in the page layout, so its parent is the page and lookups
        // through it stay inside that ad.
        return (View) AppRun.text(root, content).getParent();
    }

    /** Home, the list, the first group: taps this ad and waits for its details. */
    private static View openAd(MainActivity main, String title) throws InterruptedException {
        // Always starts again from home, and the ad must be in the first group, since only that
        // group is expanded.
        View root = openList(main).requireView();
        AppRun.tap(root, "Jobs offered");
        AppRun.drive(() -> AppRun.text(root, title) != null, 5000);
        AppRun.tap(root, title);
        // Waits for both the details fragment and a ViewPager inside its view, since the pager is
        // read right after.
        AppRun.drive(() -> AppRun.shown(main) instanceof DetailTalvaTecViewPagerWrapperFragment
                && AppRun.find(AppRun.shown(main).requireView(), v -> v instanceof ViewPager) != null, 5000);
        return AppRun.shown(main).requireView();
    }

    /**
     * The details pager starts on the tapped ad; call, zip code and e-mail each open their own
     * screen.
     */
    @Test
    public void theDetailsPagerSwipesBetweenTheAdsAndItsContactsCallMailAndMap() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            MainActivity main = AppRun.toMainScreen().get();
            View details = openAd(main, "Waiter wanted");
            ViewPager pager = (ViewPager) AppRun.find(details, v -> v instanceof ViewPager);
            // Position 1 shows that the pager opens on the tapped ad, not on the group's first
            // one.
            assertEquals(1, pager.getCurrentItem());
            assertEquals("Waiter wanted", ((TextView) details.findViewById(R.id.small_ad_title)).getText().toString());

            // A swipe to the group's first ad shows its title and price.
            pager.setCurrentItem(0, false);
            // setCurrentItem without smooth scroll; the short idle lets the page change run before
            // the title is read.
            AppRun.idle(200);
            // The title is read from the details root, not from a page, so it follows whichever
            // page is current.
            assertEquals("Cook wanted", ((TextView) details.findViewById(R.id.small_ad_title)).getText().toString());
            // The page is located by its unique body text, so later lookups cannot hit a
            // neighbouring page that the pager keeps built.
            View cook = page(details, "Restaurant on Milwaukee Ave needs an experienced cook for Bulgarian dishes. Full time.");

            // Call: the dialler, with the ad's number.
            AppRun.find(cook, v -> v.getId() == R.id.naberi).performClick();
            AppRun.idle(200);
            // getNextStartedActivity takes the intent off the shadow's queue, so later checks only
            // see activities started after it.
            Intent dial = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:+1 773 555 1111", dial.getDataString());

            // The zip code: the device's geocoder places it, and the map opens there. The geocoder
            // is slow, as over a slow network, and the screen does not wait for it.
            DeviceGeocoder.knows("60630", 41.9735, -87.7667);
            // The geocoder's answer is delayed by 2000 ms, so the timing below shows whether the
            // tap blocks on it.
            DeviceGeocoder.answersAfter(2000);
            long tapped = System.nanoTime();
            AppRun.tap(cook, "60630");
            // The tap must return within 1 s, half the geocoder's delay, which holds only if
            // geocoding does not run on the calling thread.
            assertTrue("the tap waited for the geocoder", System.nanoTime() - tapped < 1_000_000_000L);
            // peek leaves the intent queued; the next line takes it off.
            AppRun.drive(() -> shadowOf(main).peekNextStartedActivity() != null, 5000);
            Intent map = shadowOf(main).getNextStartedActivity();
            // The map intent is explicit, naming the split street view and map activity.
            assertEquals(SplitStreetViewPanoramaAndMapActivity.class.getName(), map.getComponent().getClassName());
            // Robolectric does not start the requested activity, so the test builds it from the
            // same intent; setup takes it through create, start and resume.
            ActivityController<SplitStreetViewPanoramaAndMapActivity> mapScreen =
                    Robolectric.buildActivity(SplitStreetViewPanoramaAndMapActivity.class, map).setup();
            AppRun.idle(200);
            ((SupportMapFragment) mapScreen.get().getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(googleMap -> {
                assertEquals(41.9735, googleMap.getCameraPosition().target.latitude, 1e-6);
                assertEquals(-87.7667, googleMap.getCameraPosition().target.longitude, 1e-6);
            });
            // The extra activity is taken down before the test goes back to the main one.
            mapScreen.pause().stop().destroy();

            // The e-mail: the reply screen for this ad.
            AppRun.tap(cook, "ivan@mail.example");
            AppRun.drive(() -> AppRun.shown(main) instanceof RespondToTalvaTecEmailFragment, 5000);
            // The reply screen gets the ad's id as its "small_ad_id" argument.
            assertEquals("a-1", AppRun.shown(main).requireArguments().getString("small_ad_id"));
        }
    }

    /**
     * String.valueOf turns a missing error into the text "null", so a view without an error does
     * not match a real message.
     */
    private static boolean hasError(View root, String error) {
        return AppRun.find(root, v -> v instanceof TextView && error.contentEquals(String.valueOf(((TextView) v).getError()))) != null;
    }

    /**
     * Replying needs a login; an empty text or a malformed address is refused without asking the
     * server, and a good reply reaches the author.
     */
    @Test
    public void aLoggedInUserRepliesToTheAuthorAndEmptyTextOrABadAddressIsRefused() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            MainActivity main = AppRun.toMainScreen().get();
            View details = openAd(main, "Cook wanted");
            AppRun.tap(details, "ivan@mail.example");
            AppRun.drive(() -> AppRun.shown(main) instanceof RespondToTalvaTecEmailFragment, 5000);

            // The reply screen asks for a login first; the user's address is filled in after it.
            WebPages.logInForResult(main, "maria", "maria-pass-2");
            View reply = AppRun.shown(main).requireView();
            AppRun.drive(() -> AppRun.text(reply, "maria@mail.example") != null, 5000);
            TextView address = AppRun.text(reply, "maria@mail.example");

            // No text: refused with the code's message, nothing is sent.
            AppRun.tap(reply, main.getString(R.string.respond_send));
            // Send with no text shows the minimum length error; the wait covers its asynchronous
            // display.
            AppRun.drive(() -> hasError(reply, "Min 3 characters"), 5000);

            // A bad address: its error shows and the send button is off.
            TextView text = (TextView) AppRun.find(reply, v -> v instanceof EditText && v != address);
            // The message field is the only EditText other than the address one.
            text.setText("Is the job still open?");
            address.setText("maria@mail");
            // The address error appears with the text change alone, with no tap on send.
            AppRun.drive(() -> hasError(reply, main.getString(R.string.validator_email)), 5000);
            assertFalse(AppRun.text(reply, main.getString(R.string.respond_send)).isEnabled());
            // Neither the empty text nor the bad address reached the server.
            assertEquals(0, asked(server, "emailAuthor"));

            // A good reply reaches the author; the success dialog's button returns to the list.
            address.setText("maria@mail.example");
            // Correcting the address turns the button back on; it is tapped only once it is on.
            AppRun.drive(() -> AppRun.text(reply, main.getString(R.string.respond_send)).isEnabled(), 5000);
            AppRun.tap(reply, main.getString(R.string.respond_send));
            // Waits for the newest dialog to show, up to 10 s, as the reply goes through the
            // server first.
            AppRun.drive(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000);
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertNotNull(AppRun.text(dialog, "Your message was sent to the author"));
            // The server's log names the author's and the sender's user ids, so the message went
            // to the ad's author.
            assertTrue(server.log().contains("message for u-1001 (ivan@mail.example) from u-1002"));
            // The dialog's OK button leads back to the list.
            AppRun.tap(dialog, main.getString(R.string.ok_btn));
            AppRun.drive(() -> AppRun.shown(main) instanceof TalteRoFragment, 5000);
        }
    }

    /** The form field with this hint. */
    private static TextInputLayout field(View root, String hint) {
        // Returns the first TextInputLayout whose hint matches; hints must be unique on the form.
        return (TextInputLayout) AppRun.find(root, v -> v instanceof TextInputLayout
                && hint.contentEquals(String.valueOf(((TextInputLayout) v).getHint())));
    }

    /** The error the field shows, on its frame or on its text. */
    private static String fieldError(View root, String hint) {
        TextInputLayout field = field(root, hint);
        // The layout's own error is preferred; the EditText's error is the fallback.
        CharSequence error = field.getError() != null ? field.getError() : field.getEditText().getError();
        return error == null ? null : error.toString();
    }

    /** The list's add button: the new-ad form once the server's lists are in. */
    private static MitaRelSubmitNewAd openNewAdForm(MainActivity main) throws InterruptedException {
        openList(main).requireView().findViewById(R.id.small_ad_fab).performClick();
        // Waits until the form is shown and its view model holds the server's init lists, which
        // fill the spinners and editions.
        AppRun.drive(() -> AppRun.shown(main) instanceof MitaRelSubmitNewAd
                && ((MitaRelSubmitNewAd) AppRun.shown(main)).getViewModel().getTalteRoInit().getValue() != null, 10000);
        return (MitaRelSubmitNewAd) AppRun.shown(main);
    }

    /**
     * A new ad is refused by the form, then by the server, and then stored, confirmed and listed.
     */
    @Test
    public void aNewAdWithAPictureIsCheckedByTheFormAndTheServerThenStoredAndListed() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            MainActivity main = AppRun.toMainScreen().get();
            MitaRelSubmitNewAd form = openNewAdForm(main);
            View root = form.requireView();
            String send = main.getString(R.string.new_ad_send);

            // The server's lists fill the form; the user's city and the first ad type are chosen.
            Spinner sections = (Spinner) AppRun.find(root.findViewById(R.id.spinner_category_layout), v -> v instanceof Spinner);
            // Position 1, not 0, holds the first server category.
            assertEquals("Jobs offered", String.valueOf(sections.getItemAtPosition(1)));
            sections.setSelection(1);
            // E-mail and text are filled so the first send is missing only a title and an edition.
            field(root, main.getString(R.string.new_ad_email_hint)).getEditText().setText("maria@mail.example");
            field(root, main.getString(R.string.new_ad_text_hint)).getEditText().setText("Short");

            // An empty title and no edition: the form refuses, nothing is sent.
            AppRun.tap(root, send);
            AppRun.idle(200);
            assertEquals(main.getString(R.string.new_ad_required), fieldError(root, main.getString(R.string.new_ad_title_hint)));
            assertEquals(main.getString(R.string.new_ad_no_edition), fieldError(root, main.getString(R.string.new_ad_editions_hint)));
            // No new-ad request was made while the form refused.
            assertEquals(0, asked(server, "new_ad"));

            // The first next edition, picked in the date picker.
            String edition = form.getViewModel().getTalteRoInit().getValue().getNextBgVoiceEditions().get(0);
            // The field is tapped by its label text to open the date picker.
            AppRun.tap(root, main.getString(R.string.valid_till));
            // Waits until the fragment's datePickerDialog field is set and its dialog is built.
            AppRun.drive(() -> form.datePickerDialog != null && form.datePickerDialog.getDialog() != null, 5000);
            // The edition string starts as yyyy-MM-dd, so fixed positions give year, month and
            // day; the month is lowered by 1 because the picker counts months from 0, so "01"
            // becomes 0.
            form.datePickerDialog.onDayOfMonthSelected(Integer.parseInt(edition.substring(0, 4)),
                    Integer.parseInt(edition.substring(5, 7)) - 1, Integer.parseInt(edition.substring(8, 10)));
            // The picker's OK button confirms the chosen day.
            form.datePickerDialog.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
            AppRun.idle(200);

            // A picture from the device's picker.
            AppRun.tap(root, main.getString(R.string.new_ad_choose_picture));
            // The picture button must start an activity for a result with ACTION_GET_CONTENT, the
            // system content picker.
            ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
            // The content Uri is given fixed bytes in the shadow resolver, so the app can open a
            // stream on it.
            Uri picture = Uri.parse("content://media.example/images/1");
            shadowOf(main.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")));
            // The result arrives as if the user had picked that Uri in the picker.
            shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));

            // The server's own check: the text is too short; its message goes under the text.
            field(root, main.getString(R.string.new_ad_title_hint)).getEditText().setText("Dishwasher wanted");
            // With a title and an edition now set the form passes its own checks, so this send
            // reaches the server.
            AppRun.tap(root, send);
            AppRun.drive(() -> fieldError(root, main.getString(R.string.new_ad_text_hint)) != null, 10000);
            // The server's message for the text, not the form's, shows under the text field.
            assertEquals("Min 10 characters", fieldError(root, main.getString(R.string.new_ad_text_hint)));
            // One new-ad request so far: the refused one.
            assertEquals(1, asked(server, "new_ad"));

            // A good ad is stored and confirmed, and it is listed from then on.
            field(root, main.getString(R.string.new_ad_text_hint)).getEditText().setText("Restaurant in Niles needs a dishwasher for weekends.");
            AppRun.tap(root, send);
            // The confirmation fragment appears only after the server stores the ad.
            AppRun.drive(() -> AppRun.shown(main) instanceof TalvaTecConfirmationFragment, 10000);
            View confirmation = AppRun.shown(main).requireView();
            assertNotNull(AppRun.text(confirmation, "It will appear in 1 edition(s)."));
            // The confirmation line is the app's string formatted with the new ad's id from the
            // server.
            assertNotNull(AppRun.text(confirmation, main.getString(R.string.id_confirmation, "a-7")));
            assertTrue(server.log().contains("stored a-7"));
            // Back from the confirmation lands on home, not on the list.
            main.getOnBackPressedDispatcher().onBackPressed();
            AppRun.drive(() -> AppRun.shown(main) instanceof HomeFragment, 5000);
            // Opening the list again asks the server again, and the stored ad now shows in its
            // group.
            View list = openList(main).requireView();
            AppRun.tap(list, "Jobs offered");
            AppRun.drive(() -> AppRun.text(list, "Dishwasher wanted") != null, 5000);
        }
    }

    /**
     * With the device west of UTC, reopening the picker disables the chosen edition's own day,
     * while the day before stays open.
     */
    @Test
    public void westOfUtcThePickerOpenedAgainDisablesTheChosenEditionsOwnDayNotTheDayBefore() throws Exception {
        // The default zone and the zones of both shared CityUtils formats are saved so the finally
        // block can put them back.
        TimeZone zone = TimeZone.getDefault();
        TimeZone isoZone = CityUtils.ISO_DATE_TIME_FORMAT.getTimeZone();
        TimeZone shortZone = CityUtils.SHORT_DATE_FORMAT.getTimeZone();
        try (ServerStandIn server = new ServerStandIn()) {
            MainActivity main = AppRun.toMainScreen().get();
            MitaRelSubmitNewAd form = openNewAdForm(main);
            String edition = form.getViewModel().getTalteRoInit().getValue().getNextBgVoiceEditions().get(0);
            // The first edition's year, day of month and 0-based month, read from its yyyy-MM-dd
            // positions.
            int year = Integer.parseInt(edition.substring(0, 4));
            int month = Integer.parseInt(edition.substring(5, 7)) - 1;
            int day = Integer.parseInt(edition.substring(8, 10));
            // The editions field is kept, so the same view can be clicked again later.
            TextView editions = AppRun.text(form.requireView(), main.getString(R.string.valid_till));
            // The device half an hour west of UTC (a whole-hour offset of 0): whatever the hour the
            // picker is opened at, an edition's midnight read as UTC falls on the evening before.
            TimeZone.setDefault(TimeZone.getTimeZone("GMT-00:30"));
            // The picker is opened after the zone change, so it reads dates in the new default
            // zone.
            editions.performClick();
            AppRun.drive(() -> form.datePickerDialog != null && form.datePickerDialog.getDialog() != null, 5000);
            form.datePickerDialog.onDayOfMonthSelected(year, month, day);
            form.datePickerDialog.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
            AppRun.idle(200);

            // Opened again: the chosen edition's day can't be picked twice, the day before it can.
            DatePickerDialog first = form.datePickerDialog;
            // Reopening builds a new dialog; the wait compares it with the first, so the old
            // instance is not read by mistake.
            editions.performClick();
            AppRun.drive(() -> form.datePickerDialog != first && form.datePickerDialog.getDialog() != null, 5000);
            // Calendar.add rolls over months and years, so day 1 minus one day becomes the last
            // day of the month before.
            Calendar before = Calendar.getInstance();
            before.set(year, month, day);
            before.add(Calendar.DAY_OF_MONTH, -1);
            assertTrue("the edition's day is disabled", form.datePickerDialog.isOutOfRange(year, month, day));
            assertFalse("the day before is not", form.datePickerDialog.isOutOfRange(before.get(Calendar.YEAR), before.get(Calendar.MONTH),
                    before.get(Calendar.DAY_OF_MONTH)));
        } finally {
            // Restored even when an assertion fails, so later tests in the same JVM see the
            // original zones.
            TimeZone.setDefault(zone);
            CityUtils.ISO_DATE_TIME_FORMAT.setTimeZone(isoZone);
            CityUtils.SHORT_DATE_FORMAT.setTimeZone(shortZone);
        }
    }
}
