package app.error;

import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.detailAds.viewModel.RepondToTalvaTecEmailViewModel;

import w.j;

public final class SubmitErrorConsumer<T> implements io.reactivex.functions.Consumer {
   public final EmailSubmitAction owner;

    @Override  // io.reactivex.functions.Consumer
    public void a(Object obj) {
        final Throwable th = (Throwable) obj;
        System.out.println((Object) ("onError: result: " + th));
        final RepondToTalvaTecEmailViewModel repondToTalvaTecEmailViewModel = this.owner.viewModel;
        repondToTalvaTecEmailViewModel.loading.l(Boolean.FALSE);
        // Errors of type j pass their p value as the error code, and any other failure uses 300.
        // Both carry the message "Internal Error".
        if (th instanceof j) {
            repondToTalvaTecEmailViewModel.mutableError.l(new errors.ErrorResponse(((j) th).p, "Internal Error"));
        } else {
            repondToTalvaTecEmailViewModel.mutableError.l(new errors.ErrorResponse(300, "Internal Error"));
        }
        // The response event always receives null here, after loading is cleared and the error is
        // set.
        repondToTalvaTecEmailViewModel.emailResponseEvent.l(null);
    }

    public SubmitErrorConsumer(EmailSubmitAction emailSubmitAction) {
        this.owner = emailSubmitAction;
    }
}
