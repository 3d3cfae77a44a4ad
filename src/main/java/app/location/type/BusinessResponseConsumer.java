/*
 * Handles a successful business fetch for the view model: it clears the loading flag and then
 * posts the response's data as the business list. A value that is not a BusinessResponse fails the
 * cast, and a null one fails the not-null check.
 */
package app.location.type;

import com.pelvivex.bgvoice.android.mitarel.ui.businesses.viewModel.BusinessViewModel;
import com.pelvivex.data.BusinessResponse;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class BusinessResponseConsumer<T> implements Consumer {

    public final BusinessViewModel viewModel;

    public BusinessResponseConsumer(BusinessViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        BusinessResponse result =  (BusinessResponse) o;
        Intrinsics.checkNotNullExpressionValue(result, "result");
        viewModel.getMutableLoading().postValue(false);
        viewModel.getMutableBusinesses().postValue(result.getData());
    }
}
