/*
 * Receives each Cities value from an RxJava stream and hands it unchanged to handleResponse on the
 * home view model given at construction. It keeps no state of its own.
 */
package app.home.callbacks;

import com.pelvivex.bgvoice.android.mitarel.ui.home.viewModel.HomeFragmentViewModel;
import com.pelvivex.data.Cities;

@SuppressWarnings("ALL")
public final class CitiesLoadedObserver<T> implements io.reactivex.functions.Consumer<Cities> {

    public final HomeFragmentViewModel viewModel;

    @Override
    public void accept(final Cities result) {
        viewModel.handleResponse(result);
    }

    public CitiesLoadedObserver(HomeFragmentViewModel viewModel2, String name) {

        this.viewModel = viewModel2;
    }
}
