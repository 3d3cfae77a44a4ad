/*
 * Sends a reply email for an ad, but only when the validity flag is true. It builds a request from
 * the stored ad id, the email and the content, then runs the repository call with subscribeOn the
 * io scheduler. It attaches consumers that set the view model's loading flag on subscription and
 * that handle the result or error on the ui scheduler. When the flag is false nothing is sent, and
 * Unit is returned either way.
 */
package app.error;

import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.detailAds.viewModel.RepondToTalvaTecEmailViewModel;
import com.pelvivex.data.EmailAuthorTalvaTecRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

public final class EmailSubmitAction extends Lambda implements Function3 {

    public final RepondToTalvaTecEmailViewModel viewModel;
    public final String adId;

    public EmailSubmitAction(RepondToTalvaTecEmailViewModel viewModel, String adId) {
        super(3);
        this.viewModel = viewModel;
        this.adId = adId;
    }

    @Override
    public Object invoke(Object valid, Object content, Object email) {

        // A null or non-Boolean first argument throws during unboxing.
        return submit(((Boolean) valid).booleanValue(), (String) content, (String) email);
    }

    public Unit submit(boolean valid, String content, String email) {

        if (valid) {

            EmailAuthorTalvaTecRequest request = new EmailAuthorTalvaTecRequest(adId, email, content);
            // The four-argument subscribe with RequestMax is the Flowable form, so the repository
            // returns a Flowable and an unbounded demand is requested. EMPTY_ACTION means
            // completion itself changes nothing.
            io.reactivex.disposables.Disposable disposable = viewModel.
                    mGetEmailAuthorTalvaTecUseCase.
                    mitaRelRepository.
                    emailTalvaTecAuthor(request).
                    subscribeOn(viewModel.schedulerProvider.io()).
                    doOnSubscribe(new SetLoadingConsumer<>(this)).
                    observeOn(viewModel.schedulerProvider.ui())
                    .subscribe(new SubmitSuccessConsumer<>(this), new SubmitErrorConsumer<>(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
            // The view model keeps the Disposable, which is the only handle for cancelling the
            // request.
            viewModel.addDisposable(disposable);
        }


        return Unit.INSTANCE;
    }
}
