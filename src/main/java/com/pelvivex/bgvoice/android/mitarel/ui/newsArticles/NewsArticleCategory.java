package com.pelvivex.bgvoice.android.mitarel.ui.newsArticles;

import android.os.Parcelable;

import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.ExpandableCategoryData;
import com.pelvivex.data.news_articles.HeadlinesData;
import com.pelvivex.data.news_articles.NewsArticleTitle;

import java.util.List;

/**
 * Expandable article group whose children are the given headlines. It also holds the article title
 * object.
 */
public final class NewsArticleCategory extends NewsArticleItem implements Parcelable {
    public String articleId3;

    public final NewsArticleTitle articleTitle;

    public NewsArticleCategory(String title,
                               String newsArticleId,
                               List<HeadlinesData> billboardListTemp,
                               ExpandableCategoryData categoryData,
                               NewsArticleTitle articleTitle) {
        super(title, newsArticleId, billboardListTemp);
        this.articleId3 = newsArticleId;
        this.articleTitle = articleTitle;
    }

    /**
     * Returns the id stored here, not the base field. Both come from the same constructor
     * argument, so they differ only if one is later changed.
     */
    @Override
    public String getArticleId() {
        return articleId3;
    }

}
