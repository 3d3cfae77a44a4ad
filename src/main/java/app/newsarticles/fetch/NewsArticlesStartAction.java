package app.newsarticles.fetch;

import com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.viewModel.NewsArticlesFragmentViewModel;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs when the fetch is subscribed. It turns loading on and sets the article list to EmptyList.INSTANCE before
 * any result or error arrives.
 */
public final class NewsArticlesStartAction<T> implements io.reactivex.functions.Consumer {
    public final NewsArticlesFragmentViewModel viewModel;

    @Override
    public void accept(Object result) {
        org.reactivestreams.Subscription subscription = (org.reactivestreams.Subscription) result;
        NewsArticlesFragmentViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullExpressionValue(subscription, "it");
        viewModel.mutableLoading.postValue(Boolean.TRUE);
        viewModel.mutableNewsArticles.postValue(EmptyList.INSTANCE);
    }

    public NewsArticlesStartAction(NewsArticlesFragmentViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
