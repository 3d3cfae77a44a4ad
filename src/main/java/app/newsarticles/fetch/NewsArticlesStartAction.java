package app.newsarticles.fetch;

import com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.viewModel.NewsArticlesFragmentViewModel;

import i.t.n_2;
import i.y.c.i_2;

/**
 * Runs when the fetch is subscribed. It turns loading on and sets the article list to n_2.p before
 * any result or error arrives.
 */
public final class NewsArticlesStartAction<T> implements p.a.o.b {
    public final NewsArticlesFragmentViewModel viewModel;

    @Override
    public void a(Object result) {
        v.a.c subscription = (v.a.c) result;
        NewsArticlesFragmentViewModel viewModel = this.viewModel;
        i_2.d(subscription, "it");
        viewModel.mutableLoading.l(Boolean.TRUE);
        viewModel.mutableNewsArticles.l(n_2.p);
    }

    public NewsArticlesStartAction(NewsArticlesFragmentViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
