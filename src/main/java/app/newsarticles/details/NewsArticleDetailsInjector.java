/*
 * Interface that the details base casts its generated component to, then calls once to inject
 * NewsArticleDetailsFragment.
 */
package app.newsarticles.details;

import com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.detailsArticle.NewsArticleDetailsFragment;

public interface NewsArticleDetailsInjector {
    void inject(NewsArticleDetailsFragment fragment);
}
