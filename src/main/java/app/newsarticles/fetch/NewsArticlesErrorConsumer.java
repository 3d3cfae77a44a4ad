/*
 * Error callback of the news-articles fetch. It switches the view model's loading flag off, then
 * records an analytics event named fetchAllNewsArticles_Error. The event carries the error's
 * localized message and its message, each replaced by fixed fallback text when unavailable,
 * together with the metropolitan city.
 */
package app.newsarticles.fetch;

import com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.viewModel.NewsArticlesFragmentViewModel;

import app.analytics.AnalyticsTracker;
import app.ui.Utils;

import java.util.HashMap;

public final class NewsArticlesErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final NewsArticlesFragmentViewModel viewModel;

    @Override
    public void accept(Object result) {
        Throwable throwable = (Throwable) result;
        // postValue lets this run off the main thread, and loading is cleared before the analytics
        // work begins.
        viewModel.mutableLoading.postValue(Boolean.FALSE);
        HashMap<String, Object> params = new HashMap<>();
        params.put("fetchAllNewsArticles", "fetchAllNewsArticles");

        String localizedMessage;
        // Falls back when there is no throwable or it has no localized message. getMessage below
        // gets its own fallback, since the two values can differ.
        if (throwable == null || (localizedMessage = throwable.getLocalizedMessage()) == null) {
            localizedMessage = "localizedMessage not available";
        }
        params.put("localizedMessage", localizedMessage);

        String message;
        if (throwable == null || (message = throwable.getMessage()) == null) {
            message = "message not available";
        }
        params.put("message", message);
        AnalyticsTracker.logEvent("fetchAllNewsArticles_Error", params, Utils.getMetropolitanCity());
    }

    public NewsArticlesErrorConsumer(NewsArticlesFragmentViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
