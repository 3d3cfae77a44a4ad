package app.map.callbacks;

import com.pelvivex.bgvoice.android.mitarel.ui.map.viewModel.MitaRelMapViewModel;

@SuppressWarnings("ALL")
public final class MapLoadingObserver<T> implements p.a.o.b<v.a.c> {
    public final MitaRelMapViewModel viewModel;

    @Override
    public void a(final v.a.c subscription) {
        viewModel.loadingState.l(Boolean.TRUE);
    }

    public MapLoadingObserver(MitaRelMapViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
