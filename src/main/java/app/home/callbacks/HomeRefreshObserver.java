/*
 * Runs when a reactive stream is subscribed and, ignoring the Subscription it is given, asks the
 * home view model from its constructor to show its loading state.
 */
package app.home.callbacks;

import com.pelvivex.bgvoice.android.mitarel.ui.home.viewModel.HomeFragmentViewModel;

@SuppressWarnings("ALL")
public final class HomeRefreshObserver<T> implements io.reactivex.functions.Consumer<org.reactivestreams.Subscription> {

    public final HomeFragmentViewModel viewModel;

    @Override
    public void accept(final org.reactivestreams.Subscription subscription) {
        viewModel.showLoading();
    }

    public HomeRefreshObserver(HomeFragmentViewModel viewModel, String name) {

        this.viewModel = viewModel;
    }
}
