/*
 * Tests the reply-to-author flow. ContentValidationAction trims and checks the reply text, then
 * hands off to EmailSubmitAction, which sends the request through RepondToTalvaTecEmailViewModel.
 * A one-method fake API records every request in sent and returns whatever answer holds at call
 * time, so a test can change the outcome between calls. Successes land in the email response
 * LiveData. Failures land in the error LiveData as an HTTP status, or 300 when there is none, and
 * loading goes back to false in both cases.
 */
package app.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.SavedStateHandle;

import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.detailAds.viewModel.RepondToTalvaTecEmailViewModel;
import com.pelvivex.data.EmailAuthorTalvaTecRequest;
import com.pelvivex.data.EmailTalvaTecRespond;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.data.AppEngine;
import app.holders.MitaRelStore;
import app.mitarel.network.settings.ServerSettings;
import app.pelvivex.source.ApiService;
import host.OneCallApi;
import io.reactivex.Flowable;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/** Replying to an ad's author: the reply text check, what is sent, and how the answer ends. */
@RunWith(RobolectricTestRunner.class)
public class ContentValidationActionTest {
    /**
     * Shared by every view model that reply() builds in one test, so each count assertion covers
     * all submits made so far in that test.
     */
    private final List<EmailAuthorTalvaTecRequest> sent = new ArrayList<>();
    /**
     * The lambda reads this field on each call, not once at setup. Reassigning it changes the
     * outcome of the next send only.
     */
    private Flowable<EmailTalvaTecRespond> answer = Flowable.empty();

    @Before
    public void startEngine() {
        Application app = RuntimeEnvironment.getApplication();
        if (AppEngine.Companion.getInstance() == null) {
            AppEngine.Companion.setInstance(new AppEngine(app, new ServerSettings(app)));
        }
    }

    /**
     * The fake API answers only emailTalvaTecAuthor, and OneCallApi.NOW replaces the schedulers,
     * so the request is made synchronously inside the submit call.
     */
    private RepondToTalvaTecEmailViewModel reply() {
        ApiService api = OneCallApi.answering("emailTalvaTecAuthor", request -> {
            sent.add((EmailAuthorTalvaTecRequest) request);
            return answer;
        });
        return new RepondToTalvaTecEmailViewModel(new MitaRelStore(api), OneCallApi.NOW, new SavedStateHandle());
    }

    private static EmailTalvaTecRespond respond(int code, String message) {
        EmailTalvaTecRespond respond = new EmailTalvaTecRespond();
        respond.setCode(code);
        respond.setMessage(message);
        return respond;
    }

    @Test
    public void aReplyNeedsThreeCharactersAfterTrimmingAndAValidAddress() {
        RepondToTalvaTecEmailViewModel model = reply();

        // The text trims to "ab", two characters, which is below the minimum of three. Nothing is
        // sent, and messageError gets the minimum-length text.
        new ContentValidationAction("  ab \n", model, new EmailSubmitAction(model, "a-1")).validate(true, "ivan@example.bg");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sent.isEmpty());
        assertEquals("Min 3 characters", model.messageError.getValue());

        // Valid text, but false as the first argument with the address ivan@. This submit must not
        // reach the API either.
        new ContentValidationAction(" Is it free? ", model, new EmailSubmitAction(model, "a-1")).validate(false, "ivan@");
        assertTrue(sent.isEmpty());

        // A code-0 answer is set before the only call that passes both checks. The recorded
        // request then shows the ad id, the address and the body trimmed to "Is it free?".
        answer = Flowable.just(respond(0, "Your message was sent to the author"));
        new ContentValidationAction(" Is it free? ", model, new EmailSubmitAction(model, "a-1")).validate(true, "ivan@example.bg");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sent.size());
        assertEquals("a-1", sent.get(0).getSmallIdId());
        assertEquals("ivan@example.bg", sent.get(0).getSenderEmailAddress());
        assertEquals("Is it free?", sent.get(0).getEmailBody());
        assertEquals(0, model.getEmailResponse().getValue().getCode());
        assertFalse(model.loading.getValue());
    }

    @Test
    public void aFailedSendCarriesTheHttpCodeOrThreeHundred() {
        RepondToTalvaTecEmailViewModel model = reply();
        // A 401 reply from Retrofit arrives as an HttpException. The test expects that status to
        // be copied into both getErrorCode and getCode of the error.
        answer = Flowable.error(new HttpException(Response.error(401,
                ResponseBody.create(MediaType.get("application/json"), "{}"))));

        new EmailSubmitAction(model, "a-1").submit(true, "Is it free?", "ivan@example.bg");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(401, ((PelvivexFailure.GeneralPelvivexError) model.getError().getValue()).getErrorCode());
        assertEquals(401, model.getError().getValue().getCode());
        assertNull(model.getEmailResponse().getValue());

        // An IOException carries no HTTP status, so the error code falls back to 300. loading
        // still returns to false after the failure.
        answer = Flowable.error(new IOException("offline"));
        new EmailSubmitAction(model, "a-1").submit(true, "Is it free?", "ivan@example.bg");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(300, model.getError().getValue().getCode());
        assertFalse(model.loading.getValue());
    }
}
