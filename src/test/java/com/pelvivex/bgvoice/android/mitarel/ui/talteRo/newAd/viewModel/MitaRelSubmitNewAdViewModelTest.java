/*
 * Robolectric tests of the new ad view model, built directly on a RepositoryProvider whose
 * ApiService answers only the new-ad post. Every request the model posts is added to sent, and the
 * answer field picks the reply, so a test can change the reply between submits. form() feeds
 * parsed init lists to the model, as the server's first answer would, and fillIn then sets values
 * that pass the local checks. setUp runs before form(), so an AppEngine instance and a device id
 * are in place first.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.talteRo.newAd.viewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import androidx.lifecycle.SavedStateHandle;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.data.BgVoiceBackground;
import com.pelvivex.data.BgVoiceCategory;
import com.pelvivex.data.BgVoiceCity;
import com.pelvivex.data.SmallNewAdRespond;
import com.pelvivex.data.TalteRoInitRespond;
import com.pelvivex.data.UploadTalvaTecImageRespond;
import com.pelvivex.data.requests.NewTalvaTecRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.data.AppEngine;
import app.mitarel.network.settings.ServerSettings;
import app.pelvivex.source.ApiService;
import app.repository.RepositoryProvider;
import app.ui.Utils;
import host.OneCallApi;
import io.reactivex.Flowable;

/** The new small ad form: editions, the checks before sending, and what the server's answers do. */
@RunWith(RobolectricTestRunner.class)
public class MitaRelSubmitNewAdViewModelTest {
    /**
     * Five upcoming editions, midnight timestamps in order seven days apart; addReleaseDate
     * accepts only their days.
     */
    private static final List<String> EDITIONS = Arrays.asList("2031-01-02T00:00:00", "2031-01-09T00:00:00",
            "2031-01-16T00:00:00", "2031-01-23T00:00:00", "2031-01-30T00:00:00");

