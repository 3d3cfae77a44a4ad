package app.error.coded;

import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.newAd.viewModel.MitaRelSubmitNewAdViewModel;

public final class ShowUploadingConsumer<T> implements p.a.o.b {
     public final MitaRelSubmitNewAdViewModel viewModel;

    @Override  // p.a.o.b
    public void a(Object obj) {
        // The value must be a v.a.c. It is passed together with the view model to the static
        // showLoading.
        v.a.c subscription = (v.a.c) obj;
        MitaRelSubmitNewAdViewModel mitaRelSubmitNewAdViewModel = this.viewModel;
        MitaRelSubmitNewAdViewModel.showLoading(mitaRelSubmitNewAdViewModel, subscription);
    }

    public ShowUploadingConsumer(MitaRelSubmitNewAdViewModel mitaRelSubmitNewAdViewModel) {
        this.viewModel = mitaRelSubmitNewAdViewModel;
    }
}
