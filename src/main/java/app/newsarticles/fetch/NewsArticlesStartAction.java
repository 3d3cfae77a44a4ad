package app.newsarticles.fetch;

import com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.viewModel.NewsArticlesFragmentViewModel;

import i.t.n_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs when the fetch is subscribed. It turns loading on and sets the article list to n_2.p before
 * any result or error arrives.
 */
public final class NewsArticlesStartAction<T> implements io.reactivex.functions.Consumer {
    public final NewsArticlesFragmentViewModel viewModel;

    @Override
    public void a(Object result) {
        org.reactivestreams.Subscription subscription = (org.reactivestreams.Subscription) result;
        NewsArticlesFragmentViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullExpressionValue(subscription, "it");
        viewModel.mutableLoading.l(Boolean.TRUE);
        viewModel.mutableNewsArticles.l(n_2.p);
    }

    public NewsArticlesStartAction(NewsArticlesFragmentViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
