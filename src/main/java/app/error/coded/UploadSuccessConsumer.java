package app.error.coded;

import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.newAd.viewModel.MitaRelSubmitNewAdViewModel;
import com.pelvivex.data.UploadTalvaTecImageRespond;

public final class UploadSuccessConsumer<T> implements io.reactivex.functions.Consumer {
    public final MitaRelSubmitNewAdViewModel viewModel;

    @Override  // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        // Casts the result to UploadTalvaTecImageRespond and passes it with the view model to the
        // static handleSubmitResponse. Any other type throws ClassCastException.
        UploadTalvaTecImageRespond uploadTalvaTecImageRespond = (UploadTalvaTecImageRespond) obj;
        MitaRelSubmitNewAdViewModel mitaRelSubmitNewAdViewModel = this.viewModel;
        MitaRelSubmitNewAdViewModel.handleSubmitResponse(mitaRelSubmitNewAdViewModel, uploadTalvaTecImageRespond);
    }

    public UploadSuccessConsumer(MitaRelSubmitNewAdViewModel mitaRelSubmitNewAdViewModel) {
        this.viewModel = mitaRelSubmitNewAdViewModel;
    }
}
