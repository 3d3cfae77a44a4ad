/*
 * Handles a failed map request by setting the view model's loading state to false. It drops the
 * throwable, so observers see loading end with no new data.
 */
package app.map.callbacks;

import com.pelvivex.bgvoice.android.mitarel.ui.map.viewModel.MitaRelMapViewModel;

@SuppressWarnings("ALL")
public final class MapErrorObserver<T> implements io.reactivex.functions.Consumer<Throwable> {
    public final MitaRelMapViewModel viewModel;

    @Override
    public void accept(Throwable throwable) {
        viewModel.loadingState.postValue(Boolean.FALSE);
    }

    public MapErrorObserver(MitaRelMapViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
