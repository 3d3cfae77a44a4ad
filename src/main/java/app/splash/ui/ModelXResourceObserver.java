package app.splash.ui;

import com.pelvivex.angdimnetwork.fragments.SplashFragment$e;
import com.pelvivex.angdimnetwork.fragments.viewmodels.SplashFragmentViewModel;

import app.ui.Resource;

import androidx.lifecycle.Observer;

public final class ModelXResourceObserver<T> implements Observer {
    public final SplashFragment$e owner;

    public ModelXResourceObserver(SplashFragment$e owner) {
        this.owner = owner;
    }

    /**
     * Called when the data is changed.
     *
     * @param resource The new data
     */
    @Override
    public void onChanged(Object resource) {
        // Passes each value to httpResponse. A value that is not a Resource fails the cast with
        // ClassCastException.
        SplashFragmentViewModel viewModel = owner.this$0.getViewModel();
        viewModel.httpResponse.postValue((Resource) resource);
    }
}
