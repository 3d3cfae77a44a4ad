/*
 * Error callback for EmailSubmitAction's request. It prints the throwable to standard output and
 * clears the loading flag. It then posts a GeneralPelvivexError to mutableError, followed by null
 * to emailResponseEvent.
 */
package app.error;

import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.detailAds.viewModel.RepondToTalvaTecEmailViewModel;

import retrofit2.HttpException;

public final class SubmitErrorConsumer<T> implements io.reactivex.functions.Consumer {
   public final EmailSubmitAction owner;

    @Override  // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        // The value must be a Throwable, or the cast throws ClassCastException.
        final Throwable th = (Throwable) obj;
        System.out.println((Object) ("onError: result: " + th));
        final RepondToTalvaTecEmailViewModel repondToTalvaTecEmailViewModel = this.owner.viewModel;
        repondToTalvaTecEmailViewModel.loading.postValue(Boolean.FALSE);
        // HttpExceptions pass their HTTP code as the error code, and any other failure uses 300.
        // Both carry the message "Internal Error".
        if (th instanceof HttpException) {
            repondToTalvaTecEmailViewModel.mutableError.postValue(new PelvivexFailure.GeneralPelvivexError(((HttpException) th).code(), "Internal Error"));
        } else {
            repondToTalvaTecEmailViewModel.mutableError.postValue(new PelvivexFailure.GeneralPelvivexError(300, "Internal Error"));
        }
        // After a failure, emailResponseEvent carries null rather than a response, and this
        // happens after the error is posted.
        repondToTalvaTecEmailViewModel.emailResponseEvent.postValue(null);
    }

    public SubmitErrorConsumer(EmailSubmitAction emailSubmitAction) {
        this.owner = emailSubmitAction;
    }
}
