/*
 * Error callback for an upload stream on MitaRelSubmitNewAdViewModel. It casts the value to
 * Throwable, prints it to standard output, and then still calls the view model's submitNewAd,
 * passing null.
 */
package app.error.coded;

import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.newAd.viewModel.MitaRelSubmitNewAdViewModel;

public final class UploadErrorConsumer<T> implements io.reactivex.functions.Consumer {

    public final MitaRelSubmitNewAdViewModel viewModel;

    @Override  // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        final Throwable th = (Throwable) obj;
        System.out.println((Object) ("onError: result: " + th));
        viewModel.submitNewAd(null);
    }

    public UploadErrorConsumer(MitaRelSubmitNewAdViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
