/*
 * Handles a successful map business request. It sets the view model's loading state to false and
 * then posts the response's data to the businesses LiveData.
 */
package app.map.callbacks;

import com.pelvivex.bgvoice.android.mitarel.ui.map.viewModel.MitaRelMapViewModel;
import com.pelvivex.data.BusinessResponse;

@SuppressWarnings("ALL")
public final class MapBusinessResponseObserver<T> implements io.reactivex.functions.Consumer<BusinessResponse> {
    public final MitaRelMapViewModel viewModel;

    @Override
    public void accept(BusinessResponse result) {
        viewModel.loadingState.postValue(Boolean.FALSE);
        // The data is posted as it is, so a null list would reach observers as null.
        viewModel.businesses.postValue(result.getData());
    }

    public MapBusinessResponseObserver(MitaRelMapViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
