package app.splash.ui;

import com.pelvivex.angdimnetwork.fragments.SplashFragment;
import com.pelvivex.angdimnetwork.fragments.viewmodels.SplashFragmentViewModel;

import app.ui.Resource;

import androidx.lifecycle.Observer;

public final class ModelXResourceObserver implements Observer<Object> {
    public final SplashFragment owner;

    public ModelXResourceObserver(SplashFragment owner) {
        this.owner = owner;
    }

    /**
     * Called when the data is changed.
     *
     * @param resource The new data
     */
    @Override
    public void onChanged(Object resource) {
        // Passes each value to httpResponse at once (observers run on the main thread), so a later
        // value cannot replace it before it is delivered. A value that is not a Resource fails the
        // cast with ClassCastException.
        SplashFragmentViewModel viewModel = owner.getViewModel();
        viewModel.getHttpResponses().setValue((Resource) resource);
    }
}
