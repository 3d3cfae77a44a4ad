package app.error;

import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.detailAds.viewModel.RepondToTalvaTecEmailViewModel;
import com.pelvivex.data.EmailTalvaTecRespond;

public final class SubmitSuccessConsumer<T> implements io.reactivex.functions.Consumer {
    public final EmailSubmitAction owner;

    @Override  // io.reactivex.functions.Consumer
    public void a(Object obj) {
        // The value must be an EmailTalvaTecRespond or the cast throws. Loading is switched off
        // before the response is published.
        final EmailTalvaTecRespond emailTalvaTecRespond = (EmailTalvaTecRespond) obj;
        final RepondToTalvaTecEmailViewModel repondToTalvaTecEmailViewModel = this.owner.viewModel;
        repondToTalvaTecEmailViewModel.loading.l(Boolean.FALSE);
        repondToTalvaTecEmailViewModel.emailResponseEvent.l(emailTalvaTecRespond);
    }

    public SubmitSuccessConsumer(EmailSubmitAction emailSubmitAction) {
        this.owner = emailSubmitAction;
    }
}
