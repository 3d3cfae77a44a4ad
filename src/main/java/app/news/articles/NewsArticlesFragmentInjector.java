/*
 * Component contract that BaseNewsArticlesFragment casts to when it injects the news articles
 * fragment.
 */
package app.news.articles;

import com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.NewsArticlesFragment;

@SuppressWarnings("ALL")
public interface NewsArticlesFragmentInjector {
	void injectNewsArticles(NewsArticlesFragment fragment);
}
