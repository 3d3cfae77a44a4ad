/*
 * Runs with the Subscription when a map request is subscribed and sets the view model's loading
 * state to true. MapBusinessResponseObserver and MapErrorObserver set that same LiveData back to
 * false.
 */
package app.map.callbacks;

import com.pelvivex.bgvoice.android.mitarel.ui.map.viewModel.MitaRelMapViewModel;

@SuppressWarnings("ALL")
public final class MapLoadingObserver<T> implements io.reactivex.functions.Consumer<org.reactivestreams.Subscription> {
    public final MitaRelMapViewModel viewModel;

    @Override
    public void accept(final org.reactivestreams.Subscription subscription) {
        viewModel.loadingState.postValue(Boolean.TRUE);
    }

    public MapLoadingObserver(MitaRelMapViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
