/*
 * Builds the login screen's view model with a broker that has no API and checks two bindings
 * against it under Robolectric. The profile header shows the fetching text until a Local is parsed
 * from a profile JSON, then the user name and the first email. The loading overlay stays hidden
 * until loading is true, then shows the view model's message. Cached data is cleared before every
 * test, so a profile from one test cannot leak into the next.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.SavedStateHandle;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.bgvoice.android.mitarel.ui.login.viewModel.BG_LinkLoginViewModel;
import com.pelvivex.data.Local;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.data.DataCache;
import app.holders.MitaRelBroker;
import app.pelvivex.source.PelvivexSchedulersImpl;

/** What the profile header and the loading overlay of the login screen show. */
@RunWith(RobolectricTestRunner.class)
public class LoginBindingsTest {
    private Application app;
    private BG_LinkLoginViewModel viewModel;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // DataCache keeps its entries and index in static collections that outlive a single test.
        // Both are cleared so the cache starts empty each time.
        DataCache.cacheEntries.clear();
        DataCache.keyToIndex.clear();
        viewModel = new BG_LinkLoginViewModel(new MitaRelBroker(null), new PelvivexSchedulersImpl(), new SavedStateHandle());
    }

    private View inflate(int layout) {
        return LayoutInflater.from(app).inflate(layout, null, false);
    }

    @Test
    public void theHeaderShowsFetchingUntilAProfileArrives() {
        ProfileLayoutBinding header = new ProfileLayoutBinding(null, inflate(R.layout.mitarel_profile_layout_big));
        header.setViewModel(viewModel);
        // A null Local is the no-profile state: the name shows the fetching_profile string and the
        // email stays empty.
        header.setLocal(null);
        header.executePendingBindings();
        assertEquals(app.getString(R.string.fetching_profile), header.nameText.getText().toString());
        assertEquals("", header.emailText.getText().toString());

        viewModel.parseProfileResponse("{\"local\":{\"userName\":\"ivan\",\"email\":[\"ivan@mail.example\",\"i@mail.example\"]}}");
        Local local = viewModel.getLocalLiveData().getValue();
        // The parsed Local is pushed into the binding by hand. Without a lifecycle owner, the
        // binding does not follow getLocalLiveData on its own.
        header.setLocal(local);
        header.setViewModel(viewModel);
        header.executePendingBindings();
        assertEquals("ivan", header.nameText.getText().toString());
        assertEquals("ivan@mail.example", header.emailText.getText().toString());
    }

    @Test
    public void theOverlayShowsTheMessageWhileLoading() {
        LoginProgressBinding overlay = new LoginProgressBinding(null, inflate(R.layout.loading_layout));
        overlay.setViewModel(viewModel);
        overlay.executePendingBindings();
        assertEquals(View.GONE, overlay.contentLayout.getVisibility());

        // The overlay has no lifecycle owner, so setting the LiveData values does not reach it by
        // itself. invalidateAll makes executePendingBindings re-read every bound expression.
        viewModel.getLoading().setValue(true);
        viewModel.getMessage().setValue("Зареждане…");
        overlay.invalidateAll();
        overlay.executePendingBindings();
        assertEquals(View.VISIBLE, overlay.contentLayout.getVisibility());
        assertEquals("Зареждане…", overlay.loadingText.getText().toString());
    }
}
