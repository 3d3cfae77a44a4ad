/*
 * Runs when EmailSubmitAction's request is subscribed: it ignores the value it receives and posts
 * true to the owner's view model loading flag, which the success and error consumers later set
 * back to false.
 */
package app.error;

import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.detailAds.viewModel.RepondToTalvaTecEmailViewModel;

public final class SetLoadingConsumer<T> implements io.reactivex.functions.Consumer {
     public final EmailSubmitAction owner;

    @Override  // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        final RepondToTalvaTecEmailViewModel repondToTalvaTecEmailViewModel = this.owner.viewModel;
        repondToTalvaTecEmailViewModel.loading.postValue(Boolean.TRUE);
    }

    public SetLoadingConsumer(EmailSubmitAction emailSubmitAction) {
        this.owner = emailSubmitAction;
    }
}
