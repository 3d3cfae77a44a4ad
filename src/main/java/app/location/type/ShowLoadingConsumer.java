package app.location.type;

import com.pelvivex.bgvoice.android.mitarel.ui.businesses.viewModel.BusinessViewModel;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

/**
 * Switches the BusinessViewModel into its loading state once the request is subscribed.
 */
public final class ShowLoadingConsumer<T> implements Consumer {

    public final BusinessViewModel viewModel;

    public ShowLoadingConsumer(BusinessViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        // Throws ClassCastException if the value isn't a Subscription.
        Subscription subscription = (Subscription) o;
        Intrinsics.checkNotNullExpressionValue(subscription, "it");
        // Loading is reset to false by BusinessResponseConsumer and FetchBusinessesErrorConsumer.
        viewModel.getMutableLoading().postValue(true);
    }
}
