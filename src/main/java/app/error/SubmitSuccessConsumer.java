package app.error;

import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.detailAds.viewModel.RepondToTalvaTecEmailViewModel;
import com.pelvivex.data.EmailTalvaTecRespond;

public final class SubmitSuccessConsumer<T> implements io.reactivex.functions.Consumer {
    public final EmailSubmitAction owner;

    @Override  // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        // The value must be an EmailTalvaTecRespond or the cast throws. Loading is switched off
        // before the response is published.
        final EmailTalvaTecRespond emailTalvaTecRespond = (EmailTalvaTecRespond) obj;
        final RepondToTalvaTecEmailViewModel repondToTalvaTecEmailViewModel = this.owner.viewModel;
        repondToTalvaTecEmailViewModel.loading.postValue(Boolean.FALSE);
        repondToTalvaTecEmailViewModel.emailResponseEvent.postValue(emailTalvaTecRespond);
    }

    public SubmitSuccessConsumer(EmailSubmitAction emailSubmitAction) {
        this.owner = emailSubmitAction;
    }
}
