/*
 * Handles a failed city update. It clears the home view model's loading flag, logs the throwable,
 * and sends an analytics event that carries the request and the throwable's messages. The request
 * is captured at construction so that the event can say which update failed.
 */
package app.home.callbacks;

import com.pelvivex.bgvoice.android.mitarel.ui.home.viewModel.HomeFragmentViewModel;
import com.pelvivex.data.requests.UpdateCityRequest;

import app.log.Logger;
import app.analytics.AnalyticsTracker;
import app.ui.Utils;

import java.util.HashMap;

@SuppressWarnings("ALL")
public final class UpdateCityErrorObserver<T> implements io.reactivex.functions.Consumer<Throwable> {
    public final HomeFragmentViewModel viewModel;
    public final UpdateCityRequest request;

    public UpdateCityErrorObserver(UpdateCityRequest request, HomeFragmentViewModel viewModel, String name) {
        this.request = request;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable t) {
        // The flag is cleared first, so loading ends even if the logging below throws. postValue
        // lets this run off the main thread.
        viewModel.mutableLoading.postValue(false);

        Logger.logError(viewModel, "onError t: " + t);
        final HashMap<String, Object> errorAttributes = new HashMap<>();
        errorAttributes.put("updateDefaultCity", "updateDefaultCity");
        errorAttributes.put("request", request);
        // t may be null here. Each message field then falls back to fixed text, so no attribute
        // value is null. For example, an exception with no message records "message not
        // available".
        String localizedMessage = t != null ? t.getLocalizedMessage() : null;
        errorAttributes.put("localizedMessage", localizedMessage != null ? localizedMessage : "localizedMessage not available");
        String message = t != null ? t.getMessage() : null;
        errorAttributes.put("message", message != null ? message : "message not available");
        AnalyticsTracker.logEvent("updateDefaultCity_Error", errorAttributes, Utils.getMetropolitanCity());
    }
}