    /**
     * Collects every request posted within one test; JUnit makes a new instance per test, so it
     * starts empty.
     */
    private final List<NewTalvaTecRequest> sent = new ArrayList<>();
    /**
     * Flowable.empty emits no response, so a submit made before a test sets an answer gets no
     * reply.
     */
    private Flowable<SmallNewAdRespond> answer = Flowable.empty();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The instance is static and outlives a test, so it is created only when none exists yet.
        if (AppEngine.Companion.getInstance() == null) {
            AppEngine.Companion.setInstance(new AppEngine(app, new ServerSettings(app)));
        }
        // A fixed ANDROID_ID in the shadow settings, so any code reading the device id sees the
        // same value in every test.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
    }

    /** A form whose server takes new ads with the current answer, its lists already loaded. */
    private MitaRelSubmitNewAdViewModel form() {
        // The lambda reads answer when the post happens, not when the form is built, so later
        // assignments take effect.
        ApiService api = OneCallApi.answering("postNewTalvaTec", request -> {
            sent.add((NewTalvaTecRequest) request);
            return answer;
        });
        SavedStateHandle args = new SavedStateHandle();
        // The category key in the saved state is what preselects the category.
        args.set(MitaRelSubmitNewAdViewModel.CATEGORY_ID_KEY, "sale");
        MitaRelSubmitNewAdViewModel model = new MitaRelSubmitNewAdViewModel(new RepositoryProvider(api), OneCallApi.NOW, args);
        // The single background's symbols_limit of 30 is the description limit checked later,
        // where 31 characters fail.
        TalteRoInitRespond init = (TalteRoInitRespond) Utils.parseJson("{\"code\":0,"
                + "\"categories\":[{\"cat_id\":\"work_offering\",\"cat_name\":\"Jobs\"},{\"cat_id\":\"sale\",\"cat_name\":\"For sale\"}],"
                + "\"cities\":[{\"city_id\":\"chicago\",\"city_name\":\"Chicago\"},{\"city_id\":\"sofia\",\"city_name\":\"Sofia\"}],"
                + "\"backgrounds\":[{\"background_id\":\"standard\",\"background_name\":\"Standard\",\"symbols_limit\":30}],"
                + "\"nextBgVoiceEditions\":[\"" + String.join("\",\"", EDITIONS) + "\"],\"message\":\"OK\"}",
                TalteRoInitRespond.class);
        // Calling onTalteRoInit directly gives the model its lists without an init request.
        model.onTalteRoInit(init);
        return model;
    }

    private void fillIn(MitaRelSubmitNewAdViewModel model) {
        // Spaces around title and zip test trimming. A price of blanks is later sent as null, and
        // an empty phone passes.
        model.getTitleLive().setValue(" Bike ");
        model.getDescriptionLive().setValue("A red bike, almost new");
        model.getEmailLive().setValue("ivan@example.bg");
        model.getPhoneLive().setValue("");
        model.getZipLive().setValue(" 60601 ");
        model.getPriceLive().setValue("  ");
        // Picks the second of EDITIONS; Calendar months start at 0.
        model.addReleaseDate(2031, 0, 9);
    }

    /**
     * The category comes from the saved-state key, not from the first list entry; the background
     * is the list's only one.
     */
    @Test
    public void theListsPreselectTheArgumentsCategoryTheUsersCityAndTheFirstType() {
        MitaRelSubmitNewAdViewModel model = form();

        assertEquals("sale", model.getCategoryLive().getValue().getCatId());
        assertEquals("chicago", model.getCityLive().getValue().getCityId());
        assertEquals("standard", model.getBackgroundLive().getValue().getBackgroundId());
    }

    @Test
    public void onlyUpcomingEditionsAtMostFourInDateOrder() {
        MitaRelSubmitNewAdViewModel model = form();

        // A day that is not an edition is refused with its own error.
        assertFalse(model.addReleaseDate(2031, 0, 3));
        assertEquals(app.getString(R.string.new_ad_not_an_edition), model.getValidTillError().getValue());

        // Editions added out of order come back sorted, and a success clears the previous error.
        assertTrue(model.addReleaseDate(2031, 0, 16));
        assertTrue(model.addReleaseDate(2031, 0, 2));
        assertNull(model.getValidTillError().getValue());
        assertEquals(Arrays.asList("2031-01-02T00:00:00", "2031-01-16T00:00:00"), model.getSelectedReleaseDates());
        // The shown text formats each as dd-MM-yyyy, joined with ", ".
        assertEquals("02-01-2031, 16-01-2031", model.getValidTillLive().getValue());

        // A day already chosen is refused, with a different error from a non-edition day.
        assertFalse(model.addReleaseDate(2031, 0, 16));
        assertEquals(app.getString(R.string.new_ad_edition_chosen), model.getValidTillError().getValue());

        assertTrue(model.addReleaseDate(2031, 0, 23));
        assertTrue(model.addReleaseDate(2031, 0, 9));
        // A fifth edition goes over the limit of 4 and is refused, so the count stays 4.
        assertFalse(model.addReleaseDate(2031, 0, 30));
        assertEquals(app.getString(R.string.new_ad_too_many_editions, 4), model.getValidTillError().getValue());
        assertEquals(4, model.getSelectedReleaseDates().size());

        model.clearReleaseDates();
        // After clearing, the shown text is null, not an empty string.
        assertNull(model.getValidTillLive().getValue());
    }

    @Test
    public void theFormIsCheckedBeforeAnythingIsSent() {
        MitaRelSubmitNewAdViewModel model = form();
        String required = app.getString(R.string.new_ad_required);

        // An empty form is refused before posting; each required field gets an error, while an
        // empty phone does not.
        model.submitNewAd(null);

        assertTrue(sent.isEmpty());
        assertEquals(required, model.getTitleError().getValue());
        assertEquals(required, model.getDescriptionError().getValue());
        assertEquals(model.getEmailValidator().errorMessage, model.getEmailError().getValue());
        assertNull(model.getPhoneError().getValue());
        assertEquals(app.getString(R.string.new_ad_no_edition), model.getValidTillError().getValue());

        fillIn(model);
        // Each value is one past its limit: 51 title characters against 50, and 31 text characters
        // against the background's 30.
        model.getTitleLive().setValue("x".repeat(51));
        model.getDescriptionLive().setValue("y".repeat(31));
        model.getPhoneLive().setValue("call me");
        // A city with an empty id counts as none chosen.
        model.getCityLive().setValue(new BgVoiceCity("", "Choose"));
        // validateForm alone sets the errors and returns false without posting.
        assertFalse(model.validateForm());
        assertEquals("Max character length is 50", model.getTitleError().getValue());
        assertEquals(app.getString(R.string.new_ad_text_too_long, 30), model.getDescriptionError().getValue());
        assertEquals(model.getPhoneValidator().errorMessage, model.getPhoneError().getValue());
        assertEquals(required, model.getCityError().getValue());
    }

    @Test
    public void aCheckedFormIsSentWithItsIdsEditionsAndPicture() {
        MitaRelSubmitNewAdViewModel model = form();
        fillIn(model);
        // Adds the first edition to the one fillIn chose, so two are sent.
        model.addReleaseDate(2031, 0, 2);
        model.getCategoryLive().setValue(new BgVoiceCategory("work_offering", "Jobs"));
        model.getBackgroundLive().setValue(new BgVoiceBackground("standard", "Standard"));

        // The picture's URL is passed in and travels as mitarel_path.
        model.submitNewAd("http://127.0.0.1/uploads/pic.png");

        assertEquals(1, sent.size());
        NewTalvaTecRequest request = sent.get(0);
        // The title was trimmed of its spaces before sending.
        assertEquals("Bike", request.getTitle());
        assertEquals("work_offering", request.getCategory());
        assertEquals("chicago", request.getCity());
        assertEquals("standard", request.getAd_type());
        // The editions go sorted and joined by a comma with no space.
        assertEquals("2031-01-02T00:00:00,2031-01-09T00:00:00", request.getRelease_date());
        assertEquals("60601", request.getZip());
        // A price of only blanks is sent as null.
        assertNull(request.getPrice());
        assertEquals("http://127.0.0.1/uploads/pic.png", request.getMitarel_path());
    }

    @Test
    public void theServersAnswerGoesUnderItsFieldsOrToTheConfirmation() {
        MitaRelSubmitNewAdViewModel model = form();
        fillIn(model);
        // Each key of the error map goes under its own field: advert_title to the title, e_mail to
        // the e-mail, releases_count to the editions, picture to the picture.
        answer = Flowable.just((SmallNewAdRespond) Utils.parseJson("{\"code\":-1,\"httpStatusCode\":400,"
                + "\"error\":{\"advert_title\":{\"field\":\"advert_title\",\"error\":\"too_long\",\"message\":\"Title too long\"},"
                + "\"e_mail\":{\"field\":\"e_mail\",\"error\":\"invalid\",\"message\":\"Enter a valid e-mail address\"},"
                + "\"releases_count\":{\"field\":\"releases_count\",\"error\":\"too_many\",\"message\":\"At most 4 editions\"},"
                + "\"picture\":{\"field\":\"picture\",\"error\":\"invalid\",\"message\":\"Upload the picture first\"}},"
                + "\"message\":{\"type\":\"error\",\"message\":\"Please correct the marked fields\"}}", SmallNewAdRespond.class));

        model.submitNewAd(null);

        assertEquals("Title too long", model.getTitleError().getValue());
        assertEquals("Enter a valid e-mail address", model.getEmailError().getValue());
        assertEquals("At most 4 editions", model.getValidTillError().getValue());
        assertEquals("Upload the picture first", model.getPictureError().getValue());
        // With field errors there is no general failure, and loading is switched off.
        assertNull(model.getSubmitFailure().getValue());
        assertFalse(model.loading.getValue());

        // A message given as an array, with no field errors, ends in the generic "Internal Error"
        // failure.
        answer = Flowable.just((SmallNewAdRespond) Utils.parseJson("{\"code\":-1,\"message\":[\"Busy\"]}",
                SmallNewAdRespond.class));
        model.submitNewAd(null);
        assertEquals("Internal Error", model.getSubmitFailure().getValue());

        // A success answer carries the new ad's data, which the model exposes whole.
        answer = Flowable.just((SmallNewAdRespond) Utils.parseJson("{\"code\":0,\"message\":\"Ad accepted\",\"data\":"
                + "{\"code\":0,\"id\":\"a-7\",\"message\":\"Your ad a-7 was accepted\",\"confirmation_msg\":\"It will appear in 1 edition(s).\","
                + "\"published_new_ad\":[{\"title\":\"Edition 2031-01-09\",\"test_id\":\"a-7\",\"message\":\"Scheduled\"}]}}",
                SmallNewAdRespond.class));
        model.submitNewAd(null);
        assertEquals("a-7", model.getNewAdData().getValue().getId());
        assertEquals(1, model.getNewAdData().getValue().getPublishedNewAd().size());
    }

    @Test
    public void aRefusedPictureStopsTheSendAndAStoredOneGoesWithTheAd() {
        MitaRelSubmitNewAdViewModel model = form();
        fillIn(model);

        // showLoading posts its value; the main looper is idled so the value lands before it is
        // read.
        MitaRelSubmitNewAdViewModel.showLoading(model, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(model.loading.getValue());
        // A refused upload answer stops the send: nothing is posted, loading goes off, and the
        // message shows under the picture.
        MitaRelSubmitNewAdViewModel.handleSubmitResponse(model, (UploadTalvaTecImageRespond) Utils.parseJson(
                "{\"code\":-1,\"message\":\"Picture must be PNG, JPEG, GIF or WebP\",\"error\":{\"picture\":"
                        + "{\"field\":\"picture\",\"message\":\"Picture must be PNG, JPEG, GIF or WebP\"}}}",
                UploadTalvaTecImageRespond.class));
        assertTrue(sent.isEmpty());
        assertFalse(model.loading.getValue());
        assertEquals("Picture must be PNG, JPEG, GIF or WebP", model.getPictureError().getValue());

        // An accepted upload answer sends the ad once, with the picture URL the upload returned.
        MitaRelSubmitNewAdViewModel.handleSubmitResponse(model, (UploadTalvaTecImageRespond) Utils.parseJson(
                "{\"code\":0,\"path\":\"/uploads/p.png\",\"mitarel_path\":\"http://127.0.0.1:8080/uploads/p.png\"}",
                UploadTalvaTecImageRespond.class));
        assertEquals(1, sent.size());
        assertEquals("http://127.0.0.1:8080/uploads/p.png", sent.get(0).getMitarel_path());
    }
}
