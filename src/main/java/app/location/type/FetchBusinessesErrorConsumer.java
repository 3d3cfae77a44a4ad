/*
 * Handles a failed business fetch. It clears the view model's loading flag, then logs a
 * fetchBusinesses_Error analytics event that carries the request and the error's two messages,
 * tagged with the metropolitan city from Utils.
 */
package app.location.type;

import com.pelvivex.bgvoice.android.mitarel.ui.businesses.viewModel.BusinessViewModel;
import com.pelvivex.data.requests.BusinessesRequest;

import app.analytics.AnalyticsTracker;
import app.ui.Utils;

import java.util.HashMap;

import io.reactivex.functions.Consumer;

public final class FetchBusinessesErrorConsumer<T> implements Consumer {
    public final BusinessViewModel viewModel;
    public final BusinessesRequest request;

    public FetchBusinessesErrorConsumer(BusinessViewModel viewModel,
                                 BusinessesRequest request) {
        this.viewModel = viewModel;
        this.request = request;
    }

    @Override
    public final void accept(Object o) {
        Throwable throwable = (Throwable) o;
        viewModel.getMutableLoading().postValue(false);
        HashMap<String, Object> pm=new HashMap<String, Object>();
        pm.put("fetchBusinesses", "fetchBusinesses");
        pm.put("request", request);
        // Both message entries fall back to fixed text when the throwable or its message is null,
        // so the event map never gets a null message; for example, a throwable without a message
        // logs "message not available".
        String message = throwable != null ? throwable.getLocalizedMessage() : null;
        if (message == null) message = "localizedMessage not available";
        pm.put("localizedMessage", message);
        message = throwable != null ? throwable.getMessage() : null;
        if (message == null) message = "message not available";
        pm.put("message", message);
        AnalyticsTracker.logEvent("fetchBusinesses_Error", pm, Utils.getMetropolitanCity());
    }
}
