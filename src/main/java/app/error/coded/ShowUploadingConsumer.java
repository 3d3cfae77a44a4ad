package app.error.coded;

import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.newAd.viewModel.MitaRelSubmitNewAdViewModel;

public final class ShowUploadingConsumer<T> implements io.reactivex.functions.Consumer {
     public final MitaRelSubmitNewAdViewModel viewModel;

    @Override  // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        // The value must be a org.reactivestreams.Subscription. It is passed together with the view model to the static
        // showLoading.
        org.reactivestreams.Subscription subscription = (org.reactivestreams.Subscription) obj;
        MitaRelSubmitNewAdViewModel mitaRelSubmitNewAdViewModel = this.viewModel;
        MitaRelSubmitNewAdViewModel.showLoading(mitaRelSubmitNewAdViewModel, subscription);
    }

    public ShowUploadingConsumer(MitaRelSubmitNewAdViewModel mitaRelSubmitNewAdViewModel) {
        this.viewModel = mitaRelSubmitNewAdViewModel;
    }
}
