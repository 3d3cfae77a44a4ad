/*
 * Inflates the home layout under Robolectric and drives HomeFragmentBindingImpl with a real
 * HomeFragmentViewModel, checking that the visible flag switches the toolbar between the title and
 * the city spinner. It also checks that the view model's loading LiveData drives both the progress
 * bar and the swipe-refresh indicator. The lifecycle owner is attached before the view model, so
 * the binding observes the LiveData from the start. Each state change is followed by
 * executePendingBindings, because bindings apply lazily and the asserts would otherwise see old
 * values.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.bgvoice.android.mitarel.ui.home.viewModel.HomeFragmentViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.pelvivex.source.PelvivexSchedulersImpl;
import app.repository.RepositoryHolder;

/** The home toolbar and progress follow the title, the city list and the loading state. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentBindingImplTest {

    /** A started owner, as the fragment's view is while shown: LiveData is observed only then. */
    private static final class StartedOwner implements LifecycleOwner {
        /**
         * The registry is held and moved by the owner itself. Nothing else drives it, so its state
         * stays wherever the constructor put it.
         */
        private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

        StartedOwner() {
            // RESUMED lies past STARTED, so LiveData observers attached by the binding count as
            // active and receive values at once.
            lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        }

        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    }

    @Test
    public void toolbarShowsTheCitySpinnerOrTheTitleAndProgressFollowsLoading() {
        // The layout's themed widgets need AppTheme attributes. Inflating with the bare
        // application context would miss them.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View root = LayoutInflater.from(context).inflate(R.layout.home_layout, null, false);
        // A null DataBindingComponent means only the default adapters are used.
        HomeFragmentBindingImpl binding = new HomeFragmentBindingImpl(null, root);
        HomeFragmentViewModel viewModel =
                new HomeFragmentViewModel(new RepositoryHolder(null), new PelvivexSchedulersImpl(), new SavedStateHandle());
        assertSame(root.findViewById(R.id.swiperefresh), binding.swipeRefresh);

        // Attaching the owner first means setViewModel's LiveData fields are observed, not just
        // read once.
        binding.setLifecycleOwner(new StartedOwner());
        binding.setViewModel(viewModel);
        binding.setTitle("Чикаго");
        // With visible false and loading never set, the expected state is the title shown, the
        // spinner gone, no progress bar and no refresh.
        binding.setVisible(false);
        binding.executePendingBindings();
        assertEquals("Чикаго", binding.titleView.getText().toString());
        assertEquals(View.VISIBLE, binding.titleView.getVisibility());
        assertEquals(View.GONE, binding.spinner.getVisibility());
        assertEquals(View.GONE, binding.progressBar.getVisibility());
        assertFalse(binding.swipeRefresh.isRefreshing());

        // Setting visible to true swaps the title for the spinner, and loading true should show
        // the progress bar and the refresh indicator together. The cast reaches setValue on a
        // field exposed as LiveData.
        binding.setVisible(true);
        ((MutableLiveData<Boolean>) viewModel.mutableLoading).setValue(true);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.titleView.getVisibility());
        assertEquals(View.VISIBLE, binding.spinner.getVisibility());
        assertEquals(View.VISIBLE, binding.progressBar.getVisibility());
        assertTrue(binding.swipeRefresh.isRefreshing());
    }
}
