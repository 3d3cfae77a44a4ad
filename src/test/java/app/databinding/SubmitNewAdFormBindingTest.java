/*
 * Inflates the new-ad form with a Material theme, binds it to MitaRelSubmitNewAdViewModel and
 * feeds text through the binding's per-field change callback. This checks the errors the view
 * model publishes: a 50-character title limit, trimmed checks of email and phone, and the clearing
 * of a description error on any edit. The API behind the repository throws on every call, so these
 * checks must pass without any network request. AppEngine is set up once per process, because each
 * test runs setUp and the engine is a shared singleton.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.SavedStateHandle;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.newAd.viewModel.MitaRelSubmitNewAdViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

import app.data.AppEngine;
import app.mitarel.network.settings.ServerSettings;
import app.pelvivex.source.ApiService;
import app.pelvivex.source.PelvivexSchedulersImpl;
import app.repository.RepositoryProvider;

/** The new ad form checks each field as it is typed and shows the result under it. */
@RunWith(RobolectricTestRunner.class)
public class SubmitNewAdFormBindingTest {
    private SubmitNewAdFormBinding binding;
    private MitaRelSubmitNewAdViewModel model;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The instance is created only if none exists. A second setUp reuses the engine from the
        // first test instead of replacing it.
        if (AppEngine.Companion.getInstance() == null) {
            AppEngine.Companion.setInstance(new AppEngine(app, new ServerSettings(app)));
        }
        View form = LayoutInflater.from(new ContextThemeWrapper(app, R.style.Theme_MaterialComponents_Light_NoActionBar))
                .inflate(R.layout.new_small_ads_layout, null, false);
        binding = new SubmitNewAdFormBinding(null, form);
        // Any ApiService method throws UnsupportedOperationException with its name. A validation
        // path that reached the network would fail loudly instead of passing by accident.
        ApiService api = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                new Class<?>[] {ApiService.class}, (proxy, method, args) -> {
                    throw new UnsupportedOperationException(method.getName());
                });
        model = new MitaRelSubmitNewAdViewModel(new RepositoryProvider(api), new PelvivexSchedulersImpl(), new SavedStateHandle());
        binding.setViewModel(model);
    }

    /**
     * Sends the text through the same callback the layout's text watchers use, keyed by field
     * index. Idling the main looper then runs work the view model posted, so its error LiveData is
     * current before the asserts.
     */
    private void type(int field, String text) {
        Editable editable = new SpannableStringBuilder(text);
        binding.onPositionTextChanged(field, editable);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void titleLongerThanItsLimitIsMarked() {
        // Field 2 is the title. 51 characters is one over the limit and sets the message; exactly
        // 50 clears it.
        type(2, "x".repeat(51));
        assertEquals("Max character length is 50", model.getTitleError().getValue());
        type(2, "x".repeat(50));
        assertNull(model.getTitleError().getValue());
    }

    @Test
    public void emailAndPhoneAreCheckedTrimmed() {
        // The test uses field 3 as the email and field 4 as the phone. Surrounding spaces are
        // trimmed before checking, so only a missing domain suffix or non-digit text makes them
        // fail.
        type(3, " ivan@example ");
        assertEquals(model.getEmailValidator().errorMessage, model.getEmailError().getValue());
        type(3, " ivan@example.bg ");
        assertNull(model.getEmailError().getValue());

        type(4, "call me");
        assertEquals(model.getPhoneValidator().errorMessage, model.getPhoneError().getValue());
        type(4, " +1 312 555 0100 ");
        assertNull(model.getPhoneError().getValue());
    }

    @Test
    public void anyEditOfTheTextClearsItsError() {
        // The test uses field 1 as the description. An error set beforehand is cleared by typing a
        // single character, whatever its content.
        model.getMDescriptionError().setValue("Text is required");
        type(1, "A");
        assertNull(model.getDescriptionError().getValue());
    }
}
