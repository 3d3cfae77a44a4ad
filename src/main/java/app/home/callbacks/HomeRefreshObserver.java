package app.home.callbacks;

import com.pelvivex.bgvoice.android.mitarel.ui.home.viewModel.HomeFragmentViewModel;

@SuppressWarnings("ALL")
public final class HomeRefreshObserver<T> implements p.a.o.b<v.a.c> {

    public final HomeFragmentViewModel viewModel;

    @Override
    public void a(final v.a.c subscription) {
        HomeFragmentViewModel.showLoading(viewModel);
    }

    public HomeRefreshObserver(HomeFragmentViewModel viewModel, String name) {

        this.viewModel = viewModel;
    }
}
